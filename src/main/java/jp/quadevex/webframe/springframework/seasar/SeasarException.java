/*
 * An unchecked exception with a message and an optional cause. NestedRuntimeException adds the
 * cause's details to the message.
 */
package jp.quadevex.webframe.springframework.seasar;

import org.springframework.core.NestedRuntimeException;

/**
 * Seasar2 の S2Container の作成に失敗したことを示す例外クラスです。
 */
public class SeasarException extends NestedRuntimeException {

	private static final long serialVersionUID = 2409536616183727431L;

	public SeasarException(String msg) {
		super(msg);
	}

	public SeasarException(String msg, Throwable ex) {
		super(msg, ex);
	}

}
