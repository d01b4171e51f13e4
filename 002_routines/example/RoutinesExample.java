import routines.StringUtility;
import routines.YouTubeCustomID;
import routines.iTunes;

/**
 * Calls a few routines on the values given: a YouTube custom id, an iTunes vendor identifier,
 * a date (yyyy-MM-dd), a JSON object and one of its keys.
 */
public class RoutinesExample {

	public static void main(String[] args) {
		System.out.println("YouTube custom id " + args[0] + ": UPC " + YouTubeCustomID.getUPC(args[0])
				+ ", ISRC " + YouTubeCustomID.getISRC(args[0]));
		System.out.println("iTunes vendor identifier " + args[1] + ": UPC " + iTunes.getUPC(args[1], "0")
				+ ", ISRC " + iTunes.getIsrc(args[1], ""));
		System.out.println("is_date(" + args[2] + ", yyyy-MM-dd): " + StringUtility.is_date(args[2], "yyyy-MM-dd"));
		System.out.println("parseJson(" + args[3] + ", " + args[4] + "): " + StringUtility.parseJson(args[3], args[4]));
	}
}
