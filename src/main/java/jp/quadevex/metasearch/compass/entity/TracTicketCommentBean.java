/*
 * Builds the identifier as the resource context followed by the local identifier.
 */
package jp.quadevex.metasearch.compass.entity;

public abstract class TracTicketCommentBean extends SearchableGenericEntity {

    public void buildIdentifier() {
        setIdentifier(getResourceContext() + getLocalIdentifier());
    }
}
