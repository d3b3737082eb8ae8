/*
 * Runs paged full-text searches against a Compass index and turns the hits into a SearchResult.
 * Every find overload ends in the five-argument version. That version opens a session and a
 * read-only transaction from the injected context, ANDs the query with an optional earlier query,
 * and adds a role filter when roles are given. It then passes the hits to buildSearchResult, which
 * pages and fills each hit. The context must be set before any search, because its resource
 * context map, provider and provider URL feed every result.
 */
package jp.quadevex.metasearch.compass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.quadevex.metasearch.compass.entity.Searchable;
import jp.quadevex.webframe.compass.CompassContext;

import org.apache.oro.text.perl.Perl5Util;
import org.compass.core.CompassException;
import org.compass.core.CompassHits;
import org.compass.core.CompassQuery;
import org.compass.core.CompassQueryBuilder;
import org.compass.core.CompassQueryBuilder.CompassBooleanQueryBuilder;
import org.compass.core.CompassQueryFilter;
import org.compass.core.CompassQueryFilterBuilder;
import org.compass.core.CompassSession;
import org.compass.core.CompassTransaction;
import org.compass.core.Property;
import org.compass.core.Resource;

public class IndexSearcher {
	
    /**
     * Must be injected through setContext before find runs; find and buildSearchResult both
     * dereference it.
     */
    private CompassContext context = null;
    /**
     * Index field whose terms buildRoleFilter compares with each requested role.
     */
    private String roleFieldName = "role";
    
    public CompassContext getContext() {
		return context;
	}

	public void setContext(CompassContext context) {
		this.context = context;
	}

    public final void setRoleFieldName(String roleFieldName) {
		this.roleFieldName = roleFieldName;
	}

    
    /**
     * Returns the first 10 hits from offset 0, with no role filter.
     */
    public SearchResult find(String query) throws Exception {
		return find(query, 10, 0);
    }
    
	public SearchResult find(String query, String[] roles) throws Exception {
		return find(query, 10, 0, roles);
	}
    
	public SearchResult find(String query, int num, int start)
			throws SearchFailedException {
		return find(query, null, num, start, null);
	}

	public SearchResult find(String query, String currentQuery, int num, int start)
			throws SearchFailedException {
		return find(query, currentQuery, num, start, null);
	}

	public SearchResult find(String query, int num, int start, String[] roles)
			throws SearchFailedException {
		return find(query, null, num, start, roles);
	}

	public SearchResult find(String query, String currentQuery, int num, int start, String[] roles)
			throws SearchFailedException {
		
        CompassSession session = null;
        CompassTransaction tx = null;
        CompassHits hits = null;
        try {
        	long elapsedTime = System.currentTimeMillis();

            session = context.getCompass().openSession();
            tx = session.beginTransaction(
                CompassTransaction.TransactionIsolation.READ_ONLY_READ_COMMITTED);

            CompassQueryBuilder queryBuilder = session.queryBuilder();
            CompassBooleanQueryBuilder mainBooleanQueryBuilder = queryBuilder.bool();

            // A non-empty currentQuery becomes a second must clause, so hits must match both the
            // earlier query and the new one.
            if (currentQuery != null && !currentQuery.equals("")) {
                mainBooleanQueryBuilder.addMust(queryBuilder.queryString(currentQuery).toQuery());
            }
            mainBooleanQueryBuilder.addMust(queryBuilder.queryString(query).toQuery());

            CompassQuery currentCompassQuery = null;
            if (roles == null || roles.length == 0) {
            	currentCompassQuery = mainBooleanQueryBuilder.toQuery();
            } else {
            	// ロールを指定した場合、ロールによるフィルターを追加
            	CompassQueryFilterBuilder queryFilterBuilder = session.queryFilterBuilder();
            	CompassQueryFilter roleFilter = buildRoleFilter(
                		queryBuilder, queryFilterBuilder, roles);
                currentCompassQuery = mainBooleanQueryBuilder.toQuery().setFilter(roleFilter);
            }

            hits = currentCompassQuery.hits();
            // The result reports the combined query's string form as its current query, not the
            // raw currentQuery argument.
            SearchResult result = buildSearchResult(query, currentCompassQuery.toString(),
            		num, start, hits);
            // The elapsed time covers opening the session, running the query and building the page
            // of results.
            elapsedTime = System.currentTimeMillis() - elapsedTime;
            result.setSearchTime(elapsedTime);
            tx.commit();
			return result;
        } catch (CompassException ce) {
        	if (tx != null) {
        		tx.rollback();
        	}
        	ce.printStackTrace();
        	throw new SearchFailedException(ce);
        } finally {
        	// Hits are closed before the session that produced them; either may be null if an
        	// earlier step threw.
        	if (hits != null) {
        		hits.close();
        	}
        	if (session != null) {
        		session.close();
        	}
        }
	}
    
