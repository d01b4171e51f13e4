package routines;

import java.util.Arrays;
import java.util.List;

public class YoutubeVOD implements UpcIsrcParserInterface {
	/**
	 * Same rules as YouTubeCustomID.getUPC, but exceptions are not caught, so they reach the
	 * caller.
	 */
	public Long getUPC(String message){
		String firstChunk = StringTokenizer.getToken(message,1,"_"); // ASET
		String secondChunk = StringTokenizer.getToken(message,2,"_"); // UPC
	
		boolean hasFirstChunk = !firstChunk.equals("0");
		boolean hasSecondChunk= !secondChunk.equals("0");
		Long upc = new Long(0);
		//100 Transaction reported with UPC (ASET)_UPC
		if (!hasFirstChunk && hasSecondChunk)
			if (StringUtility.is_long(secondChunk))
				upc = Long.parseLong(secondChunk);
		
		//010 / 110 Transaction reported with UPC (ASET)_UPC
		if ((hasFirstChunk && !hasSecondChunk) || (hasFirstChunk && hasSecondChunk))
			if (StringUtility.is_long(firstChunk))
				upc = Long.parseLong(firstChunk);
				
		return upc; 
	}
	
	/**
	 * Unlike YouTubeCustomID.getUPCString, a null message throws here instead of giving "0".
	 */
	public static String getUPCString(String message){
		List<String> s = Arrays.asList(message.split("_"));

		String upc = "0";
		
		if (s.size() > 0){
			if(StringUtility.is_long(s.get(0)))
				upc = s.get(0);
		}
		
		return upc; 
	}
	
	/**
	 * Same ISRC rules as YouTubeCustomID.getISRC, again without catching exceptions.
	 */
	public String getISRC(String message){
		String firstChunk = StringTokenizer.getToken(message,1,"_"); // ASET
		String secondChunk = StringTokenizer.getToken(message,2,"_"); // UPC or ISRC
	
		boolean hasFirstChunk = !firstChunk.equals("0");
		boolean hasSecondChunk= !secondChunk.equals("0");
		
		//(ASET)_ISRC , (ASET)
		//011 / 111 Transaction reported with ISRC (ASET)_ISRC
		String isrc = null;
		if ((!hasFirstChunk && hasSecondChunk) || (hasFirstChunk && hasSecondChunk))
			if (!StringUtility.is_long(secondChunk)) isrc = secondChunk;
		
		//010 Transaction reported with ISRC (ASET), but highly probable
		//that ASET is UPC
		if (hasFirstChunk && !hasSecondChunk)
			if (!StringUtility.is_long(firstChunk)) isrc = firstChunk;
      
	return isrc;
	}

}
