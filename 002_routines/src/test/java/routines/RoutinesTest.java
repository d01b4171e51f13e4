/*
 * Pins the expected results of the string, identifier and padding routines on fixed inputs,
 * including their fallbacks for empty, absent, invalid and null values.
 */
package routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RoutinesTest {

	@Test
	public void stringUtilityChecksAndCleansValues() {
		assertEquals("ab", StringUtility.trimSpecialChars("a\t\r\nb"));
		assertEquals("Main St", StringUtility.parseJson("{\"store\":\"Main St\"}", "store"));
		assertTrue(StringUtility.is_long("724384960650"));
		// 724384960650 is above the int maximum 2147483647 but fits in a long.
		assertFalse(StringUtility.is_integer("724384960650"));
		// 2024 is a leap year, so 29 February is valid here, while 30 February fails below.
		assertTrue(StringUtility.is_date("2024-02-29", "yyyy-MM-dd"));
		assertEquals("Warning", StringUtility.GetTWarnPriorityLevel(4));
	}

	@Test
	public void stringUtilityFallbacks() {
		assertEquals("", StringUtility.parseJson("{\"store\":\"Main St\"}", "rawtable"));
		assertFalse(StringUtility.is_date("2024-02-30", "yyyy-MM-dd"));
		// Trailing text after a valid date also fails.
		assertFalse(StringUtility.is_date("2024-02-29 extra", "yyyy-MM-dd"));
		assertFalse(StringUtility.is_long(null));
		// A single-digit month and day each gain a leading zero; an undashed string is returned as
		// is, and one with only two parts throws.
		assertEquals("2024-03-07", StringUtility.leftPadZeroToDateString("2024-3-7"));
		assertEquals("20240307", StringUtility.leftPadZeroToDateString("20240307"));
		try {
			StringUtility.leftPadZeroToDateString("2024-3");
			fail();
		} catch (IndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void youTubeCustomIdParsesUpcAndIsrc() {
		// In "724384_USEE10001993" the first chunk is the UPC and the second the ISRC; with
		// "_602537" the UPC comes from the second chunk and there is no ISRC.
		assertEquals(Long.valueOf(602537), YouTubeCustomID.getUPC("_602537"));
		assertNull(YouTubeCustomID.getISRC("_602537"));
		assertEquals(Long.valueOf(724384), YouTubeCustomID.getUPC("724384_USEE10001993"));
		assertEquals("USEE10001993", YouTubeCustomID.getISRC("724384_USEE10001993"));
		assertEquals("US", YouTubeCustomID.getCountry("ZZ"));
	}

	@Test
	public void youTubeCustomIdChunkRules() {
		// ASET alone: numeric is the UPC, else the ISRC
		assertEquals(Long.valueOf(724384), YouTubeCustomID.getUPC("724384"));
		assertNull(YouTubeCustomID.getISRC("724384"));
		// A non-numeric single chunk is read as the ISRC, and the UPC falls to 0.
		assertEquals(Long.valueOf(0), YouTubeCustomID.getUPC("USEE10001993_"));
		assertEquals("USEE10001993", YouTubeCustomID.getISRC("USEE10001993_"));
		// null is caught
		assertEquals(Long.valueOf(0), YouTubeCustomID.getUPC(null));
		assertNull(YouTubeCustomID.getISRC(null));
		assertEquals("0", YouTubeCustomID.getUPCString(null));
		assertEquals("724384", YouTubeCustomID.getUPCString("724384_X"));
		// SX and RS map to AN and CS, while FR is kept.
		assertEquals("AN", YouTubeCustomID.getCountry("SX"));
		assertEquals("CS", YouTubeCustomID.getCountry("RS"));
		assertEquals("FR", YouTubeCustomID.getCountry("FR"));
		assertEquals("", YouTubeCustomID.getCountry(null));
	}

	@Test
	public void youtubeVodParsesThroughTheInterface() {
		UpcIsrcParserInterface parser = new YoutubeVOD();
		assertEquals(Long.valueOf(602537), parser.getUPC("_602537"));
		assertEquals("USEE10001993", parser.getISRC("724384_USEE10001993"));
		// A bare ISRC with no '_' is also accepted.
		assertEquals("USEE10001993", parser.getISRC("USEE10001993"));
		assertEquals("724384", YoutubeVOD.getUPCString("724384_X"));
	}

	@Test
	public void youtubeVodLetsNullThrough() {
		UpcIsrcParserInterface parser = new YoutubeVOD();
		// Unlike YouTubeCustomID, each of these calls must throw NullPointerException; fail() runs
		// only if a call returns.
		for (Runnable call : new Runnable[] { () -> parser.getUPC(null), () -> parser.getISRC(null),
				() -> YoutubeVOD.getUPCString(null) }) {
			try {
				call.run();
				fail();
			} catch (NullPointerException expected) {
			}
		}
	}

	@Test
	public void iTunesParsesVendorIdentifier() {
		assertEquals(Long.valueOf(724384), iTunes.getUPC("724384_USEE10001993", "111"));
		assertEquals("USEE10001993", iTunes.getIsrc("724384_USEE10001993", "col"));
	}

	@Test
	public void iTunesPrecedence() {
		// UPC: vendor identifier's first chunk, else the UPC column
		assertEquals(Long.valueOf(111), iTunes.getUPC("", "111"));
		assertEquals(Long.valueOf(724384), iTunes.getUPC("724384_", "111"));
		// A non-numeric first chunk falls back to the column, but an empty first chunk gives 0.
		assertEquals(Long.valueOf(111), iTunes.getUPC("X_USEE10001993", "111"));
		assertEquals(Long.valueOf(0), iTunes.getUPC("_USEE10001993", "111"));
		// offer code over vendor identifier over UPC column
		assertEquals("333", iTunes.getUPC("222_A", "111", "333_B"));
		// An offer-code chunk of "0" counts as absent, so the vendor identifier is used.
		assertEquals("222", iTunes.getUPC("222_A", "111", "0_B"));
		// With neither first chunk numeric, the column value "111" is used.
		assertEquals("111", iTunes.getUPC("A_222", "111", "B"));
		// ISRC: vendor identifier's chunk, numeric gives "", absent keeps the column
		assertEquals("USEE10001993", iTunes.getIsrc("USEE10001993", "col"));
		// A numeric vendor identifier gives an empty ISRC, while an empty one keeps the column
		// value.
		assertEquals("", iTunes.getIsrc("724384", "col"));
		assertEquals("col", iTunes.getIsrc("", "col"));
	}

	@Test
	public void stringTokenizerReadsAbsentTokensAsZero() {
		assertEquals("B", StringTokenizer.getToken("A.B", 2, "."));
		// A trailing empty token, a leading empty token and an index past the end all give "0".
		assertEquals("0", StringTokenizer.getToken("12345_", 2, "_"));
		assertEquals("0", StringTokenizer.getToken("_ABC", 1, "_"));
		assertEquals("0", StringTokenizer.getToken("A", 3, "_"));
	}

	@Test
	public void utilPadsUpc() {
		assertEquals("000123", util.PadLeftUPC("123", 6));
		// Width 6 is a minimum: longer input is returned untruncated.
		assertEquals("1234567", util.PadLeftUPC("1234567", 6));
	}
}
