/*
 * Lists the Spring beans whose type matches the typeName request parameter for the console's type
 * detail page. A missing parameter or a lookup error forwards to failure with the message.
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

/**
 * Spring Bean Type をキーにして、該当するBean の情報を表示するアクションです。
 *
 */
public class SpringTypeDetailsAction extends Action {

    /**
     * {@inheritDoc}
     */
    public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String typeName = null;
        SpringBeanHolder[] beanHolders = null;

        try {
            // The context holder is fetched before the parameter is checked, so a context problem
            // is reported even when typeName is absent.
            SpringContextHolder contextHolder = SpringUtils.getSpringContextHolder(this);
            typeName = request.getParameter("typeName");
            if (typeName == null) {
                // A missing parameter takes the same failure path as lookup errors, with this text
                // as errorMessage. An empty string passes the check.
                throw new IllegalArgumentException("typeName is required.");
            }
            
            beanHolders = contextHolder.getBeanHoldersForType(typeName);
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("errorMessage", e.getMessage());
            return mapping.findForward("failure");
        } finally {
            // typeName is passed back on failure too, so the page can show which type was
            // requested.
            request.setAttribute("typeName", typeName);
            request.setAttribute("beanHolders", beanHolders);
        }

        return mapping.findForward("springTypeDetails");
    }
}
