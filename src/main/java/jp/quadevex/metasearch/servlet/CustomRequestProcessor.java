/*
 * Tiles request processor whose preprocess hook returns true for every request, so Struts carries
 * on processing each one unchanged.
 */
package jp.quadevex.metasearch.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.TilesRequestProcessor;

public class CustomRequestProcessor extends TilesRequestProcessor {

    protected boolean processPreprocess(
            HttpServletRequest request,
            HttpServletResponse response) {
        return true;
    }
}
