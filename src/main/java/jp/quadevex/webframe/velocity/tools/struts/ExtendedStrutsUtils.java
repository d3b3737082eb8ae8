/*
 * Builds the URL for an action in a Struts module, following the ActionServlet mapping that Struts
 * keeps in the servlet context; the only entry point is the static method.
 */
package jp.quadevex.webframe.velocity.tools.struts;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;

/**
 * モジュールを指定してアクションの URL を作成するユーティリティクラスです。
 */
public class ExtendedStrutsUtils {

	private ExtendedStrutsUtils() {
	}

	/**
	 * コンテキストパス、モジュールの接頭辞、アクションのパスから ActionServlet のマッピング
	 * (拡張子 "*.do" もしくはパス "/do/*")に従った URL を作成します。
	 * @param module モジュールの接頭辞(デフォルトモジュールは "")
	 * @param action "/" から始まるアクションのパス
	 */
	public static String getActionMappingURL(ServletContext application, HttpServletRequest request, String module, String action) {
		StringBuffer value = new StringBuffer(request.getContextPath());
		// Struts stores the servlet's URL pattern under Globals.SERVLET_KEY, and it is null when
		// none was registered.
		String servletMapping = (String) application.getAttribute(Globals.SERVLET_KEY);
		if (servletMapping != null && servletMapping.startsWith("*.")) {
			// For an extension mapping, substring(1) drops the "*", so "*.do" with module "/admin"
			// and action "/list" gives context + "/admin/list.do".
			value.append(module).append(action).append(servletMapping.substring(1));
		} else if (servletMapping != null && servletMapping.endsWith("/*")) {
			value.append(servletMapping.substring(0, servletMapping.length() - 2)).append(module).append(action);
		} else {
			value.append(module).append(action);
		}
		return value.toString();
	}
}
