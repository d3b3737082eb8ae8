/*
 * Forwards straight to the console index page through the mapping's index forward, without reading
 * the request or the form.
 */
package jp.quadevex.webframe.webconsole.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Webコンソールのインデックスを表示します。
 *
 */
public class IndexAction extends Action {

    /**
     * {@inheritDoc}
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        return mapping.findForward("index");
    }
}
