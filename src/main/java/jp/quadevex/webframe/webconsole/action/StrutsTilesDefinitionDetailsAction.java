/*
 * Fetches the Tiles definitions factory config for a module prefix and the component definition
 * named by path. Both, together with the prefix, go to the console's detail page. Missing
 * parameters or lookup errors forward to failure with the message.
 */
package jp.quadevex.webframe.webconsole.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.quadevex.webframe.struts.util.StrutsUtils;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.tiles.ComponentDefinition;
import org.apache.struts.tiles.DefinitionsFactoryConfig;

/**
 * Struts Tiles Definition をキーにして、該当する ComponentDefinition の情報を表示するアクションです。
 *
 */
public class StrutsTilesDefinitionDetailsAction extends Action {

    /**
     * {@inheritDoc}
     */
    public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String prefix = null;
        String path = null;
        DefinitionsFactoryConfig config = null;
        ComponentDefinition componentDefinition = null;
        try {
            prefix = request.getParameter("prefix");
            path = request.getParameter("path");
            if (prefix == null || path == null) {
                // Either parameter may be empty; only absence fails here.
                throw new IllegalArgumentException("Both prefix and path is required.");
            }

            // The two lookups are independent. If the definition lookup throws after the config
            // lookup succeeded, the finally block still exposes the config on the failure path.
            config = StrutsUtils.getTilesDefinitionsFactoryConfig(prefix, this, request);
            componentDefinition = StrutsUtils.getTilesComponentDefinition(prefix, path, this, request);

        } catch (Exception e) {
            e.printStackTrace();
            request.setAttribute("errorMessage", e.getMessage());
            return mapping.findForward("failure");
        } finally {
            // Runs on both paths, so the prefix reaches the page even when validation fails.
            request.setAttribute("prefix", prefix);
            request.setAttribute("config", config);
            request.setAttribute("componentDefinition", componentDefinition);
        }

        return mapping.findForward("strutsTilesDefinitionDetails");
    }
}
