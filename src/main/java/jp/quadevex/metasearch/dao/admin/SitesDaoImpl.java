/*
 * Implements the search-site lookup by running a named iBATIS statement through Spring's
 * SqlMapClient template support.
 */
package jp.quadevex.metasearch.dao.admin;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SitesDaoImpl  extends SqlMapClientDaoSupport
    implements SitesDao {

    public List getSearchSites() throws DataAccessException {
        // No parameter object is passed, and the list holds the statement's rows.
        return getSqlMapClientTemplate().queryForList("metasearch.getSearchSites", null);
    }

}
