/*
 * Creates and initializes a new S2Container from the dicon path on each call, so setPath must come
 * first.
 */
package jp.quadevex.webframe.springframework.seasar;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.S2ContainerFactory;

/**
 * dicon ファイルのパスから Seasar2 の S2Container を作成するファクトリクラスです。
 */
public class Seasar2ContainerFactory {

	private String path;

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * S2Container を作成して初期化します。失敗した場合は SeasarException をスローします。
	 */
	public S2Container createS2Container() throws SeasarException {
		try {
			S2Container container = S2ContainerFactory.create(path);
			container.init();
			return container;
		} catch (RuntimeException e) {
			throw new SeasarException("Cannot create S2Container (path: " + path + ")", e);
		}
	}
}
