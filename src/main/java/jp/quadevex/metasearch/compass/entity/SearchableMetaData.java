/*
 * Metadata accessors that IndexSearcher fills for each hit: provider, resource alias and context,
 * type, rights, size, score and highlighted fragment.
 */
package jp.quadevex.metasearch.compass.entity;

public interface SearchableMetaData {

	String getProvider();

	void setProvider(String provider);

	String getProviderUrl();

	void setProviderUrl(String providerUrl);

	String getResourceAlias();

	void setResourceAlias(String resourceAlias);

	String getResourceContext();

	void setResourceContext(String resourceContext);

	String getIdentifier();

	void setIdentifier(String identifier);

	String getType();

	void setType(String type);

	String getRights();

	void setRights(String rights);

	/**
	 * IndexSearcher sets this to the content's character count, or 0 when there is no content.
	 */
	long getSize();

	void setSize(long size);

	float getScore();

	void setScore(float score);

	String getFragment();

	void setFragment(String fragment);

}
