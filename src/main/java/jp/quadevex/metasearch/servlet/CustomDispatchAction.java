/*
 * Struts dispatch action that sends a request to one of its methods, chosen by the dispatch
 * parameter set on the action mapping. Each method ignores the form and the request and returns
 * the mapping forward of the same name, so the page shown is decided by configuration.
 */
package jp.quadevex.metasearch.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.web.struts.DispatchActionSupport;

public class CustomDispatchAction extends DispatchActionSupport {

    public ActionForward about(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
        // Null if the mapping defines no forward named about.
        return mapping.findForward("about");
    }

    public ActionForward license(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) {
        return mapping.findForward("license");
    }
}
