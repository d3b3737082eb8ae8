/*
 * Reads a page file through the parent loader, then replaces the title with the page name
 * recovered from the hex file name, decoded with pageNameEncodingCharset, which is EUC-JP unless
 * set. buildIdentifier encodes that title, so it belongs after loadFile.
 */
package jp.quadevex.webframe.compass.entity;

import java.io.File;
import java.net.URLEncoder;

/**
 * PukiWiki のページファイルを保存する ValueObject です。
 * ページファイル名はページ名を pageNameEncodingCharset でバイト列にして大文字の16進で表したものに ".txt" を付けたものです。
 */
public abstract class PukiWikiBean extends GenericTextFileEntity {

	private String pageNameEncodingCharset = "EUC-JP";

	public String getPageNameEncodingCharset() {
		return pageNameEncodingCharset;
	}

	public void setPageNameEncodingCharset(String pageNameEncodingCharset) {
		this.pageNameEncodingCharset = pageNameEncodingCharset;
	}

	/**
	 * ページファイルを読み込み、タイトルにはファイル名の持つページ名を設定します。
	 */
	public void loadFile(File file, String encoding, int maxSize) {
		super.loadFile(file, encoding, maxSize);
		// Everything before the last dot is read two hex digits per byte, so "4142.txt" gives the
		// bytes 0x41 and 0x42. An odd trailing digit is dropped.
		String hex = file.getName().substring(0, file.getName().lastIndexOf('.'));
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		try {
			// If the charset is unsupported, the title keeps the file name set by the parent.
			setTitle(new String(bytes, pageNameEncodingCharset));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ページ名を pageNameEncodingCharset で URL エンコードして識別子を組み立てる
	 */
	public void buildIdentifier() {
		try {
			setIdentifier(getResourceContext() + URLEncoder.encode(getTitle(), pageNameEncodingCharset));
		} catch (Exception e) {
			setIdentifier(null);
			e.printStackTrace();
		}
	}

}
