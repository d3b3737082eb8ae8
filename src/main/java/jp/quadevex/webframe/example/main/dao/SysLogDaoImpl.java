/*
 * Stores log records through iBATIS using Spring's SqlMapClientTemplate; an SqlMapClient must be
 * injected before use.
 */
package jp.quadevex.webframe.example.main.dao;

import jp.quadevex.webframe.example.main.entity.SysLogBean;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SysLogDaoImpl extends SqlMapClientDaoSupport implements SysLogDao {

	/* (非 Javadoc)
	 * @see jp.quadevex.webframe.example.main.dao.SysLogDao#insertLog(jp.quadevex.webframe.example.main.entity.SysLogBean)
	 */
	public void insertLog(SysLogBean bean) throws DataAccessException {
		// Runs the mapped statement "syslog.insertLog" with the bean as its parameter object.
		getSqlMapClientTemplate().insert("syslog.insertLog", bean);
	}

}
