/*
 * Parsers extracting a UPC number and an ISRC from one message.
 */
package routines;

public interface UpcIsrcParserInterface {

	Long getUPC(String message);

	String getISRC(String message);
}
