package routines;

import java.util.Arrays;
import java.util.List;

public class iTunes {
	
	public static Long getUPC(String Vendor_Identifier,String UPC){

		String firstChunk = StringTokenizer.getToken(Vendor_Identifier,1,"_"); // UPC
		String secondChunk = StringTokenizer.getToken(Vendor_Identifier,2,"_"); // ISRC
		boolean hasFirstChunk = !firstChunk.equals("0");
		boolean hasSecondChunk= !secondChunk.equals("0");
		Long upc=new Long(0);
		
		
		
		// An empty Vendor_Identifier falls back to the UPC column. Only a second chunk being
		// present matches no branch and gives 0.
		if ((!hasFirstChunk && !hasSecondChunk) || Vendor_Identifier.equals("")) {
			//300 (UPC)
			//If this pattern alone come, then were ONLY reporting UPC
			upc=StringUtility.is_long(UPC) ? new Long(UPC) : new Long(0);
		}
		else 
		if (hasFirstChunk && !hasSecondChunk) {
		//310 (UPC)_
		//Report the UPC that is on the first chunk of the VI column, else 0
			upc=StringUtility.is_long(firstChunk) ? new Long(firstChunk) : new Long(0);
		}
		else
		if (hasFirstChunk && hasSecondChunk) {
		//311 (UPC)_ISRC
		//Report the UPC on the first chunk, else the one from the UPC column
			upc=StringUtility.is_long(firstChunk) ? new Long(firstChunk) :(StringUtility.is_long(UPC) ? new Long(UPC) : new Long(0));
		} 		
		
		
		
		return upc;
		
	}

	
	
	/**
	 * Precedence is Vendor_Offer_code first segment, then Vendor_Identifier first segment, then
	 * UPC. A segment counts only if it is numeric and not "0". Null arguments throw.
	 */
	public static String getUPC(String Vendor_Identifier,String UPC,String Vendor_Offer_code){
		
		List<String> vi = Arrays.asList(Vendor_Identifier.split("_"));
		String upc=UPC;
		List<String> voc = Arrays.asList(Vendor_Offer_code.split("_"));
		
		if (vi.size() > 0){
			if(StringUtility.is_long(vi.get(0))){
				if(!vi.get(0).equals("0")){
					upc = vi.get(0);
				}
			}
		}
		
		if (voc.size() > 0){
			if(StringUtility.is_long(voc.get(0))){
				if(!voc.get(0).equals("0")){
					upc = voc.get(0);
				}
			}
		}

		return upc;
	}
	
	

	
	
	public static String getIsrc(String Vendor_Identifier,String isrcColumn){
		
		
		
		String firstChunk = StringTokenizer.getToken(Vendor_Identifier,1,"_"); // UPC
		String secondChunk = StringTokenizer.getToken(Vendor_Identifier,2,"_"); // ISRC
		
		
		boolean hasFirstChunk = !firstChunk.equals("0");
		boolean hasSecondChunk= !secondChunk.equals("0");
		
		String isrc = isrcColumn;
		
		// isrcColumn is kept unless the first chunk is present; a numeric chosen chunk gives "".
		if (hasFirstChunk && !hasSecondChunk) {
			//301 (Possible ISRC)
			//Vendor_Identifier has ISRC on the first chunk, isrc from the ISRC Column should be discarded 
			
			isrc = !StringUtility.is_long(firstChunk) ? firstChunk : "";
			
			
		} 
		else if (hasFirstChunk && hasSecondChunk) {
			//(311) Pick the ISRC only
			
			isrc = !StringUtility.is_long(secondChunk) ? secondChunk : "";
			
		} 	

		
		return isrc;
	}

	
	
	
}
