/*
 * Data access contract for storing one system log record.
 */
package jp.quadevex.webframe.example.main.dao;

import jp.quadevex.webframe.example.main.entity.SysLogBean;

import org.springframework.dao.DataAccessException;

/**
 * Failures surface as Spring's unchecked DataAccessException.
 */
public interface SysLogDao {

	void insertLog(SysLogBean bean) throws DataAccessException;

}
