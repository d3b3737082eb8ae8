/*
 * An unchecked Spring nested exception raised when no singleton bean is found for a given object
 * ID, so callers need not declare it.
 */
package jp.quadevex.webframe.springframework.util;

import org.springframework.core.NestedRuntimeException;

/**
 * 指定したオブジェクト ID に関連付けられたシングルトンのBean定義が見つからなかったことを示す例外クラスです。
 */
public class NoSuchSingletonBeanException extends NestedRuntimeException {

	private static final long serialVersionUID = -6255925463208574938L;

	public NoSuchSingletonBeanException(String msg) {
		super(msg);
	}

	public NoSuchSingletonBeanException(String msg, Throwable ex) {
		super(msg, ex);
	}

}
