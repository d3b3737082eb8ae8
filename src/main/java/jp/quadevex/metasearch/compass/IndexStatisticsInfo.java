/*
 * Plain holder for an index version, its field names and its document count; before any setter
 * runs, version and numDocs read 0 and fieldNames reads null.
 */
package jp.quadevex.metasearch.compass;

import java.util.Collection;

public class IndexStatisticsInfo {
	
	private long version;
    private Collection fieldNames = null;
    private int numDocs = 0;
    
	public long getVersion() {
		return version;
	}
	
	public void setVersion(long version) {
		this.version = version;
	}
	
	public Collection getFieldNames() {
		return fieldNames;
	}
	
	public void setFieldNames(Collection fieldNames) {
		this.fieldNames = fieldNames;
	}
	
	public int getNumDocs() {
		return numDocs;
	}
	
	public void setNumDocs(int numDocs) {
		this.numDocs = numDocs;
	}
	
}
