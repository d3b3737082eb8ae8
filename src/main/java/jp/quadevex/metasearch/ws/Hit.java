/*
 * Holds the fields that SearchWebServiceImpl.buildResult copies from each Searchable on a page, as
 * plain bean properties for the web service. Resource alias, resource context, local identifier
 * and content are not carried over.
 */
package jp.quadevex.metasearch.ws;

import java.util.Date;

/**
 * One hit of the search web service.
 */
public class Hit {

	/**
	 * The value the entity's buildIdentifier produced, for example the site URL for a SiteBean.
	 */
	private String identifier;
	private String title;
	private String creator;
	private Date date;
	/**
	 * Type values joined with commas, or "" when the resource has none.
	 */
	private String type;
	private String rights;
	private String provider;
	private String providerUrl;
	/**
	 * Character count of the entity's content, or 0 when it had none.
	 */
	private long size;
	/**
	 * Score that Compass gave the hit.
	 */
	private float score;
	/**
	 * Highlighted fragment of the "all" field.
	 */
	private String fragment;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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
