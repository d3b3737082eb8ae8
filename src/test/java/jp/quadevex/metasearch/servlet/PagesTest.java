/*
 * Sends GET requests through WebApplication and checks the returned HTML for headings and
 * cross-module links; the language test relies on the session carrying over between requests.
 */
package jp.quadevex.metasearch.servlet;

import jp.quadevex.metasearch.test.WebApplication;
import junit.framework.TestCase;

/**
 * Every Struts module answers with its pages, through Tiles and the Velocity views.
 */
public class PagesTest extends TestCase {

	public void testEachModuleShowsItsPages() throws Exception {
		// Each row holds a path and a fragment its page must contain; lang=en in the first row
		// sets the session language before the later rows.
		String[][] pages = {
			{ "/index.do?lang=en", "<h1>MetaSearch</h1>" },
			{ "/static.do?method=about", "<h1>About</h1>" },
			// the license template is read from the database only
			{ "/static.do?method=license", "<h1>License</h1>" },
			{ "/blankapp/index.do", "<h1>Blank application</h1>" },
			{ "/example/index.do", "<h1>Example</h1>" },
			{ "/example/main.do?method=about", "<h1>About</h1>" },
			{ "/example/main.do?method=license", "<h1>License</h1>" },
			{ "/example/metasearch/index.do", "<h1>Example search</h1>" },
			{ "/webconsole/index.do", "<h1>Web console</h1>" },
		};
		for (int i = 0; i < pages.length; i++) {
			String page = WebApplication.get(pages[i][0]);
			assertTrue(pages[i][0] + ": " + page, page.indexOf(pages[i][1]) >= 0);
		}
	}

	public void testPagesLinkAcrossModules() throws Exception {
		String page = WebApplication.get("/index.do");
		assertTrue(page, page.indexOf("href=\"/example/metasearch/index.do") >= 0);
		assertTrue(page, page.indexOf("href=\"/static.do") >= 0);
	}

	public void testLangParameterSwitchesTextsForTheSession() throws Exception {
		// lang=ja stays in the session, so the next module is answered in Japanese without the
		// parameter. The unacceptable xx falls back to English, which then also holds for the last
		// request.
		assertTrue(WebApplication.get("/index.do?lang=ja").indexOf("<h1>メタサーチ</h1>") >= 0);
		assertTrue(WebApplication.get("/blankapp/index.do").indexOf("<h1>ブランクアプリケーション</h1>") >= 0);
		assertTrue(WebApplication.get("/blankapp/index.do?lang=xx").indexOf("<h1>Blank application</h1>") >= 0);
		assertTrue(WebApplication.get("/index.do").indexOf("<h1>MetaSearch</h1>") >= 0);
	}
}
