/*
 * Search entity filled by copying each field of a Hit; local identifier, resource alias, context
 * and content stay unset.
 */
package jp.quadevex.metasearch.compass.entity;

import jp.quadevex.metasearch.ws.Hit;

public class SearchableHit extends SearchableGenericEntity {

	
    public SearchableHit() {
		super();
	}

	public SearchableHit(Hit hit) {
		super();
		setIdentifier(hit.getIdentifier());
		setTitle(hit.getTitle());
        setCreator(hit.getCreator());
        setDate(hit.getDate());
        setType(hit.getType());
        setRights(hit.getRights());
        setProvider(hit.getProvider());
        setProviderUrl(hit.getProviderUrl());
        setSize(hit.getSize());
        setScore(hit.getScore());
        setFragment(hit.getFragment());
	}

	/**
	 * Left empty so the identifier copied from the Hit is not replaced.
	 */
	public void buildIdentifier() {
        // nop
    }

}
