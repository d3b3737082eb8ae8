/*
 * Inserts one log entry through SysLogDao, then counts the syslog rows with the same level and
 * message through a JdbcTemplate on the context's dataSource bean.
 */
package jp.quadevex.webframe.example.main.dao;

import java.util.Date;

import javax.sql.DataSource;

import jp.quadevex.metasearch.test.AbstractMetaSearchDiSpringContextTests;
import jp.quadevex.webframe.example.main.entity.SysLogBean;

import org.springframework.jdbc.core.JdbcTemplate;

public class SysLogDaoImplTest extends AbstractMetaSearchDiSpringContextTests {

	private SysLogDao sysLogDao;

	public void setSysLogDao(SysLogDao sysLogDao) {
		this.sysLogDao = sysLogDao;
	}

	public void testInsertLogWritesRow() {
		SysLogBean bean = new SysLogBean();
		bean.setLogDate(new Date());
		bean.setLevel("INFO");
		// The apostrophe must survive both the insert and the parameterized count query.
		bean.setMessage("it's a test");
		sysLogDao.insertLog(bean);

		JdbcTemplate jdbc = new JdbcTemplate((DataSource) applicationContext.getBean("dataSource"));
		// The count must be exactly 1, so a duplicate insert or an existing row with this level
		// and message fails the test.
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM syslog WHERE level = ? AND message = ?",
				new Object[] { "INFO", "it's a test" }));
	}
}
