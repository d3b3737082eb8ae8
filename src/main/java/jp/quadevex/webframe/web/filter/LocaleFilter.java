/*
 * Picks one locale per request and applies it to the response and to the session attribute Struts
 * reads. doFilter first turns the configured acceptable and default locale strings into Locale
 * objects. It then takes the locale from the request parameter, the session, the request locale or
 * the default, in that order. Parameter and header values are matched against the acceptable list
 * by the resolveAvailableLocale overloads, with the default as fallback. Once defaultLocale has
 * been parsed, the strings are not read again, so changing them through the setters after that has
 * no effect.
 */
package jp.quadevex.webframe.web.filter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.LocaleUtils;

/**
 * リクエストに応じてアプリで利用するロケールを決定し、LocaleAwareなフレームワーク(Velocity,Struts等)の
 * コンポーネントをサポートします。
 * <p>
 * リクエストパラメータ(既定では"lang")が指定されている場合、対応するロケールが最優先で採用され、
 * セッションに保持されます。その後の同じセッション中のリクエストでは、保持されたロケールが使われます。
 * <p>
 * パラメータもセッション内の値も無い場合、リクエストのロケール(Accept-Language)を参照します。
 * 許容可能なロケールのうち言語と国が一致するものを優先し、次に言語のみ一致するものを採用します。
 * 解決できない場合は<b>defaultLocale</b>でリクエストを実行します。
 * <p>
 * 決定したロケールはレスポンスに設定され、Strutsが参照するセッション属性にも格納されます。
 */
public class LocaleFilter implements Filter {
//フィルタ設定値
    /** ロケール文字列を指定するリクエストパラメータ名(セッション属性名としても使用) */
    private String localeParameter = "lang";

    /** 許容可能言語文字列 */
    private String[] acceptableLocaleStrings = new String[0];

    /** 許容可能言語Localeのlist */
    private List acceptableLocales = null;

    /** デフォルトのロケール文字列 */
    private String defaultLocaleString = null;

    /** 既定ロケール */
    private Locale defaultLocale = null;

    /** 標準的なcontent-type */
    private String defaultContentType = "text/html;charset=UTF-8";

//初期化
    /**
     * 属性acceptableLanguages内容からオブジェクトに変換してList保持したり、
     * defaultLocaleを確定.<br>
     * その間に不正文字列を入れられた場合は例外が飛ぶが、現在は許容します。
     */
    protected void initLocales() {
        // The list is rebuilt from scratch on each call and replaces the old one only when
        // complete, so a concurrent request never reads a partial list. A malformed string makes
        // LocaleUtils.toLocale throw IllegalArgumentException out of doFilter. A null default
        // string leaves defaultLocale null, so doFilter repeats this on every request.
        List locales = new ArrayList();
        for (int i = 0; i < acceptableLocaleStrings.length; i++) {
            locales.add(LocaleUtils.toLocale(acceptableLocaleStrings[i]));
        }
        acceptableLocales = locales;
        defaultLocale = LocaleUtils.toLocale(defaultLocaleString);
    }

//現在のロケール解決
    /**
     * 設定周りからロケールを解決.<br>
     * @param userLocaleString 現リクエストからロケール文字列
     * @return 解決されたロケール(サーバ設定値か初期値)
     */
    protected Locale resolveAvailableLocale(String userLocaleString) {
        // A string LocaleUtils rejects throws, and the exception is swallowed so the request falls
        // back to defaultLocale instead of failing. A null string parses to null and resolves to
        // the default through the other overload.
        try {
            return resolveAvailableLocale(LocaleUtils.toLocale(userLocaleString));
        } catch (Exception e) {
        }
        return defaultLocale;
    }

