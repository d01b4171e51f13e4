/*
 * Static string helpers: stripping tabs and line breaks, mapping a numeric level to a severity
 * name, reading one string value from JSON text, testing whether text parses as a long, int or
 * date, and zero-padding a dash-separated date. The parse checks return false instead of throwing,
 * and is_long is reused by the custom-ID parsing below.
 */
package routines;

import java.util.Arrays;
import java.util.List;

import routines.system.JSONObject;

public class StringUtility {
	public static String trimSpecialChars(String str) {
		try{
			return str.replaceAll("\t","").replaceAll("\n","").replaceAll("\r","");
		}catch(NullPointerException ee){
			return null;
		}
	}
	public static String GetTWarnPriorityLevel(int pLevel)
	{
		// Levels outside 1 to 6 match no case and keep this default, so 0 or 7 gives Error.
		String l = "Error";
		
		switch(pLevel){
		case 1: l = "Trace"; break;
		case 2: l = "Debug"; break;
		case 3: l = "Information"; break;
		case 4: l = "Warning"; break;
		case 5: l = "Error"; break;
		case 6: l = "Fatal"; break;
		}
		
		return l;
	}
	public static String parseJson(String jsonStr, String key) {
		String output = "";
		try {
			JSONObject o = new JSONObject(jsonStr);
			
			// Any exception, including a value that is not a String, is printed and leaves the
			// empty result.
			output =  (String) o.get(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return output;
	}
	public static boolean is_long(String message){
		
		 try
		  {
		    // A null message also throws NumberFormatException, so null gives false.
		    Long.parseLong(message);
		  }
		  catch( NumberFormatException e )
		  {
		    return false;
		  }
		  return true;
	}
	public static boolean is_integer(String message){
		 
		 try
		  {
		    Integer.parseInt(message);
		  }
		  catch( NumberFormatException e )
		  {
		    return false;
		  }
		  return true;
	}
	public static boolean is_date(String message,String format){
		if(message == null)
			return false;
		try {
			
			TalendDate.parseDate(format, message);
		} catch(NullPointerException ee){
			return false;
		} catch(RuntimeException e){
			return false;
		}

		return true;
	}
	
	 public static String leftPadZeroToDateString(String data)
	 {
		 String output = data;
		 if(data.contains("-"))
		 {
		  List<String> d = Arrays.asList(data.split("-"));
		  		  
		  // Only the second and third parts are padded, so 12-3-4 becomes 12-03-04; fewer than
		  // three parts or a non-numeric part throws.
		  output = d.get(0) +"-"+ String.format("%02d",Integer.parseInt(d.get(1))) +"-"+ String.format("%02d",Integer.parseInt(d.get(2)));
		 }
		 return output;
	 }
}
