/*
 * Static helpers that pull Struts module configurations and Tiles definitions out of an
 * ActionServlet's servlet context. Each Action overload takes the servlet from the action and
 * delegates to the ActionServlet form. Module configs are read from context attributes named by a
 * fixed key plus the module prefix, with the empty prefix for the default module. The Tiles
 * helpers first fetch the per-prefix DefinitionsFactory, failing if it is absent, and then ask it
 * for its config or for a named definition.
 */
package jp.quadevex.webframe.struts.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import org.apache.commons.collections.map.TypedMap;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.tiles.ComponentDefinition;
import org.apache.struts.tiles.DefinitionsFactory;
import org.apache.struts.tiles.DefinitionsFactoryConfig;
import org.apache.struts.tiles.DefinitionsFactoryException;
import org.apache.struts.tiles.FactoryNotFoundException;
import org.apache.struts.tiles.NoSuchDefinitionException;

public class StrutsUtils {

	/**
	 * 指定したコントローラ(Action/TilesAction)のServletContext属性に格納されている、すべてのModuleConfigを取得します。<br>
	 * @param	action	渡された場所にあるModuleConfigオブジェクトをすべて取得します
	 * @return	すべてのModuleConfigオブジェクトを含んだMap
	 */
	public static Map getModuleConfigs(Action action) {
		return getModuleConfigs(action.getServlet());
	}

	/**
	 * 指定したActionServletのServletContext属性に格納されている、すべてのModuleConfigを取得します。<br>
	 * @param	servlet	渡された場所にあるModuleConfigオブジェクトをすべて取得します
	 * @return	すべてのModuleConfigオブジェクトを含んだMap
	 */
	public static Map getModuleConfigs(ActionServlet servlet) {
		// Keys are module prefixes, such as "" for the default module or "/myModule"; values are
		// the ModuleConfig objects stored under them.
		Map moduleConfigs = TypedMap.decorate(new HashMap(), String.class, ModuleConfig.class);
	
		// デフォルトモジュールの接頭辞は空文字列
		moduleConfigs.put("", getModuleConfig("", servlet));
	
		Enumeration names = servlet.getInitParameterNames();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			// Only init parameters like "config/myModule" name extra modules. The plain "config"
			// parameter lacks the slash and does not match, and the default module is already
			// added above.
			if (name.startsWith("config/")) {
				// 'config/myModule' から「/myModule」をキーにする
				String prefix = name.substring(6);
				moduleConfigs.put(prefix, getModuleConfig(prefix, servlet));
			}
		}
	
		return moduleConfigs;
	}

	/**
	 * 指定したコントローラ(Action/TilesAction)のServletContext属性に格納されている、指定したモジュールのModuleConfigを取得します。<br>
	 * @param	prefix	Strutsモジュール名（サブプロジェクト名）
	 * @param	action	ModuleConfigの取得元となるAction
	 * @return	モジュールコンフィギュレーション
	 */
	public static ModuleConfig getModuleConfig(String prefix, Action action) {
		return getModuleConfig(prefix, action.getServlet());
	}

	/**
	 * ServletContext属性オブジェクトとして格納されたモジュールコンフィギュレーションを取得します
	 * @param	prefix	Strutsモジュール名（サブプロジェクト名）
	 * @param servlet
	 * @return モジュールコンフィギュレーション
	 */
	public static ModuleConfig getModuleConfig(String prefix, ActionServlet servlet) {
		ServletContext context = servlet.getServletContext();
		// The attribute name is the fixed key followed by the prefix, so "" reads the default
		// module and "/admin" reads that module. An unknown prefix gives null rather than an
		// exception.
		return (ModuleConfig) context.getAttribute("org.apache.struts.action.MODULE" + prefix);
	}

	/**
	 * 指定したコントローラ(Action/TilesAction)のServletContext属性に格納されているDefinitionsFactoryを取得します<br> 
	 * @param	prefix	Strutsモジュール名（サブプロジェクト名）
	 * @param	action	ServletContextの取得元となるAction
	 * @throws	FactoryNotFoundException	DefinitionsFactoryが取得できなかった場合
	 * @return	DefinitionsFactory	ComponentDefinitionの取得先となるファクトリーオブジェクト
	 */
	public static DefinitionsFactory getTilesDefinitionsFactory(String prefix, Action action, ServletRequest request) throws FactoryNotFoundException {
		ServletContext context = action.getServlet().getServletContext();
			
		// The request argument plays no part in this lookup. The factory is found only by prefix
		// among the context attributes.
		DefinitionsFactory definitionsFactory = (DefinitionsFactory) context.getAttribute("org.apache.struts.tiles.DEFINITIONS_FACTORY" + prefix);
		if (definitionsFactory != null) {
			return definitionsFactory;
		} else {
			// A missing factory becomes a FactoryNotFoundException instead of a null, so the two
			// callers below can use the result without a null check.
			throw new FactoryNotFoundException("DefinitionsFactory (prefix: " + prefix + ") not found.");
		}
	}

	/**
	 * 定義ファクトリーオブジェクトのコンフィギュレーションオブジェクトを取得します。<br>
	 * @param	prefix	Strutsモジュール名（サブプロジェクト名）
	 * @param	action	Action.getServlet() 呼び出しが可能な領域ならどこでもOK
	 * @throws FactoryNotFoundException 
	 */
	public static DefinitionsFactoryConfig getTilesDefinitionsFactoryConfig(String prefix, Action action, ServletRequest request) throws FactoryNotFoundException {
		return getTilesDefinitionsFactory(prefix, action, request).getConfig();
	}

	/**
	 * タイルに関する定義オブジェクトを取得します
	 * @param prefix Strutsモジュール名（サブプロジェクト名）
	 * @param path タイル定義名
	 * @param action Action.getServlet() 呼び出しが可能な領域ならどこでもOK
	 * @return TilesComponentDefinition オブジェクト
	 * @throws NoSuchDefinitionException タイル定義名に該当するTiles定義が見つからなかった場合
	 * @throws DefinitionsFactoryException DefinitionsFactory 自身の動作に問題が生じた場合
	 */
	public static ComponentDefinition getTilesComponentDefinition(String prefix, String path, Action action, ServletRequest request) throws NoSuchDefinitionException, DefinitionsFactoryException {
		DefinitionsFactory definitionsFactory = getTilesDefinitionsFactory(prefix, action, request);
		ServletContext context = action.getServlet().getServletContext();
		// The definition is resolved against both the request and the servlet context. A missing
		// factory surfaces here as FactoryNotFoundException, which the declared
		// DefinitionsFactoryException covers.
		return definitionsFactory.getDefinition(path, request, context);	//タイル定義ファイルに記述されたパス名
	}

}
