package jp.quadevex.webframe.io;

/**
 * テキストファイルの行を受け取って、内容に基づいて決められた処理を実行します。
 */
public interface LineConsumer {

	/**
	 * execute する
	 * @param line スキャン対象ファイルの現在行
	 * @throws ScanAbortException スキャン処理の続行に支障が生じたことを示す
	 */
	public void consume(FileLine line) throws ScanAbortException;
}
