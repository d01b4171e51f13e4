// Stand-in for the ETL tool's runtime routine routines.TalendDate, which no registry serves:
// only parseDate, done with java.text.SimpleDateFormat.
package routines;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TalendDate {

	/**
	 * Parses the whole text with the pattern, strictly (no 30 February); text that does not match
	 * throws a RuntimeException.
	 */
	public static Date parseDate(String pattern, String stringDate) {
		ParsePosition position = new ParsePosition(0);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		Date date = format.parse(stringDate, position);
		if (date == null || position.getIndex() != stringDate.length()) {
			throw new RuntimeException("Unparseable date: \"" + stringDate + "\"");
		}
		return date;
	}
}
