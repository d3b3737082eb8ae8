/*
 * A Struts action that ignores its form, request and response, and forwards to the forward that
 * the mapping names "index".
 */
package jp.quadevex.webframe.example.metasearch.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * "index" フォワードへ遷移する
 */
public class IndexAction extends Action {

	/* (非 Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(
		ActionMapping mapping, 
		ActionForm form, 
		HttpServletRequest request, 
		HttpServletResponse response) {

		// findForward looks up the forward named "index" for this mapping. It returns null when no
		// such forward is configured, so the action configuration must define one.
		return mapping.findForward("index");
	}
}
