/*
 * Declares the data-access contract for reading the configured search sites.
 */
package jp.quadevex.metasearch.dao.admin;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface SitesDao {

    public List getSearchSites() throws DataAccessException;

}
