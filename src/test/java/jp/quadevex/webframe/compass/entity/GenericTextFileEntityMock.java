/*
 * Test subclass whose buildIdentifier uses the local identifier as the identifier.
 */
package jp.quadevex.webframe.compass.entity;

public class GenericTextFileEntityMock extends GenericTextFileEntity {

	public void buildIdentifier() {
		setIdentifier(getLocalIdentifier());
	}
}
