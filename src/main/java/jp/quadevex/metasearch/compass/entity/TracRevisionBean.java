/*
 * Builds the identifier as the resource context followed by the local identifier.
 */
package jp.quadevex.metasearch.compass.entity;

public abstract class TracRevisionBean extends SearchableGenericEntity {
    
    public void buildIdentifier() {
        setIdentifier(getResourceContext() + getLocalIdentifier());
    }

}
