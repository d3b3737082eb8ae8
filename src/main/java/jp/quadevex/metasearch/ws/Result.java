/*
 * Carries one page over the web service. SearchWebServiceImpl.buildResult copies every
 * SearchResult field into it, except list, which it turns into the hits array.
 */
package jp.quadevex.metasearch.ws;

/**
 * One page of hits of the search web service, as a SearchResult holds it.
 */
public class Result {

	/**
	 * Milliseconds from the start of find until the page is built, measured before the transaction
	 * commits.
	 */
	private long searchTime;
	private String provider;
	private String providerUrl;
	/**
	 * The query with any wrapping "+(...)" layers stripped, so "+(foo)" becomes "foo".
	 */
	private String query;
	/**
	 * The combined query that Compass ran, stripped the same way.
	 */
	private String currentQuery;
	private int totalNum;
	/**
	 * The page size that was requested. hits can be shorter: for example, start 20 with 25 hits
	 * and num 10 returns 5 hits.
	 */
	private int num;
	private int start;
	/**
	 * An empty page gives a zero-length array rather than null.
	 */
	private Hit[] hits;

	public long getSearchTime() {
		return searchTime;
	}

	public void setSearchTime(long searchTime) {
		this.searchTime = searchTime;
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

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getCurrentQuery() {
		return currentQuery;
	}

	public void setCurrentQuery(String currentQuery) {
		this.currentQuery = currentQuery;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public Hit[] getHits() {
		return hits;
	}

	public void setHits(Hit[] hits) {
		this.hits = hits;
	}

}
