package jp.quadevex.webframe.springframework.util;

import org.apache.commons.collections.BidiMap;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Spring のコンテキストが保持するオブジェクトを一元的に管理するクラスです。
 * Spring のユーティリティクラスを使って取得可能なオブジェクト情報を取得して Spring IoC コンテナの中にあるオブジェクトを管理します。
 * Spring Core の ConfigurableApplicationContext を使って生成されたコンテキストのみ対応しています。<br>
 */
public class SpringContextHolder {


	private ConfigurableApplicationContext applicationContext = null;
	private SpringBeanHolder[] beanHolders = null;
	private BidiMap singletonNameObjectIdMap = null;

	/**
	 * コンストラクターメソッド。<br>
	 * コンストラクター引数には Spring Core の ConfigurableApplicationContext をセットしてください。<br>
	 * 渡された Spring アプリケーションコンテキストのフィールド変数を作成します。<br>
	 * @param applicationContext
	 */
	public SpringContextHolder(ConfigurableApplicationContext applicationContext) {
		// beanHolders and the singleton map are computed once here, while getBeanHoldersForType
		// and getBeanHolder query the context on every call.
		this.applicationContext = applicationContext;
		beanHolders = SpringUtils.getSpringBeanHolders(applicationContext);
		// The map is derived from beanHolders, so this line must run after the one above.
		singletonNameObjectIdMap = SpringUtils.getSpringBeanSingletonNameObjectIdMap(beanHolders);
	}
	
	///// 値取得

	/**
	 * フィールド変数の値を取得します。<br>
	 * Spring Core の ConfigurableApplicationContext が返ります。<br>
	 * @return Spring Core の ApplicationContextObject
	 */
	public ConfigurableApplicationContext getApplicationContext() {
		return applicationContext;
	}

	/**
	 * フィールド変数の値を取得します。<br>
	 * 「シングルトンのBean名」→「オブジェクトID」の双方向マップが返ります。<br>
	 * @return 「シングルトンのBean名」→「オブジェクトID」のマップ
	 */
	public BidiMap getSingletonNameObjectIdMap() {
		return singletonNameObjectIdMap;
	}
	
	/**
	 * フィールド変数の値を取得します。<br>
	 * @return SpringBeanHolder の配列
	 */
	public SpringBeanHolder[] getBeanHolders() {
		return beanHolders;
	}

	/**
	 * 指定した型を持つコンテキストのBeanを取得します。<br>
	 * @param typeName クラス名もしくはインターフェース名
	 * @return 指定したクラス / インターフェースを持つ SpringBeanHolder の配列
	 * @throws ClassNotFoundException typeName で指定したクラスもしくはインターフェースがアプリケーションパス上に存在しない場合にスローされます
	 */
	public SpringBeanHolder[] getBeanHoldersForType(String typeName) throws ClassNotFoundException {
		// Class.forName uses this class's loader, so typeName must be a fully qualified name
		// visible to it.
		Class type = Class.forName(typeName);
		return SpringUtils.getSpringBeanHoldersForType(applicationContext, type);
	}

	/**
	 * 指定した型を持つコンテキストのBeanを取得します。<br>
	 * @param type クラスもしくはインターフェース
	 * @return 指定したクラス / インターフェースをもつ SpringBeanHolder の配列
	 */
	public SpringBeanHolder[] getBeanHoldersForType(Class type) {
		return SpringUtils.getSpringBeanHoldersForType(applicationContext, type);
	}

	/**
	 * 指定したBean名を持つ SpringBeanHolder を取得します。<br>
	 * @param beanName
	 * @return 指定したパラメータと同じBean名をもつ SpringBeanHolderのオブジェクト
	 */
	public SpringBeanHolder getBeanHolder(String beanName) {
		return SpringUtils.getSpringBeanHolder(applicationContext, beanName);
	}

	/**
	 * 指定したシングルトンのBean名に対するオブジェクトIDを取得します。<br>
	 * @param beanName オブジェクトIDを取得したいBean名
	 * @return	オブジェクトID。<br>
	 * 指定したBean名が存在しなければ null を返します。
	 */
	public String getSingletonObjectIdByName(String beanName) {
		// An unknown name yields null rather than an exception, unlike the reverse lookup below.
		return (String) singletonNameObjectIdMap.get(beanName); 
	}

	/**
	 * ユーザーが指定したオブジェクトIDに対するBean名を取得します。<br>
	 * @param objectId	Beanを取得したい対象のオブジェクトID
	 * @return Bean名
	 * @throws NoSuchSingletonBeanException	指定したオブジェクトIDを持つシングルトンのBeanが
	 * 存在しなかった場合にスローされます。
	 */
	public String getBeanNameBySingletonObjectId(String objectId) throws NoSuchBeanDefinitionException {
		// A BidiMap keeps values unique, so the inverse view maps each object ID back to exactly
		// one bean name.
		String beanName = (String) singletonNameObjectIdMap.inverseBidiMap().get(objectId); 
		if (beanName != null) {
			return beanName;
		}
		// This is reached only when no singleton is registered under this object ID.
		throw new NoSuchSingletonBeanException("No such singleton bean (object ID: " + objectId + ") is managed by Spring container.");
	}


}
