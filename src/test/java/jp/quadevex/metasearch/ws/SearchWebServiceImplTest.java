/*
 * Posts SOAP envelopes to the search service of the embedded application and checks the XML
 * answers by substring: the version, the Hit[n] count marker, source identifiers, paging,
 * refinement, and a fault for a malformed query.
 */
package jp.quadevex.metasearch.ws;

import jp.quadevex.metasearch.compass.gps.CompassGpsBean;
import jp.quadevex.metasearch.test.WebApplication;
import junit.framework.TestCase;

/**
 * The SOAP operations as Axis serves them in the running web application.
 */
public class SearchWebServiceImplTest extends TestCase {

	private static final String SERVICE = "/services/SearchWebService";

	/**
	 * Indexes again before each test through the application's own compassGps bean, so the service
	 * searches freshly indexed data.
	 */
	protected void setUp() throws Exception {
		((CompassGpsBean) WebApplication.getBean("compassGps")).index();
	}

	public void testGetVersion() throws Exception {
		assertTrue(WebApplication.soap(SERVICE, "<ms:getVersion/>").indexOf(">1.0</getVersionReturn>") >= 0);
	}

	public void testFindReturnsHitsWithSourceLinks() throws Exception {
		String answer = WebApplication.soap(SERVICE, "<ms:find><query>roadmap</query></ms:find>");
		assertTrue(answer, answer.indexOf("Hit[1]") >= 0);
		assertTrue(answer, answer.indexOf(">http://localhost/trac/wiki/WikiStart</identifier>") >= 0);

		answer = WebApplication.soap(SERVICE, "<ms:find><query>使い方</query></ms:find>");
		assertTrue(answer, answer.indexOf(">http://localhost/pukiwiki/index.php?%A5%D8%A5%EB%A5%D7</identifier>") >= 0);
	}

	public void testSeekPagesHits() throws Exception {
		// With offset 1 and maxSize 2 the answer must hold two hits.
		String answer = WebApplication.soap(SERVICE,
				"<ms:seek><query>trac</query><offset>1</offset><maxSize>2</maxSize></ms:seek>");
		assertTrue(answer, answer.indexOf("Hit[2]") >= 0);
	}

	public void testRefineSearchNarrowsHits() throws Exception {
		// As in the searcher's current-query case, only one hit for the query also matches the
		// refine query.
		String answer = WebApplication.soap(SERVICE, "<ms:refineSearch><query>検索</query><refineQuery>日本語</refineQuery>"
				+ "<offset>0</offset><maxSize>10</maxSize></ms:refineSearch>");
		assertTrue(answer, answer.indexOf("Hit[1]") >= 0);
		assertTrue(answer, answer.indexOf(">http://localhost/trac/ticket/2</identifier>") >= 0);
	}

	public void testUnparsableQueryIsFault() throws Exception {
		String answer = WebApplication.soap(SERVICE, "<ms:find><query>title:(</query></ms:find>");
		// A fault comes with a status other than 200, so soap reads it from the error stream, and
		// the exception's name must appear in the fault.
		assertTrue(answer, answer.indexOf("<soapenv:Fault>") >= 0);
		assertTrue(answer, answer.indexOf("SearchFailedException") >= 0);
	}
}
