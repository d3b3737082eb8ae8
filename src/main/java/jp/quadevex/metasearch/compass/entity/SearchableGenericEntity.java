/*
 * Holds the values that IndexSearcher fills in for each hit and that SearchWebServiceImpl later
 * copies into a Hit. Title, creator, date, content and local identifier come with the object
 * Compass returns for the hit. Alias, resource context, provider, providerUrl, type, rights, size,
 * score and fragment are set on it afterwards, one page item at a time.
 */
package jp.quadevex.metasearch.compass.entity;

import java.util.Date;

/**
 * Bean properties of a searchable entity and its hit metadata. Subclasses build the identifier.
 */
public abstract class SearchableGenericEntity implements Searchable {

	private String title;
	private String localIdentifier;
	private String creator;
	private Date date;
	private String content;
	private String provider;
	private String providerUrl;
	/**
	 * Alias of the Compass resource the hit came from. It is also the key that IndexSearcher uses
	 * to look up the resource context.
	 */
	private String resourceAlias;
	/**
	 * Looked up by alias in the CompassContext map, and null when the alias has no entry. SiteBean
	 * ignores it, while TracNodeChangeBean puts it in front of the local identifier.
	 */
	private String resourceContext;
	/**
	 * Stays null until buildIdentifier runs. For example, SiteBean copies localIdentifier into it.
	 */
	private String identifier;
	/**
	 * The resource's type values joined with commas, for example "a,b", or "" when it has none.
	 */
	private String type;
	private String rights;
	/**
	 * Number of characters in content, or 0 when content is null.
	 */
	private long size;
	private float score;
	/**
	 * Highlighted fragment of the "all" field for this hit.
	 */
	private String fragment;

	/**
	 * IndexSearcher calls this once per hit, after setResourceAlias and setResourceContext, so an
	 * implementation may read both. The shown implementations store their result through
	 * setIdentifier.
	 */
	public abstract void buildIdentifier();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLocalIdentifier() {
		return localIdentifier;
	}

	public void setLocalIdentifier(String localIdentifier) {
		this.localIdentifier = localIdentifier;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getProviderUrl() {
		return providerUrl;
	}

	public void setProviderUrl(String providerUrl) {
		this.providerUrl = providerUrl;
	}

	public String getResourceAlias() {
		return resourceAlias;
	}

	public void setResourceAlias(String resourceAlias) {
		this.resourceAlias = resourceAlias;
	}

	public String getResourceContext() {
		return resourceContext;
	}

	public void setResourceContext(String resourceContext) {
		this.resourceContext = resourceContext;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRights() {
		return rights;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getFragment() {
		return fragment;
	}

	public void setFragment(String fragment) {
		this.fragment = fragment;
	}

}
