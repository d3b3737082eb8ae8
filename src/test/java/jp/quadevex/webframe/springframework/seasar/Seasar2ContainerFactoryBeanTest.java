/*
 * Checks that the factory bean builds a container for an existing dicon file, and that setting a
 * missing path makes afterPropertiesSet throw SeasarException.
 */
package jp.quadevex.webframe.springframework.seasar;

import junit.framework.TestCase;

public class Seasar2ContainerFactoryBeanTest extends TestCase {

	public void testCreatesContainerOrFails() {
		Seasar2ContainerFactoryBean factoryBean = new Seasar2ContainerFactoryBean();
		factoryBean.setPath("app.dicon");
		factoryBean.afterPropertiesSet();
		assertNotNull(factoryBean.getObject());

		factoryBean.setPath("no-such.dicon");
		try {
			factoryBean.afterPropertiesSet();
			fail();
		} catch (SeasarException e) {
		}
	}
}
