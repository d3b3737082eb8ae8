/*
 * Tests a servlet filter that chooses a response language from a request parameter, a session
 * attribute or the request locale, and uses a configured default when the choice is not among the
 * accepted languages. setUp builds every mock from the inherited mocksControl and configures the
 * filter through its setters. testDoFilter then runs six scenarios in turn, each resetting the
 * control, recording the expected calls, replaying, invoking doFilter and verifying. In every
 * scenario the filter is expected to set the response locale and content type, store the locale in
 * the session under the Struts Globals.LOCALE_KEY, and pass the same request and response down the
 * chain.
 */
package jp.quadevex.webframe.web.filter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.quadevex.webframe.test.AbstractEasyMockTestCase;

import org.apache.struts.Globals;
import org.easymock.EasyMock;

public class LocaleFilterTest extends AbstractEasyMockTestCase {

    /**
     * Serves both as the request parameter name and as the session attribute key under which the
     * chosen language is kept, as the first scenario's expected setAttribute(langParameter, "ja")
     * shows.
     */
    private String langParameter = "lang";
    
    /**
     * Only these language codes are kept; the "unknown" parameter and the "eo" request locale are
     * both replaced by defaultLanguage.
     */
    private String acceptableLanguages[] = {"en", "ja"};
    
    private String defaultLanguage = "en";
    
    /**
     * Expected to reach setContentType unchanged in all six scenarios, whatever language is
     * chosen.
     */
    private String defaultContentType = "text/html;charset=UTF-8";

    private HttpServletRequest requestMock = null;
    
    private HttpServletResponse responseMock = null;

    private HttpSession sessionMock = null;
    
    private FilterChain filterChainMock = null;
    
    private LocaleFilter localeFilter = null;
    
