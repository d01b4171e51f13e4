package routines;

import java.util.regex.Pattern;

public class StringTokenizer {
	/**
	 * Returns the index-th token (1-based) of str split on the literal delimiter. A missing or
	 * empty token comes back as "0", which callers read as an absent chunk. A null str throws.
	 */
	public static String getToken(String str, int index, String delimiter) {
		String[] tokens = str.split(Pattern.quote(delimiter), -1);
		if (index < 1 || index > tokens.length || tokens[index - 1].isEmpty()) {
			return "0";
		}
		return tokens[index - 1];
	}
}