    /**
     * Accept-Language設定から現在のリクエストのロケールを解決.<br>
     * @param userLocale ユーザリクエストから得たロケール
     * @return 解決されたロケール(サーバ設定値か初期値)
     */
    protected Locale resolveAvailableLocale(Locale userLocale) {
        // An exact language-and-country match anywhere in the list wins; otherwise the first
        // language-only match in list order is used. Example: with the list ja_JP, en_US, en_GB,
        // user en_GB gives en_GB, user en_AU gives en_US and user fr_FR gives defaultLocale.
        List languageMatchedLocales = new ArrayList();
        if (userLocale != null) {
            String userLanguage = userLocale.getLanguage();
            String userCountry = userLocale.getCountry();
            // Relies on initLocales having run; before that the list is null.
            for (Iterator ite = acceptableLocales.iterator(); ite.hasNext();) {
                Locale acceptableLocale = (Locale) ite.next();
                if (acceptableLocale.getLanguage().equals(userLanguage)) {
                    if (acceptableLocale.getCountry().equals(userCountry)) {
                        return acceptableLocale; //言語と国が一致
                    } else {
                        languageMatchedLocales.add(acceptableLocale); //言語のみ一致
                    }
                }
            }
            if (!languageMatchedLocales.isEmpty()) {
                return (Locale) languageMatchedLocales.get(0);
            }
        }
        return defaultLocale; //解決できない場合はデフォルト
    }

////////////////////////////////////////////////
//Filter Methods
////////////////////////////////////////////////
    public void init(FilterConfig config) throws ServletException {
    }

    /**
     * リクエストに応じたロケールを決定し、レスポンスとセッションに設定します。
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {

        // Parsing is done on the first request, not in init, so the setters can supply the strings
        // first.
        if (acceptableLocales == null || defaultLocale == null) {
            initLocales();
        }

        // getSession() creates a session if none exists, because the chosen locale is kept there.
        HttpSession session = ((HttpServletRequest) request).getSession();

        Locale headerLocale = null; //ユーザーのAccept-Language
        Locale appLocale = null; //アプリロケール

//アプリ用ロケール決定
        if (request.getParameterMap().containsKey(localeParameter)) {
//アプリ用ロケールの変更
            appLocale =
                resolveAvailableLocale(
                    request.getParameter(localeParameter)); //明示的にパラメータ指定
            // The parameter counts when present with any value, even an empty one. The resolved
            // locale, which may be the default, replaces the session choice for later requests.
            session.setAttribute(localeParameter, appLocale);
        } else if (session.getAttribute(localeParameter) != null) {
            // A session value was resolved on an earlier request, so it is used as is, without
            // matching it against the list again.
            appLocale = (Locale) session.getAttribute(localeParameter); //セッション内セット済みの値を順守
        } else if ((headerLocale = request.getLocale()) != null) {
//ヘッダーからロケールを取得して変更
            appLocale = resolveAvailableLocale(headerLocale);
        } else {
            appLocale = defaultLocale;
        }

        response.setLocale(appLocale);

        // The content type carries an explicit charset, so it sets the response encoding no matter
        // which locale was set just before.
        response.setContentType(defaultContentType);

//Strutsが参照するロケールを設定
        session.setAttribute("org.apache.struts.action.LOCALE", appLocale);

        // Locale and session attributes are set before the chain runs, so downstream components
        // see them.
        chain.doFilter(request, response); //connect to next filter
    }

    public void destroy() {
    }

    /**
     * ロケールを指定するリクエストパラメータ名を設定します。
     */
    public void setLocaleParameter(String localeParameter) {
        this.localeParameter = localeParameter;
    }

    /**
     * Same effect as setLocaleParameter; the other final setters below alias their neighbours in
     * the same way.
     */
    public final void setLangParameter(String langParameter) {
        this.localeParameter = langParameter;
    }

    /**
     * 許容可能なロケール文字列を格納します。
     * @param acceptableLocaleStrings 有効とするロケール文字列の配列
     */
    public void setAcceptableLocales(String[] acceptableLocaleStrings) {
        this.acceptableLocaleStrings = acceptableLocaleStrings;
    }

    public final void setAcceptableLanguages(String[] acceptableLanguages) {
        this.acceptableLocaleStrings = acceptableLanguages;
    }

    /**
     * デフォルトのロケール文字列を格納します。
     * @param defaultLocaleString デフォルトのロケール文字列
     */
    public void setDefaultLocale(String defaultLocaleString) {
        this.defaultLocaleString = defaultLocaleString;
    }

    public final void setDefaultLanguage(String defaultLanguage) {
        this.defaultLocaleString = defaultLanguage;
    }

    /**
     * レスポンスに設定するデフォルトのcontent-typeを格納します。
     * @param defaultContentType デフォルトのcontent-type
     */
    public final void setDefaultContentType(String defaultContentType) {
        this.defaultContentType = defaultContentType;
    }

}
