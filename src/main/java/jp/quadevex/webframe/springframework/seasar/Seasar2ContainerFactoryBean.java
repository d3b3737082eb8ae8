package jp.quadevex.webframe.springframework.seasar;

import org.seasar.framework.container.S2Container;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * FactoryBean 実装版の Seasar2 S2Container 作成ファクトリクラスです。
 */
public class Seasar2ContainerFactoryBean extends Seasar2ContainerFactory implements FactoryBean, InitializingBean {

	private S2Container s2container;

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws SeasarException {
		// This runs once after Spring has injected the factory's properties, so createS2Container
		// sees every configured value.
		s2container = createS2Container();
	}

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean#getObject()
	 */
	public Object getObject() {
		return s2container;
	}

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean#getObjectType()
	 */
	public Class getObjectType() {
		return S2Container.class;
	}

	/* (非 Javadoc)
	 * @see org.springframework.beans.factory.FactoryBean#isSingleton()
	 */
	public boolean isSingleton() {
		// Returning true lets Spring cache the one container built at init and hand the same
		// instance to every caller.
		return true;
	}
}
