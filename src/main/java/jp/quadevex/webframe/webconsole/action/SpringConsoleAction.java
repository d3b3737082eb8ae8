/*
 * Shows the bean holders of the Spring context and the Spring version on the console page, or
 * forwards to failure with the exception message.
 */
package jp.quadevex.webframe.webconsole.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.quadevex.webframe.springframework.util.SpringBeanHolder;
import jp.quadevex.webframe.springframework.util.SpringContextHolder;
import jp.quadevex.webframe.springframework.util.SpringUtils;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.core.SpringVersion;

/**
 * Spring Frameworkの情報を表示するアクションです。
 *
 */
public class SpringConsoleAction extends Action {

    /**
     * {@inheritDoc}
     */
    public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        SpringBeanHolder[] beanHolders = null;
        String springVersion = null;

        try {
            // Any exception while fetching the context holder or its beans goes to the failure
            // forward; the version is read only after both succeed.
            SpringContextHolder contextHolder = SpringUtils.getSpringContextHolder(this);
            beanHolders = contextHolder.getBeanHolders();
            springVersion = SpringVersion.getVersion();
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("errorMessage", e.getMessage());
            return mapping.findForward("failure");
        } finally {
            // Runs on success and failure alike; after a failure the attributes hold null or
            // whatever was set before the exception.
            request.setAttribute("beanHolders", beanHolders);
            request.setAttribute("springVersion", springVersion);
        }
        
        return mapping.findForward("springConsole");
    }
}
