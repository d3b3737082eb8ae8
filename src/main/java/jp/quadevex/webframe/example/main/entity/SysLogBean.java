/*
 * Holds one log row as three independent properties with no defaults or validation, so each getter
 * returns null until its setter is called.
 */
package jp.quadevex.webframe.example.main.entity;

import java.util.Date;

/**
 * syslog テーブルの一行(ログ日時、レベル、メッセージ)を表す ValueObject
 */
public class SysLogBean {

	private Date logDate;
	private String level;
	private String message;

	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
