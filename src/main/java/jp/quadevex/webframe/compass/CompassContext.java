/*
 * Gives IndexSearcher a Compass created on first use, a map from resource alias to resource
 * context, and the provider name and URL placed on each result. getCompass builds the Compass
 * through the inherited createCompass, then returns the same instance on later calls. A Compass
 * passed to setCompass is used as it is.
 */
package jp.quadevex.webframe.compass;

import java.util.Map;

import jp.quadevex.webframe.springframework.compass.CompassFactory;

import org.compass.core.Compass;

/**
 * 検索で使う Compass と、インデックスの別名ごとのリソースコンテキスト(取得元サイトの URL の接頭辞)、
 * このインデックスの提供者を保持します。
 */
public class CompassContext extends CompassFactory {

	private Compass compass = null;
	/**
	 * Read only when a Compass is being created, so setting it after the first getCompass call has
	 * no effect.
	 */
	private String senHome = null;
	/**
	 * Keys are resource aliases. IndexSearcher casts each value to String.
	 */
	private Map resourceContextMap = null;
	private String provider = null;
	private String providerUrl = null;

	/**
	 * 保持している Compass を返します。保持していない場合は設定から作成します。
	 * senHome が指定されている場合は、作成前にシステムプロパティ sen.home を設定します。
	 */
	public Compass getCompass() {
		if (compass == null) {
			if (senHome != null) {
				// Set ahead of createCompass so that the property is already in place during
				// creation.
				System.setProperty("sen.home", senHome);
			}
			compass = createCompass();
		}
		return compass;
	}

	public void setCompass(Compass compass) {
		this.compass = compass;
	}

	public void setSenHome(String senHome) {
		this.senHome = senHome;
	}

	public Map getResourceContextMap() {
		return resourceContextMap;
	}

	public void setResourceContextMap(Map resourceContextMap) {
		this.resourceContextMap = resourceContextMap;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getProviderUrl() {
		return providerUrl;
	}

	public void setProviderUrl(String providerUrl) {
		this.providerUrl = providerUrl;
	}

}
