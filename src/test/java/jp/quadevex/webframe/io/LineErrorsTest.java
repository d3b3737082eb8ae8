/*
 * Checks two line-reading errors: a CSV parser with three column names given too few fields, and a
 * file scanner given a file that does not exist.
 */
package jp.quadevex.webframe.io;

import java.io.FileNotFoundException;
import java.util.Map;

import junit.framework.TestCase;

/**
 * The error paths of reading and parsing lines.
 */
public class LineErrorsTest extends TestCase {

	public void testCsvLineWithWrongFieldCountIsMalformed() throws Exception {
		DefaultCsvLineParser parser = new DefaultCsvLineParser(",", new String[] { "id", "name", "price" });
		// An empty field still maps to its column, as an empty string.
		Map map = parser.parse("1,,100");
		assertEquals("", map.get("name"));
		try {
			parser.parse("1,りんご");
			fail();
		} catch (LineMalformedException e) {
		}
	}

	public void testMissingFileAbortsScan() {
		try {
			new DefaultByLineFileScanner(null).scan("no-such-file.csv", "EUC-JP");
			fail();
		} catch (ScanAbortException e) {
			// The scanner wraps the failed open as the cause.
			assertTrue(e.getCause() instanceof FileNotFoundException);
		}
	}
}