    /**
     * Each role becomes a should clause, so a document passes when its role field equals any one
     * role; for roles admin and guest, either value is accepted.
     */
    protected CompassQueryFilter buildRoleFilter(
    		CompassQueryBuilder queryBuilder,
        	CompassQueryFilterBuilder queryFilterBuilder, String[] roles) {
    	
        CompassBooleanQueryBuilder roleBooleanQueryBuilder = queryBuilder.bool();
        for (int i = 0, length = roles.length; i < length; i++) {
	        roleBooleanQueryBuilder.addShould(queryBuilder.term(roleFieldName, roles[i]));
        }
        
		return queryFilterBuilder.query(roleBooleanQueryBuilder.toQuery());
    }
    
    protected SearchResult buildSearchResult(String query, String currentQuery,
    		int num, int start, CompassHits hits) {

        // Maps a resource alias to its context string; an alias missing from the map gives a null
        // context.
        Map resourceContextMap = context.getResourceContextMap();
    	
    	SearchResult result = new SearchResult();
        List list = new ArrayList();
        
        int j = hits.getLength();
        // Copies at most num hits starting at start; with 25 hits, start 20 and num 10 the loop
        // covers indices 20 to 24, and a start at or past the total gives an empty list.
        for (int i = start; i < j && i < start + num; i++) {
            Resource resource = hits.resource(i);
            Searchable data = (Searchable) hits.data(i);

            data.setResourceAlias(resource.getAlias());
            data.setResourceContext((String) resourceContextMap.get(resource.getAlias()));
            // Must follow the alias and context setters because the Trac beans build the
            // identifier from the resource context.
            data.buildIdentifier();
            data.setProvider(resource.getProperty(
                    "provider").getStringValue());
            data.setProviderUrl(resource.getProperty(
                    "providerUrl").getStringValue());
            data.setType(buildTypesString(
            		resource.getProperties("type")));
            data.setRights(resource.getProperty(
                    "rights").getStringValue());
            
            String content = data.getContent();
            if (content != null) {
                data.setSize(content.length());
            } else {
                data.setSize(0);
            }
            
            data.setScore(hits.score(i));
            // The highlighted snippet comes from the hit's "all" property.
            data.setFragment(hits.highlighter(i).fragment("all"));
            
            list.add(data);
        }
        result.setProvider(context.getProvider());
        result.setProviderUrl(context.getProviderUrl());
        result.setQuery(trimExtraOperator(query));
        result.setCurrentQuery(trimExtraOperator(currentQuery));
        // The total counts every hit, not just the page copied into the list.
        result.setTotalNum(hits.getLength());
        result.setNum(num);
        result.setStart(start);
        result.setList(list);
		return result;
    }
    
    /**
     * Joins the values with commas in array order, so values a and b give "a,b"; an empty array
     * returns the initial empty string.
     */
    protected String buildTypesString(Property[] typeProps) {
    	String types = "";
        int j = typeProps.length;
        for (int i = 0; i < j; i++) {
            if (types.equals("")) {
                types += typeProps[i].getStringValue();
            } else {
                types += "," + typeProps[i].getStringValue();
            }
        }
        return types;
    }

    // 外側を囲む "+( ... )" を再帰的に取り除く
    protected static String trimExtraOperator(String query) {
		// For example "+(+(a b))" becomes "a b", while "+(a) +(b)" stays as it is.
		Perl5Util perl = new Perl5Util();
		// The pattern checks only the outer wrapper; the group is everything between the leading
		// "+(" and the final ")".
		boolean match = perl.match("/^\\+\\((.*)\\)$/", query);
		if (match) {
			String inner = perl.group(1);
			// The depth count confirms that the outer parentheses enclose everything; for "+(a)
			// +(b)" the inner text "a) +(b" drops to -1 at the first ')', so the loop stops and
			// the query is returned as is.
			int depth = 0;
			for (int i = 0; i < inner.length() && depth >= 0; i++) {
				if (inner.charAt(i) == '(') {
					depth++;
				} else if (inner.charAt(i) == ')') {
					depth--;
				}
			}
			if (depth == 0) {
				// Each call peels one layer of wrapping.
				return trimExtraOperator(inner);
			}
		}
		return query;
    }

}
