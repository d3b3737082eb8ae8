package jp.quadevex.metasearch.compass.entity;

/**
 * A search site: its name is the title, its URL the local identifier and its description the
 * content.
 */
public abstract class SiteBean extends SearchableGenericEntity {

    public void buildIdentifier() {
        // The site's URL is its own identifier.
        setIdentifier(getLocalIdentifier());
    }
}
