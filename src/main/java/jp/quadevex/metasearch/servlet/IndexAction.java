/*
 * Struts action that ignores the form and the request and always returns the mapping's index
 * forward, leaving the choice of view to configuration.
 */
package jp.quadevex.metasearch.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class IndexAction extends Action {

    public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {

        // Null if no forward named index is configured.
        return mapping.findForward("index");
    }

}
