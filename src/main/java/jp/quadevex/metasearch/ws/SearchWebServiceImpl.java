/*
 * Exposes three search calls over the web service. Each one delegates to the IndexSearcher that
 * onInit fetches from the Spring context, then turns the SearchResult into a Result of Hit beans.
 * find uses a default page of 10 from offset 0, seek takes an offset and a size, and refineSearch
 * searches within an earlier query. None of them passes roles, so no role filter applies. onInit
 * must run before any call, because indexSearcher starts as null.
 */
package jp.quadevex.metasearch.ws;

import java.util.List;

import jp.quadevex.metasearch.compass.IndexSearcher;
import jp.quadevex.metasearch.compass.SearchFailedException;
import jp.quadevex.metasearch.compass.SearchResult;
import jp.quadevex.metasearch.compass.entity.Searchable;

import org.springframework.remoting.jaxrpc.ServletEndpointSupport;

/**
 * SearchWebService published by Axis (WEB-INF/server-config.wsdd); searches through the bean
 * "indexSearcher" of the web application context.
 */
public class SearchWebServiceImpl extends ServletEndpointSupport implements SearchWebService {

	private static final String VERSION = "1.0";

	private IndexSearcher indexSearcher = null;

	/**
	 * ServletEndpointSupport calls this when the endpoint initialises. The name must match a bean
	 * in the web application context.
	 */
	protected void onInit() {
		indexSearcher = (IndexSearcher) getWebApplicationContext().getBean("indexSearcher");
	}

	public String getVersion() {
		return VERSION;
	}

	public Result find(String query) throws SearchFailedException {
		try {
			// The one-argument IndexSearcher.find declares Exception, so any other failure is
			// wrapped here. The calls in seek and refineSearch already throw only
			// SearchFailedException.
			return buildResult(indexSearcher.find(query));
		} catch (SearchFailedException sfe) {
			throw sfe;
		} catch (Exception e) {
			throw new SearchFailedException(e);
		}
	}

	/**
	 * The argument order differs from IndexSearcher: offset becomes start and maxSize becomes num.
	 */
	public Result seek(String query, int offset, int maxSize) throws SearchFailedException {
		return buildResult(indexSearcher.find(query, maxSize, offset));
	}

	/**
	 * Searches refineQuery within the hits of query, which becomes the current query.
	 */
	public Result refineSearch(String query, String refineQuery, int offset, int maxSize)
			throws SearchFailedException {
		// refineQuery becomes the query and query becomes the current query, so a hit must match
		// both.
		return buildResult(indexSearcher.find(refineQuery, query, maxSize, offset));
	}

	protected Result buildResult(SearchResult searchResult) {
		Result result = new Result();
		result.setSearchTime(searchResult.getSearchTime());
		result.setProvider(searchResult.getProvider());
		result.setProviderUrl(searchResult.getProviderUrl());
		result.setQuery(searchResult.getQuery());
		result.setCurrentQuery(searchResult.getCurrentQuery());
		result.setTotalNum(searchResult.getTotalNum());
		result.setNum(searchResult.getNum());
		result.setStart(searchResult.getStart());
		List list = searchResult.getList();
		// Sized from the page list, so the array length is the number of items returned, not num.
		Hit[] hits = new Hit[list.size()];
		for (int i = 0; i < hits.length; i++) {
			Searchable data = (Searchable) list.get(i);
			hits[i] = new Hit();
			hits[i].setIdentifier(data.getIdentifier());
			hits[i].setTitle(data.getTitle());
			hits[i].setCreator(data.getCreator());
			hits[i].setDate(data.getDate());
			hits[i].setType(data.getType());
			hits[i].setRights(data.getRights());
			hits[i].setProvider(data.getProvider());
			hits[i].setProviderUrl(data.getProviderUrl());
			hits[i].setSize(data.getSize());
			hits[i].setScore(data.getScore());
			hits[i].setFragment(data.getFragment());
		}
		result.setHits(hits);
		return result;
	}

}
