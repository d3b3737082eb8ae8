/*
 * Splits one line on a delimiter into a map from the configured item names to the raw field texts.
 * It requires exactly one field per name. Both delim and itemNames must be set, through the
 * constructor or the setters, before parse is called.
 */
package jp.quadevex.webframe.io;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.map.TypedMap;
import org.apache.commons.lang.StringUtils;

/**
 * 一行の文字列を CSV 形式で解析して Map を返します。CSV 項目名には任意の文字列が使えます。<br>
 * 項目名をキー、解析した各項目を値として使用します。
 */
public class DefaultCsvLineParser implements LineParser {

	private String delim;
	private String[] itemNames;
	
	public DefaultCsvLineParser() {}
	
	public DefaultCsvLineParser(String delim, String[] itemNames) {
		this.delim = delim;
		this.itemNames = itemNames;
	}

	/**
	 * delim で区切られた文字列を parse して Map を返します。
	 */
	public Map parse(String line) throws LineMalformedException {
		// splitPreserveAllTokens keeps empty fields. With delim "," the line "a,,b" gives three
		// items and matches three names, with "" for the second.
		String[] parsedItems = StringUtils.splitPreserveAllTokens(line, delim);
		if (parsedItems.length == itemNames.length) {
			Map map = TypedMap.decorate(new HashMap(), String.class, String.class);
			// テキストファイルの一行のスペースはトリムせずにそのまま読み込む
			for (int i = 0; i < itemNames.length; i++) {
				map.put(itemNames[i], parsedItems[i]);
			}
			return map;
		} else {
			// A count mismatch, such as two fields against three names, rejects the line. The
			// message puts the joined names and their count beside the actual line and its count.
			throw new LineMalformedException(""
				+ "Expected format: <" + StringUtils.join(itemNames, delim) + ">(" + itemNames.length + ") but was: "
				+ "<" + line + ">(" + parsedItems.length + ")");
		}
	}
	
	public String getDelim() {
		return delim;
	}
	public void setDelim(String delim) {
		this.delim = delim;
	}
	public String[] getItemNames() {
		return itemNames;
	}
	public void setItemNames(String[] itemNames) {
		this.itemNames = itemNames;
	}
}
