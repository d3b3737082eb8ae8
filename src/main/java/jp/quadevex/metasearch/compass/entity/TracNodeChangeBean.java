package jp.quadevex.metasearch.compass.entity;

public abstract class TracNodeChangeBean extends SearchableGenericEntity {

    public void buildIdentifier() {
        // Plain concatenation of the resource context and the local identifier, as for a revision.
        setIdentifier(getResourceContext() + getLocalIdentifier());
    }
}
