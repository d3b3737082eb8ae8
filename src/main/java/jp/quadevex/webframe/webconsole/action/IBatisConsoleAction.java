/*
 * Looks up the Spring bean named sqlMapClient and exposes its iBATIS executor delegate and mapped
 * statements as request attributes for the console page. When the lookup fails, it forwards to
 * failure with the exception message.
 */
package jp.quadevex.webframe.webconsole.action;

import com.ibatis.sqlmap.engine.impl.SqlMapClientImpl;
import com.ibatis.sqlmap.engine.impl.SqlMapExecutorDelegate;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.quadevex.webframe.ibatis.IBatisUtils;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.web.struts.ActionSupport;

/**
 * iBATISの情報を表示するアクションです。
 *
 */
public class IBatisConsoleAction extends ActionSupport {

    /**
     * {@inheritDoc}
     */
    public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        SqlMapExecutorDelegate delegate = null;
        Map mappedStatements = null;

        try {
            // The bean must be a SqlMapClientImpl; any other type throws ClassCastException and
            // takes the failure forward.
            SqlMapClientImpl sqlMapClientImpl = (SqlMapClientImpl) getWebApplicationContext().getBean("sqlMapClient");

            delegate = IBatisUtils.getSqlMapExecutorDelegate(sqlMapClientImpl);
            mappedStatements = IBatisUtils.getMappedStatements(sqlMapClientImpl);

        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("errorMessage", e.getMessage());
            return mapping.findForward("failure");
        } finally {
            // The finally block runs on both paths. On failure the attributes are set to whatever
            // was obtained before the exception, possibly null.
            request.setAttribute("delegate", delegate);
            request.setAttribute("mappedStatements", mappedStatements);
        }

        return mapping.findForward("iBatisConsole");
    }
}
