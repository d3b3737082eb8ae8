/*
 * Looks up the Struts action config for the module prefix and path given as request parameters and
 * exposes it to the console's detail page. Missing parameters or lookup errors forward to failure
 * with the message.
 */
package jp.quadevex.webframe.webconsole.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.quadevex.webframe.struts.util.StrutsUtils;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.ActionConfig;
import org.apache.struts.config.ModuleConfig;

/**
 * Struts Action Config をキーにして、該当する ActionConfig の情報を表示するアクションです。
 *
 */
public class StrutsActionDetailsAction extends Action {

    /**
     * {@inheritDoc}
     */
    public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String prefix = null;
        String path = null;
        ActionConfig actionConfig = null;

        try {
            prefix = request.getParameter("prefix");
            path = request.getParameter("path");
            // Both parameters must be present, though either may be empty; otherwise this message
            // becomes errorMessage on the failure forward.
            if (prefix == null || path == null) {
                throw new IllegalArgumentException("Both prefix and path is required.");
            }

            ModuleConfig moduleConfig = StrutsUtils.getModuleConfig(prefix, this);
            // An unknown module leaves actionConfig null and still forwards to the detail page. A
            // path the module has no action for does the same, since findActionConfig then returns
            // null.
            if (moduleConfig != null) {
                actionConfig = moduleConfig.findActionConfig(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("errorMessage", e.getMessage());
            return mapping.findForward("failure");
        } finally {
            // Set on both paths; only actionConfig is exposed, not the prefix or the path.
            request.setAttribute("actionConfig", actionConfig);
        }

        return mapping.findForward("strutsActionDetails");
    }
}
