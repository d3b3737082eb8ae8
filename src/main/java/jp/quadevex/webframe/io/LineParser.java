package jp.quadevex.webframe.io;

import java.util.Map;

/**
 * Parses a line string and returns the result that's Map object.<br>
 * 実行されると一行の文字列を解析して Map を返します。
 */
public interface LineParser {

	/**
	 * Implementations throw LineMalformedException when the line does not fit their expected
	 * format.
	 */
	public Map parse(String line) throws LineMalformedException;
}
