/*
 * Bundles a query, a refinement and two ints passed as offset and limit, each with its own getter
 * and setter.
 */
package jp.quadevex.webframe.ws.search;

public class SearchWebService_refineSearch_RequestStruct {

	protected String String_1;

	protected String String_2;

	protected int int_3;

	protected int int_4;

	/**
	 * Leaves both strings null and both ints zero until the setters are called.
	 */
	public SearchWebService_refineSearch_RequestStruct() {
	}

	/**
	 * Assigns arguments by position (query to String_1, refinement to String_2, offset to int_3,
	 * limit to int_4) with no checks.
	 */
	public SearchWebService_refineSearch_RequestStruct(String query,
			String refinement, int offset, int limit) {
		this.String_1 = query;
		this.String_2 = refinement;
		this.int_3 = offset;
		this.int_4 = limit;
	}

	public String getString_1() {
		return String_1;
	}

	public void setString_1(String query) {
		this.String_1 = query;
	}

	public String getString_2() {
		return String_2;
	}

	public void setString_2(String refinement) {
		this.String_2 = refinement;
	}

	public int getInt_3() {
		return int_3;
	}

	public void setInt_3(int offset) {
		this.int_3 = offset;
	}

	public int getInt_4() {
		return int_4;
	}

	public void setInt_4(int limit) {
		this.int_4 = limit;
	}

}
