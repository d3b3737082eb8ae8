/*
 * Checks that TracTicketCommentBean builds its identifier from the ticket resource context plus
 * the local identifier, unescaped, through a fresh TracTicketCommentBeanMock subtype per test.
 */
package jp.quadevex.webframe.compass.entity;

import junit.framework.TestCase;

/**
 * Test case for TracTicketCommentBean.
 *  
 */
public class TracTicketCommentBeanTest extends TestCase {

	private TracTicketCommentBean tracTicketCommentBean;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		tracTicketCommentBean = new TracTicketCommentBeanMock();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	/**
	 * Test for buildIdentifier().
	 *  
	 */
	public void testBuildIdentifier() {
		String resourceContext = "http://localhost/trac/home/ticket/";
		String localIdentifier = "1";

		// Same concatenation rule as for tickets: a context ending in "ticket/" and the identifier
		// "1" must give that context followed by "1".
		tracTicketCommentBean.setResourceContext(resourceContext);
		tracTicketCommentBean.setLocalIdentifier(localIdentifier);
		tracTicketCommentBean.buildIdentifier();
		assertEquals(resourceContext + localIdentifier, tracTicketCommentBean
				.getIdentifier());
	}

}
