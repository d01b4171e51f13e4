package routines;

public class util {
	  /**
	   * Prints a greeting, using "World" when no message is given.
	   */
	  public static void helloExample(String message) {
	    if (message == null) {
	      message = "World";
	    }
	  
	    System.out.println("Hello " + message + " !");
	  
	  }

		/**
		 * Prepends zeros up to totalSize, so "123" with 6 gives "000123". Longer strings stay
		 * unchanged.
		 */
		public static String PadLeftUPC(String s, int totalSize)
		{
			 StringBuilder sb = new StringBuilder(s);
			 
			 while(sb.length() <  totalSize)
			 {
				 sb.insert(0,'0');
			 }
			 
			 return sb.toString(); }
}
