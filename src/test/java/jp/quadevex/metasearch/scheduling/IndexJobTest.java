/*
 * Runs IndexJob directly with the injected compassGps, then searches the index it built. Each of
 * three queries must find exactly one hit, with the expected identifier and provider and a
 * fragment holding a bold highlight.
 */
package jp.quadevex.metasearch.scheduling;

import jp.quadevex.metasearch.compass.IndexSearcher;
import jp.quadevex.metasearch.compass.SearchResult;
import jp.quadevex.metasearch.compass.entity.Searchable;
import jp.quadevex.metasearch.compass.gps.CompassGpsBean;
import jp.quadevex.metasearch.test.AbstractMetaSearchDiSpringContextTests;

/**
 * The index job indexes the Trac and PukiWiki stand-ins, and IndexSearcher finds their entries.
 */
public class IndexJobTest extends AbstractMetaSearchDiSpringContextTests {

	private CompassGpsBean compassGps;
	private IndexSearcher indexSearcher;

	public void setCompassGps(CompassGpsBean compassGps) {
		this.compassGps = compassGps;
	}

	public void setIndexSearcher(IndexSearcher indexSearcher) {
		this.indexSearcher = indexSearcher;
	}

	public void testIndexJobIndexesTracAndPukiWiki() throws Exception {
		IndexJob job = new IndexJob();
		job.setCompassGps(compassGps);
		// The job context is null here, so the job works from the compassGps set just above.
		job.executeInternal(null);

		assertOnlyHit("high", "http://localhost/trac/ticket/1", "Trac");
		assertOnlyHit("roadmap", "http://localhost/trac/wiki/WikiStart", "Trac");
		assertOnlyHit("使い方", "http://localhost/pukiwiki/index.php?%A5%D8%A5%EB%A5%D7", "PukiWiki");
	}

	private void assertOnlyHit(String query, String identifier, String provider) throws Exception {
		SearchResult result = indexSearcher.find(query);
		assertEquals(1, result.getTotalNum());
		Searchable hit = (Searchable) result.getList().get(0);
		assertEquals(identifier, hit.getIdentifier());
		assertEquals(provider, hit.getProvider());
		// The fragment is the assertion message, so a failure shows the text that lacked the <b>
		// highlight.
		assertTrue(hit.getFragment(), hit.getFragment().indexOf("<b>") >= 0);
	}
}
