/*
 * Runs full-text searches on a Compass index and turns the hits into one page of a SearchResult.
 * Every find overload ends in the five-argument find, which opens a session and read-only
 * transaction, requires both the earlier and the new query to match, and can filter by role. It
 * then hands the hits to buildSearchResult, which copies index properties and context values onto
 * each Searchable in the requested window. A CompassContext must be set before searching, since it
 * supplies the Compass instance, the alias-to-context map and the provider details.
 */
package jp.quadevex.webframe.compass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.quadevex.metasearch.compass.SearchFailedException;
import jp.quadevex.metasearch.compass.SearchResult;
import jp.quadevex.metasearch.compass.entity.Searchable;

import org.apache.oro.text.perl.Perl5Util;
import org.compass.core.CompassException;
import org.compass.core.CompassHits;
import org.compass.core.CompassQuery;
import org.compass.core.CompassQueryBuilder;
import org.compass.core.CompassQueryFilter;
import org.compass.core.CompassQueryFilterBuilder;
import org.compass.core.CompassSession;
import org.compass.core.CompassTransaction;
import org.compass.core.Property;
import org.compass.core.Resource;

public class IndexSearcher {
	/**
	 * Supplies the Compass instance, the map from resource alias to resource context, and the
	 * provider name and URL; it must be set before find is called.
	 */
	private CompassContext context = null;
	/**
	 * Index field compared with each requested role in buildRoleFilter.
	 */
	private String roleFieldName = "role";
	
	public void setContext(CompassContext context) {
		this.context = context;
	}
	
	public final void setRoleFieldName(String roleFieldName) {
		this.roleFieldName = roleFieldName;
	}
	 

	/**
	 * Returns the first ten hits, with no earlier query and no role filter.
	 */
	public SearchResult find(String query) throws Exception {
		return find(query, 10, 0);
	}

	public SearchResult find(String query, String[] roles) throws Exception {
		return find(query, 10, 0, roles);
	}

	public SearchResult find(String query, int num, int start) throws SearchFailedException {
		return find(query, null, num, start, null);
	}

	public SearchResult find(String query, String currentQuery, int num, int start) throws SearchFailedException {
		return find(query, currentQuery, num, start, null);
	}

	public SearchResult find(String query, int num, int start, String[] roles) throws SearchFailedException {
		return find(query, null, num, start, roles);
	}

	/**
	 * Searches for query within the results of currentQuery and returns hits start to start+num-1,
	 * counted from zero; null or empty roles mean no role filter. Only CompassException is rolled
	 * back and rethrown as SearchFailedException, and hits and session are closed on every path.
	 */
	public SearchResult find(String query, String currentQuery, int num, int start, String[] roles) throws SearchFailedException {
		CompassSession session = null;
		CompassTransaction tx = null;
		CompassHits hits = null;

		try {
			long elapsedTime = System.currentTimeMillis();
			session = context.getCompass().openSession();
			tx = session.beginTransaction(CompassTransaction.TransactionIsolation.READ_ONLY_READ_COMMITTED);

			CompassQueryBuilder queryBuilder = session.queryBuilder();

			CompassQueryBuilder.CompassBooleanQueryBuilder mainBooleanQueryBuilder = queryBuilder.bool();

			// Both clauses are MUST, so a hit has to satisfy the earlier query and the new one; a
			// null or empty currentQuery leaves only the new query.
			if (currentQuery != null && ! currentQuery.equals("")) {
				mainBooleanQueryBuilder.addMust(queryBuilder.queryString(currentQuery).toQuery());
			}

			mainBooleanQueryBuilder.addMust(queryBuilder.queryString(query).toQuery());

			// role 指定
			CompassQuery currentCompassQuery = null;

			if (roles != null && roles.length != 0) {
				CompassQueryFilterBuilder queryFilterBuilder = session.queryFilterBuilder();
				CompassQueryFilter roleFilter = buildRoleFilter(queryBuilder, queryFilterBuilder, roles);
				// Roles narrow the hits through a filter set on the combined query, not through
				// another clause.
				currentCompassQuery = mainBooleanQueryBuilder.toQuery().setFilter(roleFilter);
			} else {
				currentCompassQuery = mainBooleanQueryBuilder.toQuery();
			}

			hits = currentCompassQuery.hits();

			// The combined query's string form becomes the result's current query, so a caller can
			// send it back to search within these results.
			SearchResult result = buildSearchResult(query, currentCompassQuery.toString(), num, start, hits);

			// Milliseconds spent opening the session, running the query and building the page, not
			// counting the commit.
			elapsedTime = System.currentTimeMillis() - elapsedTime;
			result.setSearchTime(elapsedTime);
			tx.commit();

			return result;

		} catch(CompassException ce) {
			if (tx != null) {
				tx.rollback();
			}
			ce.printStackTrace();
			throw new SearchFailedException(ce);
		} finally {
			// Hits and session stay null if an earlier step threw, hence the checks.
			if (hits != null) {
				hits.close();
			}
			if (session != null) {
				session.close();
			}
		}
	}

