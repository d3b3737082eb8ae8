/*
 * Adds a link-building entry point that takes a module and an action and returns a tool whose URL
 * points at that action in that module.
 */
package jp.quadevex.webframe.velocity.tools.struts;

import org.apache.velocity.tools.struts.StrutsLinkTool;

/**
 * Strutsの {@link org.apache.velocity.tools.struts.StrutsLinkTool} を拡張し、
 * モジュールとアクションを指定してURLを生成できるようにしたクラスです。
 *
 */
public class ExtendedStrutsLinkTool extends StrutsLinkTool {

    /**
     * 指定されたモジュールとアクションから ExtendedStrutsUtils でURLを作成し、
     * そのURLを持つコピーを返します。
     */
    public StrutsLinkTool setAction(String module, String action) {
        // application and request are the inherited tool fields. The URL is resolved by
        // ExtendedStrutsUtils, and copyWith leaves this tool's own link unchanged.
        return (StrutsLinkTool) copyWith(
            ExtendedStrutsUtils.getActionMappingURL(application, request, module, action));
    }
}
