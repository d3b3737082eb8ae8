/*
 * Gives each test a fresh IMocksControl in setUp, so subclasses must call super.setUp before
 * creating mocks from mocksControl.
 */
package jp.quadevex.webframe.test;

import junit.framework.TestCase;

import org.easymock.EasyMock;
import org.easymock.IMocksControl;

/**
 * EasyMock のダミーオブジェクトを mocksControl から作成するテストケースの基底クラスです。
 */
public abstract class AbstractEasyMockTestCase extends TestCase {

	protected IMocksControl mocksControl = null;

	protected void setUp() throws Exception {
		super.setUp();
		mocksControl = EasyMock.createControl();
	}

}
