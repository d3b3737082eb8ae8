/*
 * Stand-in for Seasar2's S2Container (the library is not served here): a plain container with
 * nothing in it. Only the members that the project calls.
 */
package org.seasar.framework.container;

public class S2Container {

	public void init() {
	}
}
