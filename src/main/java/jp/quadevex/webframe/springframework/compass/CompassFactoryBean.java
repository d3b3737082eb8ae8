/*
 * A Spring factory bean that builds one Compass instance after its properties are set. It then
 * hands that same instance out on every lookup, since it reports itself as a singleton.
 */
package jp.quadevex.webframe.springframework.compass;

import org.compass.core.Compass;
import org.compass.core.CompassException;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class CompassFactoryBean extends CompassFactory implements FactoryBean, InitializingBean {

	private Compass compass;

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws CompassException {
		// Until Spring calls this after property injection, getObject returns null. A
		// CompassException thrown during creation makes Spring fail the bean's initialisation.
		compass = createCompass();
	}

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean#getObject()
	 */
	public Object getObject() {
		return compass;
	}

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean#getObjectType()
	 */
	public Class getObjectType() {
		return Compass.class;
	}

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean#isSingleton()
	 */
	public boolean isSingleton() {
		return true;
	}
}
