/*
 * Static helpers that turn a ConfigurableApplicationContext into SpringBeanHolder arrays and a
 * two-way map from singleton name to object ID. Each holder queries the context when built, so
 * results reflect the context at call time.
 */
package jp.quadevex.webframe.springframework.util;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;
import org.apache.struts.action.Action;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Spring のコンテキストから SpringBeanHolder / SpringContextHolder を作成するユーティリティクラスです。
 */
public class SpringUtils {

	private SpringUtils() {
	}

	/**
	 * Action の属する Web アプリケーションのルートコンテキストの SpringContextHolder を取得します。
	 */
	public static SpringContextHolder getSpringContextHolder(Action action) {
		// getRequiredWebApplicationContext throws IllegalStateException when no root context is
		// registered. The cast throws ClassCastException for a non-configurable context.
		return new SpringContextHolder((ConfigurableApplicationContext) WebApplicationContextUtils
				.getRequiredWebApplicationContext(action.getServlet().getServletContext()));
	}

	/**
	 * コンテキストのすべての Bean の SpringBeanHolder を取得します。
	 */
	public static SpringBeanHolder[] getSpringBeanHolders(ConfigurableApplicationContext applicationContext) {
		return getSpringBeanHolders(applicationContext, applicationContext.getBeanDefinitionNames());
	}

	/**
	 * 指定したクラス / インターフェースを持つ Bean の SpringBeanHolder を取得します。
	 */
	public static SpringBeanHolder[] getSpringBeanHoldersForType(ConfigurableApplicationContext applicationContext, Class type) {
		return getSpringBeanHolders(applicationContext, applicationContext.getBeanNamesForType(type));
	}

	/**
	 * 指定したBean名の SpringBeanHolder を取得します。
	 */
	public static SpringBeanHolder getSpringBeanHolder(ConfigurableApplicationContext applicationContext, String beanName) {
		return new SpringBeanHolder(applicationContext, beanName);
	}

	/**
	 * シングルトンのBean名からオブジェクトIDへの双方向マップを作成します。
	 */
	public static BidiMap getSpringBeanSingletonNameObjectIdMap(SpringBeanHolder[] beanHolders) {
		BidiMap map = new DualHashBidiMap();
		for (int i = 0; i < beanHolders.length; i++) {
			// Non-singletons are skipped because their object ID is null. DualHashBidiMap keeps
			// values unique, so two names with the same object ID leave only the later name.
			if (beanHolders[i].isSingleton()) {
				map.put(beanHolders[i].getName(), beanHolders[i].getObjectId());
			}
		}
		return map;
	}

	private static SpringBeanHolder[] getSpringBeanHolders(ConfigurableApplicationContext applicationContext, String[] beanNames) {
		// Gives one holder per name, in the same order. An empty name array gives an empty result.
		SpringBeanHolder[] beanHolders = new SpringBeanHolder[beanNames.length];
		for (int i = 0; i < beanNames.length; i++) {
			beanHolders[i] = getSpringBeanHolder(applicationContext, beanNames[i]);
		}
		return beanHolders;
	}
}
