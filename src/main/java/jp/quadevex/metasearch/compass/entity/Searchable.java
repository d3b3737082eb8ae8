/*
 * Adds title, local identifier, creator, date and content to the result metadata.
 */
package jp.quadevex.metasearch.compass.entity;

import java.util.Date;

public interface Searchable extends SearchableMetaData {

	String getTitle();

	void setTitle(String title);

	String getLocalIdentifier();

	void setLocalIdentifier(String localIdentifier);

	String getCreator();

	void setCreator(String creator);

	Date getDate();

	void setDate(Date date);

	String getContent();

	void setContent(String content);
	
	/**
	 * IndexSearcher calls this after setting the resource alias and context.
	 */
	void buildIdentifier();
}
