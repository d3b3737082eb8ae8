/*
 * Snapshots one bean's name, aliases, type and scope from the context when constructed. Later
 * changes to the context are not reflected.
 */
package jp.quadevex.webframe.springframework.util;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.util.ObjectUtils;

/**
 * Spring のコンテキストが保持する一つの Bean の情報(Bean名、別名、型、シングルトンか否か、オブジェクトID)を保持するクラスです。
 * オブジェクトIDはシングルトンの場合のみ設定され、インスタンスを識別します。
 */
public class SpringBeanHolder {

	private String name;
	private String[] aliases;
	private Class type;
	private boolean singleton;
	private String objectId = null;

	public SpringBeanHolder(ConfigurableApplicationContext applicationContext, String name) {
		this.name = name;
		this.aliases = applicationContext.getAliases(name);
		this.type = applicationContext.getType(name);
		this.singleton = applicationContext.isSingleton(name);
		// Only singletons get an object ID, the class name plus identity hash, because a prototype
		// would give a new instance on each getBean. For other beans objectId stays null.
		if (singleton) {
			this.objectId = ObjectUtils.identityToString(applicationContext.getBean(name));
		}
	}

	public String getName() {
		return name;
	}

	public String[] getAliases() {
		return aliases;
	}

	public Class getType() {
		return type;
	}

	public boolean isSingleton() {
		return singleton;
	}

	public String getObjectId() {
		return objectId;
	}

}
