package jp.quadevex.webframe.io;

import java.io.File;

/**
 * テキストファイルの内容を遍歴・検索するメソッドを提供します。
 * テキストファイルの「行」(改行文字で区切られた文字列)単位で処理を行います。
 */
public interface FileScanner {

	/**
	 * 指定したパスに存在するテキストファイルの内容を指定したエンコーディングで読み込み、
	 * 一行ずつ consumer に判断させながら遍歴します。
	 * @param filePath 遍歴するファイルのパス
	 * @param charset ファイルの文字エンコーディング
	 * @throws ScanAbortException consumer 側にてスキャン処理の継続に支障が生じたことを示す
	 */
	public void scan(String filePath, String charset) throws ScanAbortException;
	
	/**
	 * 指定したパスに存在するテキストファイル (java.io.File) の内容を指定したエンコーディングで読み込み、
	 * 一行ずつ consumer に判断させながら遍歴します。
	 * @param file 遍歴するファイル
	 * @param charset ファイルの文字エンコーディング
	 * @throws ScanAbortException consumer 側にてスキャン処理の継続に支障が生じたことを示す
	 */
	public void scan(File file, String charset) throws ScanAbortException;

}