	/**
	 * Each role becomes a SHOULD term on roleFieldName, so a document passes if its role field
	 * equals any one of the given roles.
	 */
	protected CompassQueryFilter buildRoleFilter(CompassQueryBuilder queryBuilder, CompassQueryFilterBuilder queryFilterBuilder, String[] roles) {
		CompassQueryBuilder.CompassBooleanQueryBuilder roleBooleanQueryBuilder = queryBuilder.bool();

		for (int i = 0; i < roles.length; i++) {
			roleBooleanQueryBuilder.addShould(queryBuilder.term(this.roleFieldName, roles[i]));
		}
		return queryFilterBuilder.query(roleBooleanQueryBuilder.toQuery());
	}

	/**
	 * Copies the hits in the window from start to start+num, clipped to the hit count, while
	 * totalNum still reports every hit.
	 */
	protected SearchResult buildSearchResult(String query, String currentQuery, int num, int start, CompassHits hits) {
		Map resourceContextMap = context.getResourceContextMap();
		SearchResult result = new SearchResult();
		List list = new ArrayList();

		int j = hits.getLength();
		// Example: 25 hits, start 20 and num 10 give indexes 20 to 24, five entries; a start of 25
		// or more gives an empty list.
		for (int i = start; (i < j) && (i < (start + num)); i++) {
			Resource resource = hits.resource(i);
			Searchable data = (Searchable) hits.data(i);

			data.setResourceAlias(resource.getAlias());
			data.setResourceContext( (String)resourceContextMap.get(resource.getAlias()) );
			// Alias and resource context are set first because the entity classes build their
			// identifier from the resource context.
			data.buildIdentifier();
			data.setProvider(resource.getProperty("provider").getStringValue());
			data.setProviderUrl(resource.getProperty("providerUrl").getStringValue());
			data.setType(buildTypesString(resource.getProperties("type")));
			data.setRights(resource.getProperty("rights").getStringValue());

			// Size is the content's character count, or 0 without content, overriding any size the
			// entity already holds.
			String content = data.getContent();
			if (content != null) {
				data.setSize(content.length());
			} else {
				data.setSize(0);
			}
			data.setScore(hits.score(i));
			// The highlighted fragment comes from the field named "all".
			data.setFragment(hits.highlighter(i).fragment("all"));

			list.add(data);
		}

		result.setProvider(context.getProvider());
		result.setProviderUrl(context.getProviderUrl());
		result.setQuery(trimExtraOperator(query));
		result.setCurrentQuery(trimExtraOperator(currentQuery));
		result.setTotalNum(hits.getLength());
		result.setNum(num);
		result.setStart(start);
		result.setList(list);

		return result;
	}

	/**
	 * Joins the values with commas, so "text" and "html" give "text,html"; an empty array gives an
	 * empty string.
	 */
	protected String buildTypesString(Property[] typeProps){
		String types = "";
		int j = typeProps.length;


		for (int i = 0; i < j; i++) {
			if  ( types.equals("") ) {
				types += typeProps[i].getStringValue();
			} else {
				types += "," + typeProps[i].getStringValue();
			}
		}

		return types;
	}

	/**
	 * Strips any number of wrapping "+(...)" layers, so "+(+(foo))" becomes "foo". Other strings,
	 * such as "+(a) +(b)", come back unchanged.
	 */
	protected static String trimExtraOperator(String query) {
		Perl5Util perl = new Perl5Util();

		// Group 1 holds everything between a leading "+(" and a final ")".
		boolean match = perl.match("/^\\+\\((.*)\\)$/", query);

		if (match) {
			String inner = perl.group(1);
			int depth = 0;
			// Checks that the outer parentheses enclose all of the inner text: for "+(a) +(b)" the
			// inner text is "a) +(b", depth reaches -1 at the first ")" and the loop stops.
			for (int i = 0; i < inner.length() && depth >= 0; i++) {
				if (inner.charAt(i) == '(') {
					depth++;
				} else if (inner.charAt(i) == ')') {
					depth--;
				}
			}
			if (depth == 0) {
				// Each call peels one layer until the pattern no longer matches.
				return trimExtraOperator(inner);
			}
		}

		return query;
	}

}
