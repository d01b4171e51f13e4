/*
 * Pulls a UPC or ISRC out of an underscore-separated custom ID and rewrites some two-letter
 * country codes. getUPC and getISRC read the first two underscore tokens, treat a token equal to
 * "0" as absent, and choose a token by that presence pattern, using StringUtility.is_long to tell
 * a numeric UPC from a non-numeric ISRC. Each method catches any exception and returns a fixed
 * fallback.
 */
package routines;

import java.util.Arrays;
import java.util.List;

public class YouTubeCustomID {
	
	public static Long getUPC(String custom_id){
		Long upc=new Long(0);
		
		try{
			String firstChunk = StringTokenizer.getToken(custom_id,1,"_"); // ASET
			String secondChunk = StringTokenizer.getToken(custom_id,2,"_"); // UPC
		
			boolean hasFirstChunk = !firstChunk.equals("0");
			boolean hasSecondChunk = !secondChunk.equals("0");
		
			//100 Transaction Reported With UPC: (ASET)_UPC
			if (!hasFirstChunk && hasSecondChunk) {
				if (StringUtility.is_long(secondChunk))
					upc = Long.parseLong(secondChunk);
			}
			
			//010 / 110 Transaction reported with UPC (ASET)_UPC
			if ((hasFirstChunk && !hasSecondChunk) || (hasFirstChunk && hasSecondChunk)) {
				if (StringUtility.is_long(firstChunk))
					upc = Long.parseLong(firstChunk);
			}
			
		
		}catch(Exception e){
			upc = new Long(0);
		}
		
		return upc;
	}
	
	public static String getUPCString(String custom_id){
		String upc="0";
		
		try{
			
			List<String> s = Arrays.asList(custom_id.split("_"));

		
			// Only the leading token counts, and only when numeric: 789_X gives 789, X_789 gives
			// "0".
			if (s.size() > 0){
				if(StringUtility.is_long(s.get(0)))
				upc = s.get(0);
			}
		
		}catch(Exception e){
			upc = "0";
		}
		
		return upc;
	}
	
	public static String getISRC(String custom_id){
		String isrc = null;
		
		try{
		
			String firstChunk = StringTokenizer.getToken(custom_id,1,"_"); // ASET
			String secondChunk = StringTokenizer.getToken(custom_id,2,"_"); // UPC or ISRC
		
			boolean hasFirstChunk = !firstChunk.equals("0");
			boolean hasSecondChunk= !secondChunk.equals("0");
		
			//(ASET)_ISRC , (ASET) or CUSTOM_ID
			//011 / 111 Transaction reported with ISRC (ASET)_ISRC
			if ((!hasFirstChunk && hasSecondChunk) || (hasFirstChunk && hasSecondChunk))
			{
				// A present, non-numeric second token is taken as the ISRC, so 0_ABC and A1_ABC
				// both give ABC.
				if (!StringUtility.is_long(secondChunk)) isrc = secondChunk;
			}
			
			//010 Transaction reported with ISRC (ASET), but highly probable
			//that ASET is UPC
			if (hasFirstChunk && !hasSecondChunk) {
				// Reached only when the second token is "0"; a numeric first token leaves the
				// result null.
				if (!StringUtility.is_long(firstChunk)) isrc = firstChunk;
			}
			
		
		}catch(Exception e){
			isrc = null;
		}
		
		return isrc;
	}

	public static String getCountry(String country_code){
	
		String new_country_code=country_code;
		
		try{
		
			if (country_code.equals("CW") || country_code.equals("SX") || country_code.equals("MF"))
				new_country_code = "AN";
			else if (country_code.equals("ME") || country_code.equals("RS"))
				new_country_code = "CS";
			else if (country_code.equals("ZZ"))
				new_country_code = "US";
		
		}catch(Exception e){
			// A null code throws on equals and ends here, giving the empty string.
			new_country_code = "";
		}

		return new_country_code;
		
	}
}