    /**
     * Creating all four mocks from one control lets a single reset, replay and verify cover the
     * request, response, session and chain together.
     */
    protected void setUp() throws Exception {
        super.setUp();
        this.requestMock = this.mocksControl.createMock(HttpServletRequest.class);
        this.responseMock = this.mocksControl.createMock(HttpServletResponse.class);
        this.filterChainMock = this.mocksControl.createMock(FilterChain.class);
        this.sessionMock = this.mocksControl.createMock(HttpSession.class);
        
        this.localeFilter = new LocaleFilter();
        this.localeFilter.setLangParameter(this.langParameter);
        this.localeFilter.setAcceptableLanguages(this.acceptableLanguages);
        this.localeFilter.setDefaultLanguage(this.defaultLanguage);
        this.localeFilter.setDefaultContentType(this.defaultContentType);
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testInit() {
    }

    public void testDoFilter() throws Exception {

        // In the case with parameter lang
        this.mocksControl.reset();
        // Void methods called before replay, such as setAttribute and setLocale below, are
        // recorded as expected calls rather than executed.
        EasyMock.expect(this.requestMock.getSession()).andReturn(this.sessionMock);
        Map parameterMapMock = new HashMap();
        parameterMapMock.put(this.langParameter, "ja");
        EasyMock.expect(this.requestMock.getParameterMap()).andReturn(parameterMapMock);
        EasyMock.expect(this.requestMock.getParameter(this.langParameter)).andReturn("ja");
        this.sessionMock.setAttribute(langParameter, "ja");
        // EasyMock matches arguments with equals, so a freshly built Locale("ja") matches the
        // instance the filter creates.
        this.responseMock.setLocale(new Locale("ja"));
        this.responseMock.setContentType(this.defaultContentType);
        this.sessionMock.setAttribute(Globals.LOCALE_KEY, new Locale("ja"));
        this.filterChainMock.doFilter(this.requestMock, this.responseMock);
        // After replay, any call not recorded above fails at once, and verify fails if a recorded
        // call was never made.
        this.mocksControl.replay();
        this.localeFilter.doFilter(this.requestMock, this.responseMock, this.filterChainMock);
        this.mocksControl.verify();
        
        // In the case with non-acceptable parameter lang
        this.mocksControl.reset();
        EasyMock.expect(this.requestMock.getSession()).andReturn(this.sessionMock);
        parameterMapMock = new HashMap();
        parameterMapMock.put(this.langParameter, "unknown");
        EasyMock.expect(this.requestMock.getParameterMap()).andReturn(parameterMapMock);
        EasyMock.expect(this.requestMock.getParameter(this.langParameter)).andReturn("unknown");
        // "unknown" is not in acceptableLanguages, so the session is expected to receive
        // defaultLanguage "en" rather than the raw parameter.
        this.sessionMock.setAttribute(langParameter, this.defaultLanguage);
        this.responseMock.setLocale(new Locale(this.defaultLanguage));
        this.responseMock.setContentType(this.defaultContentType);
        this.sessionMock.setAttribute(Globals.LOCALE_KEY, new Locale(this.defaultLanguage));
        this.filterChainMock.doFilter(this.requestMock, this.responseMock);
        this.mocksControl.replay();
        this.localeFilter.doFilter(this.requestMock, this.responseMock, this.filterChainMock);
        this.mocksControl.verify();
        
        // In the case without parameter but lang session attribute
        this.mocksControl.reset();
        EasyMock.expect(this.requestMock.getSession()).andReturn(this.sessionMock);
        // Clearing the reused map makes it empty, meaning no lang parameter; getParameter is not
        // recorded here, so the filter must not call it.
        parameterMapMock.clear();
        EasyMock.expect(this.requestMock.getParameterMap()).andReturn(parameterMapMock);
        // The filter is expected to read the session attribute exactly twice, and no
        // setAttribute(langParameter, ...) is recorded, so the stored value must be left as it is.
        EasyMock.expect(this.sessionMock.getAttribute(this.langParameter)).andReturn("ja").times(2);
        this.responseMock.setLocale(new Locale("ja"));
        this.responseMock.setContentType(this.defaultContentType);
        this.sessionMock.setAttribute(Globals.LOCALE_KEY, new Locale("ja"));
        this.filterChainMock.doFilter(this.requestMock, this.responseMock);
        this.mocksControl.replay();
        this.localeFilter.doFilter(this.requestMock, this.responseMock, this.filterChainMock);
        this.mocksControl.verify();

        // In the case without parameter but request Locale
        this.mocksControl.reset();
        EasyMock.expect(this.requestMock.getSession()).andReturn(this.sessionMock);
        parameterMapMock.clear();
        EasyMock.expect(this.requestMock.getParameterMap()).andReturn(parameterMapMock);
        EasyMock.expect(this.sessionMock.getAttribute(this.langParameter)).andReturn(null);
        // Locale("ja", "JP") is not equal to Locale("ja"), so the expected setLocale(new
        // Locale("ja")) below requires the filter to drop the country and keep only the language.
        Locale localeMock = new Locale("ja", "JP");
        EasyMock.expect(this.requestMock.getLocale()).andReturn(localeMock);
        this.responseMock.setLocale(new Locale("ja"));
        this.responseMock.setContentType(this.defaultContentType);
        this.sessionMock.setAttribute(Globals.LOCALE_KEY, new Locale("ja"));
        this.filterChainMock.doFilter(this.requestMock, this.responseMock);
        this.mocksControl.replay();
        this.localeFilter.doFilter(this.requestMock, this.responseMock, this.filterChainMock);
        this.mocksControl.verify();

        // In the case without parameter but non-acceptable request Locale, falling back to default language
        this.mocksControl.reset();
        EasyMock.expect(this.requestMock.getSession()).andReturn(this.sessionMock);
        parameterMapMock.clear();
        EasyMock.expect(this.requestMock.getParameterMap()).andReturn(parameterMapMock);
        EasyMock.expect(this.sessionMock.getAttribute(this.langParameter)).andReturn(null);
        // "eo" is absent from acceptableLanguages, so the expected locale falls back to
        // Locale("en") even though a request locale exists.
        localeMock = new Locale("eo", "JP");
        EasyMock.expect(this.requestMock.getLocale()).andReturn(localeMock);
        this.responseMock.setLocale(new Locale(this.defaultLanguage));
        this.responseMock.setContentType(this.defaultContentType);
        this.sessionMock.setAttribute(Globals.LOCALE_KEY, new Locale(this.defaultLanguage));
        this.filterChainMock.doFilter(this.requestMock, this.responseMock);
        this.mocksControl.replay();
        this.localeFilter.doFilter(this.requestMock, this.responseMock, this.filterChainMock);
        this.mocksControl.verify();
        
        // In the case without parameter and no session attribute and no request Locale
        this.mocksControl.reset();
        EasyMock.expect(this.requestMock.getSession()).andReturn(this.sessionMock);
        parameterMapMock.clear();
        EasyMock.expect(this.requestMock.getParameterMap()).andReturn(parameterMapMock);
        EasyMock.expect(this.sessionMock.getAttribute(this.langParameter)).andReturn(null);
        // A null request locale must not make the filter throw; it is expected to fall back to the
        // default language just as in the previous case.
        localeMock = null;
        EasyMock.expect(this.requestMock.getLocale()).andReturn(localeMock);
        this.responseMock.setLocale(new Locale(this.defaultLanguage));
        this.responseMock.setContentType(this.defaultContentType);
        this.sessionMock.setAttribute(Globals.LOCALE_KEY, new Locale(this.defaultLanguage));
        this.filterChainMock.doFilter(this.requestMock, this.responseMock);
        this.mocksControl.replay();
        // The final scenario still expects the chain call, so the request is passed on even when
        // no language source is available.
        this.localeFilter.doFilter(this.requestMock, this.responseMock, this.filterChainMock);
        this.mocksControl.verify();
        
    }

    public void testDestroy() {
    }

}
