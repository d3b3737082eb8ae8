/*
 * Stand-in for Seasar2's S2ContainerFactory (the library is not served here): creates a plain
 * S2Container for a dicon file that exists on the class path.
 */
package org.seasar.framework.container.factory;

import org.seasar.framework.container.S2Container;

public class S2ContainerFactory {

	public static S2Container create(String path) {
		if (path == null || Thread.currentThread().getContextClassLoader().getResource(path) == null) {
			throw new IllegalArgumentException("dicon not found: " + path);
		}
		return new S2Container();
	}
}
