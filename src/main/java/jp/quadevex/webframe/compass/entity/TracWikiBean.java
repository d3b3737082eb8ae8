/*
 * Abstract entity whose identifier appends its URL-encoded local identifier to its resource
 * context, or becomes null if encoding fails.
 */
package jp.quadevex.webframe.compass.entity;

import java.net.URLEncoder;

import jp.quadevex.metasearch.compass.entity.SearchableGenericEntity;

public abstract class TracWikiBean extends SearchableGenericEntity {
	/**
	 * ページ名を UTF-8 で URL エンコードして識別子を組み立てる
	 */
	public void buildIdentifier() {
		try {
			setIdentifier(getResourceContext() + URLEncoder.encode(getLocalIdentifier(), "UTF-8"));

		} catch (Exception e) {
			setIdentifier(null);
			e.printStackTrace();
		}

	}

}
