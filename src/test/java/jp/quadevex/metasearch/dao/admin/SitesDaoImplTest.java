/*
 * Reads the search sites through SitesDao and expects two, the first with the given title, local
 * identifier and content prefix.
 */
package jp.quadevex.metasearch.dao.admin;

import java.util.List;

import jp.quadevex.metasearch.entity.MySiteBean;
import jp.quadevex.metasearch.test.AbstractMetaSearchDiSpringContextTests;

public class SitesDaoImplTest extends AbstractMetaSearchDiSpringContextTests {

	private SitesDao sitesDao;

	public void setSitesDao(SitesDao sitesDao) {
		this.sitesDao = sitesDao;
	}

	public void testGetSearchSitesReadsSitesTable() {
		List sites = sitesDao.getSearchSites();
		assertEquals(2, sites.size());
		// Order matters: only the first site returned is checked.
		MySiteBean site = (MySiteBean) sites.get(0);
		assertEquals("MetaSearch", site.getTitle());
		assertEquals("http://localhost:8080/", site.getLocalIdentifier());
		assertTrue(site.getContent().startsWith("This meta-search server"));
	}
}
