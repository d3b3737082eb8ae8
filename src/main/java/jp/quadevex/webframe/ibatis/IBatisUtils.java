/*
 * Static helpers that reach into an iBATIS SqlMapClientImpl for its executor delegate and its
 * mapped statements. The map-building method walks the statement names the delegate reports and
 * resolves each one back through the client. The single-statement lookup is a thin pass-through to
 * the client.
 */
package jp.quadevex.webframe.ibatis;

import com.ibatis.sqlmap.engine.impl.SqlMapClientImpl;
import com.ibatis.sqlmap.engine.impl.SqlMapExecutorDelegate;
import com.ibatis.sqlmap.engine.mapping.statement.MappedStatement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.collections.map.TypedMap;

/**
 * iBatis のユーティリティクラス。
 */
public class IBatisUtils {

	/**
	 * SqlMapExecutorDelegate を取得する
	 * @param sqlMapClientImpl
	 * @return SqlMapExecutorDelegate オブジェクト
	 */
	public static SqlMapExecutorDelegate getSqlMapExecutorDelegate(SqlMapClientImpl sqlMapClientImpl) {
		return sqlMapClientImpl.getDelegate();
	}

	/**
	 * 保有している全ステートメントを取得します。<br>
	 * ステートメントの ID がキー、MappedStatement が値のマップを返します。<br>
	 * @param sqlMapClientImpl
	 * @return MappedStatement の集合
	 */
	public static Map getMappedStatements(SqlMapClientImpl sqlMapClientImpl) {

		// The TypedMap wrapper makes put throw IllegalArgumentException for any key that is not a
		// String or any value that is not a MappedStatement.
		Map mappedStatements = TypedMap.decorate(new HashMap(), String.class, MappedStatement.class);
		Iterator ite = sqlMapClientImpl.getDelegate().getMappedStatementNames();
		while (ite.hasNext()) {
			String mappedStatementName = (String) ite.next();
			// Each name is resolved separately through the client, so the returned map is a fresh
			// snapshot keyed by statement ID, taken at call time.
			mappedStatements.put(mappedStatementName, sqlMapClientImpl.getMappedStatement(mappedStatementName));
		}

		return mappedStatements;
	}

	/**
	 * MappedStatement を取得します。<br> 
	 * @param id
	 * @param sqlMapClientImpl
	 * @return MappedStatement
	 */
	public static MappedStatement getMappedStatement(String id, SqlMapClientImpl sqlMapClientImpl) {
		return sqlMapClientImpl.getMappedStatement(id);
	}

}
