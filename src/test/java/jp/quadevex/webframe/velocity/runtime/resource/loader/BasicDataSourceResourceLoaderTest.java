/*
 * Sets up the loader from the db.resource.loader settings in the webapp's velocity.properties. It
 * then reads one template by name and checks that an unknown name fails.
 */
package jp.quadevex.webframe.velocity.runtime.resource.loader;

import java.io.InputStreamReader;

import junit.framework.TestCase;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.springframework.util.FileCopyUtils;

/**
 * Reads templates from the application's database with the settings of velocity.properties.
 */
public class BasicDataSourceResourceLoaderTest extends TestCase {

	public void testReadsTemplateFromTable() throws Exception {
		BasicDataSourceResourceLoader loader = new BasicDataSourceResourceLoader();
		// subset removes the db.resource.loader prefix, so init sees only the keys meant for this
		// loader.
		loader.init(new ExtendedProperties("src/main/webapp/WEB-INF/velocity.properties").subset("db.resource.loader"));

		assertTrue(FileCopyUtils.copyToString(new InputStreamReader(loader.getResourceStream("/license.vm"))).indexOf("$text.get(\"license.title\")") >= 0);
		try {
			// An unknown template name must throw ResourceNotFoundException.
			loader.getResourceStream("/no-such.vm");
			fail();
		} catch (ResourceNotFoundException e) {
		}
	}
}
