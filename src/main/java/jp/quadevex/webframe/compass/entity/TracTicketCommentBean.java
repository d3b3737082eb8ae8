/*
 * Abstract entity whose identifier is its resource context with its local identifier appended
 * unchanged.
 */
package jp.quadevex.webframe.compass.entity;

import jp.quadevex.metasearch.compass.entity.SearchableGenericEntity;

public abstract class TracTicketCommentBean extends SearchableGenericEntity {
	public void buildIdentifier() {
		setIdentifier( getResourceContext() + this.getLocalIdentifier() );
	}

}
