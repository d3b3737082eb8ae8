/*
 * Checks IndexSearcher against an index that compassGps rebuilds before each test. The tests cover
 * paging clipped to the hit count, a current query narrowing a new one, refinement queries joined
 * with both parts required, role filtering by rights, and SearchFailedException for a query that
 * does not parse.
 */
package jp.quadevex.metasearch.compass;

import java.util.Iterator;

import jp.quadevex.metasearch.compass.entity.Searchable;
import jp.quadevex.metasearch.compass.gps.CompassGpsBean;
import jp.quadevex.metasearch.test.AbstractMetaSearchDiSpringContextTests;

/**
 * The rules IndexSearcher rests on, over the index of the stand-in data.
 */
public class IndexSearcherTest extends AbstractMetaSearchDiSpringContextTests {

	private CompassGpsBean compassGps;
	private IndexSearcher indexSearcher;

	public void setCompassGps(CompassGpsBean compassGps) {
		this.compassGps = compassGps;
	}

	public void setIndexSearcher(IndexSearcher indexSearcher) {
		this.indexSearcher = indexSearcher;
	}

	protected void onSetUp() throws Exception {
		compassGps.index();
	}

	public void testPageIsClippedAtHitCount() throws Exception {
		// A page size of 100 serves only to learn the total, which must exceed 2 for the paging
		// checks below.
		int total = indexSearcher.find("trac", 100, 0).getTotalNum();
		assertTrue(total > 2);

		// Starting at the last hit with page size 10 returns one entry, while num still reports
		// the requested 10 and start the requested offset; an offset equal to the total gives an
		// empty list.
		SearchResult last = indexSearcher.find("trac", 10, total - 1);
		assertEquals(1, last.getList().size());
		assertEquals(total, last.getTotalNum());
		assertEquals(10, last.getNum());
		assertEquals(total - 1, last.getStart());
		assertEquals(2, indexSearcher.find("trac", 2, 0).getList().size());
		assertEquals(0, indexSearcher.find("trac", 10, total).getList().size());
	}

	public void testCurrentQueryNarrowsSearch() throws Exception {
		assertEquals(2, indexSearcher.find("検索", 10, 0).getTotalNum());
		// The first argument is the new query and the second the current one. Of the two hits for
		// the current term, one also matches the new term, and getQuery reports only the new term.
		SearchResult result = indexSearcher.find("日本語", "検索", 10, 0);
		assertEquals(1, result.getTotalNum());
		assertEquals("http://localhost/trac/ticket/2", ((Searchable) result.getList().get(0)).getIdentifier());
		assertEquals("日本語", result.getQuery());
	}

	public void testCurrentQueryOfRefinementStaysBalanced() throws Exception {
		jp.quadevex.webframe.compass.IndexSearcher webframeSearcher = new jp.quadevex.webframe.compass.IndexSearcher();
		webframeSearcher.setContext(indexSearcher.getContext());
		SearchResult[] results = { indexSearcher.find("roadmap OR ticket", "trac wiki", 10, 0),
				webframeSearcher.find("roadmap OR ticket", "trac wiki", 10, 0) };
		for (int i = 0; i < results.length; i++) {
			// Both searchers must render the combination with each part required, and rerunning
			// that string must give the same total.
			assertEquals("+(all:trac all:wiki) +(all:roadmap all:ticket)", results[i].getCurrentQuery());
			assertEquals(results[i].getTotalNum(),
					indexSearcher.find(results[i].getCurrentQuery(), 10, 0).getTotalNum());
		}
		assertEquals("all:trac all:wiki", indexSearcher.find("trac wiki", 10, 0).getCurrentQuery());
	}

	public void testRoleFilterKeepsHitsOfGivenRoles() throws Exception {
		// Only hits whose rights read "developers only" remain, a nonempty strict subset of all
		// hits.
		SearchResult result = indexSearcher.find("trac", 100, 0, new String[] { "developer" });
		assertTrue(result.getTotalNum() > 0);
		assertTrue(result.getTotalNum() < indexSearcher.find("trac", 100, 0).getTotalNum());
		for (Iterator ite = result.getList().iterator(); ite.hasNext();) {
			assertEquals("developers only", ((Searchable) ite.next()).getRights());
		}
	}

	public void testUnparsableQueryFails() {
		try {
			indexSearcher.find("title:(", 10, 0);
			fail();
		} catch (SearchFailedException e) {
		}
	}
}
