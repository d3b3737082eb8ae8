/*
 * Fetches webconsole pages from the running application through WebApplication.get and checks each
 * page's HTML for expected text. The tests cover the iBatis, Spring, Struts action and Tiles
 * definition consoles, with valid queries and with missing or unknown parameters. When a query
 * fails, the page shows a Failure heading and the reason.
 */
package jp.quadevex.webframe.webconsole.action;

import jp.quadevex.metasearch.test.WebApplication;
import junit.framework.TestCase;

/**
 * The webconsole pages show what the running application holds, and their error paths.
 */
public class WebConsoleTest extends TestCase {

	/**
	 * Each text is matched as a plain substring. On a miss, the message holds the path and the
	 * whole page, so the output shows what was rendered.
	 */
	private static void assertPageShows(String path, String[] texts) throws Exception {
		String page = WebApplication.get("/webconsole/" + path);
		for (int i = 0; i < texts.length; i++) {
			assertTrue(path + ": " + page, page.indexOf(texts[i]) >= 0);
		}
	}

	public void testIBatisConsoleListsStatements() throws Exception {
		assertPageShows("iBatisConsole.do", new String[] { "Mapped statements: 2", "metasearch.getSearchSites: SelectStatement", "syslog.insertLog: InsertStatement" });
	}

	public void testSpringConsoleListsBeans() throws Exception {
		assertPageShows("springConsole.do", new String[] { "Spring 2.5.6", "<td>indexSearcher</td><td></td><td>jp.quadevex.metasearch.compass.IndexSearcher</td><td>true</td>" });
	}

	public void testSpringTypeDetails() throws Exception {
		// Every bean of the given type is listed, so both data sources must appear.
		assertPageShows("springTypeDetails.do?typeName=javax.sql.DataSource", new String[] { "<td>dataSource</td>", "<td>tracDataSource</td>" });
		assertPageShows("springTypeDetails.do", new String[] { "<h1>Failure</h1>", "typeName is required." });
		assertPageShows("springTypeDetails.do?typeName=no.Such", new String[] { "<h1>Failure</h1>", "no.Such" });
	}

	public void testStrutsActionDetails() throws Exception {
		assertPageShows("strutsActionDetails.do?prefix=&path=/index", new String[] { "type: jp.quadevex.metasearch.servlet.IndexAction", "forward index: metasearch.index" });
		assertPageShows("strutsActionDetails.do?prefix=/example&path=/main", new String[] { "parameter: method" });
		assertPageShows("strutsActionDetails.do?prefix=/none&path=/index", new String[] { "No action found." });
		// A missing prefix parameter is an error, while an empty prefix is accepted.
		assertPageShows("strutsActionDetails.do?path=/index", new String[] { "<h1>Failure</h1>", "Both prefix and path is required." });
	}

	public void testStrutsTilesDefinitionDetails() throws Exception {
		assertPageShows("strutsTilesDefinitionDetails.do?prefix=/webconsole&path=webconsole.failure", new String[] { "definitions: /WEB-INF/tiles-defs.xml", "path: /WEB-INF/vm/webconsole/failure.vm" });
		assertPageShows("strutsTilesDefinitionDetails.do?prefix=&path=none", new String[] { "No definition found." });
		// An unknown action prefix gives an empty result, but an unknown Tiles prefix is reported
		// as a failure.
		assertPageShows("strutsTilesDefinitionDetails.do?prefix=/none&path=none", new String[] { "<h1>Failure</h1>", "DefinitionsFactory (prefix: /none) not found." });
		assertPageShows("strutsTilesDefinitionDetails.do?prefix=", new String[] { "<h1>Failure</h1>" });
	}
}
