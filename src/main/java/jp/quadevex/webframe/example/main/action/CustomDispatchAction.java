/*
 * Struts dispatch action with Spring support: the request parameter named in the mapping selects
 * which public method runs, and about and license each return the mapping's forward of the same
 * name.
 */
package jp.quadevex.webframe.example.main.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.web.struts.DispatchActionSupport;

public class CustomDispatchAction extends DispatchActionSupport {
	public ActionForward about(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		return mapping.findForward("about");
	}

	public ActionForward license(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		return mapping.findForward("license");
	}

}
