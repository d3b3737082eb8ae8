/*
 * Verifies that DefaultByLineFileScanner reads a sample EUC-JP CSV resource line by line and hands
 * each line, as a FileLine, to the LineConsumer given to its constructor. The consumer is a mock
 * from the inherited mocksControl, so each scenario resets it, records expected calls, replays,
 * scans and verifies. Both the path-string and File overloads are run, plus early termination when
 * the consumer throws ScanAbortException.
 */
package jp.quadevex.webframe.io;

import java.io.File;
import java.net.URL;

import jp.quadevex.webframe.test.AbstractEasyMockTestCase;

import org.easymock.EasyMock;

/**
 * Test case for DefaultByLineFileScanner.
 *  
 */
public class DefaultByLineFileScannerTest extends AbstractEasyMockTestCase {

	private static final String SAMPLE_CSV_FILE = "/testdata/CsvSample.EUC-JP.csv";
	
	private DefaultByLineFileScanner fileScanner = null;
	
	private LineConsumer lineConsumerMock = null;
	
	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		lineConsumerMock = mocksControl.createMock(
				LineConsumer.class);
		fileScanner = new DefaultByLineFileScanner(lineConsumerMock);
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Test case for scan(String, String)
	 * 
	 */
	public void testScanStringString() throws Exception {
		
		URL fileUrl = this.getClass().getResource(SAMPLE_CSV_FILE);
		String encoding = "EUC-JP";

		// Test for normal file path string.
		mocksControl.reset();
		lineConsumerMock.consume(EasyMock.isA(FileLine.class));
		// Five consume calls means the scan delivers each line of the sample resource, one call
		// per line.
		EasyMock.expectLastCall().times(5);
		mocksControl.replay();
		fileScanner.scan(fileUrl.getPath(), encoding);
		mocksControl.verify();

	}
	
	/**
	 * Test case for scan(File, String).
	 *
	 */
	public void testScanFileString() throws Exception {
		
		URL fileUrl = this.getClass().getResource(SAMPLE_CSV_FILE);
		File file = new File(fileUrl.getPath());
		String encoding = "EUC-JP";

		// Test for normal file.
		mocksControl.reset();
		lineConsumerMock.consume(EasyMock.isA(FileLine.class));
		EasyMock.expectLastCall().times(5);
		mocksControl.replay();
		fileScanner.scan(file, encoding);
		mocksControl.verify();
		
		// Test for scan aborted test.
		mocksControl.reset();
		lineConsumerMock.consume(EasyMock.isA(FileLine.class));
		// Three calls are accepted and the fourth throws, so the scan must stop there and let
		// ScanAbortException reach the caller; only four consume calls are recorded.
		EasyMock.expectLastCall().times(3);
		lineConsumerMock.consume(EasyMock.isA(FileLine.class));
		EasyMock.expectLastCall().andThrow(new ScanAbortException());
		mocksControl.replay();
		try {
			fileScanner.scan(file, encoding);
			fail("Scanning must be stopped.");
		} catch (ScanAbortException e) {}
		mocksControl.verify();
	}
}
