/*
 * Extends the Tiles request processor so that its preprocessing hook returns true, letting every
 * request go on to normal Struts handling.
 */
package jp.quadevex.webframe.example.main.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.TilesRequestProcessor;

public class CustomRequestProcessor extends TilesRequestProcessor {

	/** 前処理は行わず、常に処理を続行させる */
	protected boolean processPreprocess(
			HttpServletRequest request, 
			HttpServletResponse response) {
		return true;
	}
}
