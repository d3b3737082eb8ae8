/*
 * Carries a single query string, set either through the constructor or through setString_1, and
 * read back with getString_1.
 */
package jp.quadevex.webframe.ws.search;

public class SearchWebService_find_RequestStruct {

	protected String String_1;

	public SearchWebService_find_RequestStruct() {
	}

	public SearchWebService_find_RequestStruct(String query) {
		this.String_1 = query;
	}

	public String getString_1() {
		return String_1;
	}

	public void setString_1(String query) {
		this.String_1 = query;
	}

}
