/*
 * Tests DefaultByLineFileScanner by scanning a sample CSV resource as EUC-JP and counting how
 * often a mocked LineConsumer receives a FileLine. Each check resets the shared mock control,
 * records expected calls, replays, scans and then verifies. One case expects five consume calls;
 * another makes the fourth call throw ScanAbortException and expects it to reach the caller.
 */
package jp.quadevex.webframe.io;

import java.io.File;
import java.net.URL;

import jp.quadevex.webframe.test.AbstractEasyMockTestCase;

import org.easymock.EasyMock;

public class DefaultByLineFileScannerTest extends AbstractEasyMockTestCase {
    
    /**
     * The leading slash makes getResource resolve this from the classpath root rather than this
     * class's package.
     */
    private static final String SAMPLE_CSV_FILE = "/testdata/CsvSample.EUC-JP.csv";

    private DefaultByLineFileScanner fileScanner = null;
    
    private LineConsumer lineConsumerMock = null;
    
    protected void setUp() throws Exception {
        super.setUp();
        
        // Created through the inherited control, so its reset, replay and verify govern this mock.
        this.lineConsumerMock = this.mocksControl.createMock(LineConsumer.class);
        this.fileScanner = new DefaultByLineFileScanner(this.lineConsumerMock);
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /*
     * Test method for 'jp.quadevex.webframe.io.DefaultByLineFileScanner.scan(String, String)'
     */
    public void testScanStringString() throws Exception {
        URL fileUrl = getClass().getResource(SAMPLE_CSV_FILE);
        String encoding = "EUC-JP";

        // Clears any state left from earlier use so only the expectations below apply.
        this.mocksControl.reset();
        this.lineConsumerMock.consume(EasyMock.isA(FileLine.class));
        EasyMock.expectLastCall().times(5);
        
        this.mocksControl.replay();
        
        this.fileScanner.scan(fileUrl.getPath(), encoding);
        
        this.mocksControl.verify();
    }

    /*
     * Test method for 'jp.quadevex.webframe.io.DefaultByLineFileScanner.scan(File, String)'
     */
    public void testScanFileString() throws Exception {
        URL fileUrl = getClass().getResource(SAMPLE_CSV_FILE);
        File file = new File(fileUrl.getPath());
        String encoding = "EUC-JP";
        
        // ファイルの正常スキャン
        {
            this.mocksControl.reset();
            this.lineConsumerMock.consume(EasyMock.isA(FileLine.class));
            EasyMock.expectLastCall().times(5);
            
            this.mocksControl.replay();
            
            this.fileScanner.scan(file, encoding);
            
            this.mocksControl.verify();
        }
        
        // コンシューマ呼び出しチェック
        {
            this.mocksControl.reset();
            
            this.lineConsumerMock.consume(EasyMock.isA(FileLine.class));
            EasyMock.expectLastCall().times(3);

            // The fourth call throws; any fifth call would be unexpected, so this also proves
            // scanning stops after the abort.
            this.lineConsumerMock.consume(EasyMock.isA(FileLine.class));
            EasyMock.expectLastCall().andThrow(new ScanAbortException());
            
            this.mocksControl.replay();
            
            try {
                this.fileScanner.scan(file, encoding);
                // Reached only if scan returns normally instead of propagating the abort.
                fail("Scanning must be stopped.");
            } catch (ScanAbortException e) {
            }
            
            this.mocksControl.verify();
        }
    }

}
