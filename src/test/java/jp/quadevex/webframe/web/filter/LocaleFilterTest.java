/*
 * Drives LocaleFilter.doFilter through each way it can settle on a locale, using a mocked request,
 * response, session and filter chain from the inherited mocksControl. The filter is configured
 * with a lang request parameter, acceptable languages en and ja, English as default and a fixed
 * content type. Each scenario resets the mocks, records the calls the filter must make, replays,
 * runs doFilter and verifies. The precedence shown is: an acceptable request parameter, then a
 * locale stored in the session, then the client locale's language if acceptable, then the default.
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

import org.easymock.EasyMock;

/**
 * Test case for LocaleFilter.
 *  
 */
public class LocaleFilterTest extends AbstractEasyMockTestCase {

	private String langParameter = "lang";
	/**
	 * Entries are bare language codes, so a client locale such as ja_JP is matched by its language
	 * part only.
	 */
	private String[] acceptableLanguages = { "en", "ja" };
	private String defaultLanguage = "en";
	private String defaultContentType = "text/html;charset=UTF-8";

	private HttpServletRequest requestMock = null;
	private HttpServletResponse responseMock = null;
	private HttpSession sessionMock = null;
	private FilterChain filterChainMock = null;

	/**
	 * Created fresh in setUp and configured through setters alone; init is never called on it.
	 */
	private LocaleFilter localeFilter = null;

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {

		super.setUp();

		// Define mock objects.
		requestMock = mocksControl.createMock(
				HttpServletRequest.class);
		responseMock = mocksControl.createMock(
				HttpServletResponse.class);
		filterChainMock = mocksControl.createMock(
				FilterChain.class);
		sessionMock = mocksControl.createMock(HttpSession.class);

		// Generate instance.
		localeFilter = new LocaleFilter();
		localeFilter.setLangParameter(langParameter);
		localeFilter.setAcceptableLanguages(acceptableLanguages);
		localeFilter.setDefaultLanguage(defaultLanguage);
		localeFilter.setDefaultContentType(defaultContentType);

	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Can not test Filter.init().
	 *
	 */
	public void testInit() {}

	/**
	 * Test case for doFilter().
	 *  
	 */
	public void testDoFilter() throws Exception {

		// Test when language parameter is sent and the language is acceptable.
		mocksControl.reset();
		EasyMock.expect(requestMock.getSession()).andReturn(sessionMock);
		Map parameterMapMock = new HashMap();
		parameterMapMock.put(langParameter, "ja");
		// When the lang parameter is present the filter consults both the parameter map and
		// getParameter for its value.
		EasyMock.expect(requestMock.getParameterMap()).andReturn(parameterMapMock);
		EasyMock.expect(requestMock.getParameter(langParameter)).andReturn("ja");
		// An accepted choice is stored in the session under the parameter name, then applied to
		// the response and mirrored into the Struts locale session attribute.
		sessionMock.setAttribute(langParameter, new Locale("ja"));
		responseMock.setLocale(new Locale("ja"));
		// The content type is set to the configured default in every scenario, whichever language
		// is chosen.
		responseMock.setContentType(defaultContentType);
		sessionMock.setAttribute(
				"org.apache.struts.action.LOCALE",
				new Locale("ja"));
		// Each scenario ends by passing the same request and response on to the chain, so none of
		// these cases blocks the request.
		filterChainMock.doFilter(requestMock, responseMock);
		mocksControl.replay();
		localeFilter.doFilter(requestMock, responseMock, filterChainMock);
		mocksControl.verify();

		// Test when language parameter is sent and the language is unknown.
		mocksControl.reset();
		EasyMock.expect(requestMock.getSession()).andReturn(sessionMock);
		parameterMapMock = new HashMap();
		parameterMapMock.put(langParameter, "unknown");
		EasyMock.expect(requestMock.getParameterMap()).andReturn(parameterMapMock);
		EasyMock.expect(requestMock.getParameter(langParameter)).andReturn("unknown");
		// An unrecognised value such as "unknown" falls back to the default language, and that
		// default is still stored in the session as if chosen.
		sessionMock.setAttribute(langParameter, new Locale(defaultLanguage));
		responseMock.setLocale(new Locale(defaultLanguage));
		responseMock.setContentType(defaultContentType);
		sessionMock.setAttribute(
				"org.apache.struts.action.LOCALE",
				new Locale(defaultLanguage));
		filterChainMock.doFilter(requestMock, responseMock);
		mocksControl.replay();
		localeFilter.doFilter(requestMock, responseMock, filterChainMock);
		mocksControl.verify();

		// Test when request parameter is not sent and previous language is
		// defined.
		mocksControl.reset();
		EasyMock.expect(requestMock.getSession()).andReturn(sessionMock);
		// The map object from the previous scenario is reused, so clearing it simulates a request
		// with no parameters at all.
		parameterMapMock.clear();
		EasyMock.expect(requestMock.getParameterMap()).andReturn(parameterMapMock);
		// The stored session locale is read twice, and no session write under the lang key is
		// recorded, unlike the parameter cases.
		EasyMock.expect(sessionMock.getAttribute(langParameter)).andReturn(
				new Locale("ja")).times(2);
		responseMock.setLocale(new Locale("ja"));
		responseMock.setContentType(defaultContentType);
		sessionMock.setAttribute(
				"org.apache.struts.action.LOCALE",
				new Locale("ja"));
		filterChainMock.doFilter(requestMock, responseMock);
		mocksControl.replay();
		localeFilter.doFilter(requestMock, responseMock, filterChainMock);
		mocksControl.verify();

		// Test when request parameter is not sent and previous language is not
		// defined and client locale is enabled in list.
		mocksControl.reset();
		EasyMock.expect(requestMock.getSession()).andReturn(sessionMock);
		parameterMapMock.clear();
		EasyMock.expect(requestMock.getParameterMap()).andReturn(parameterMapMock);
		EasyMock.expect(sessionMock.getAttribute(langParameter)).andReturn(null);
		// ja_JP is cut down to its language, so the response and the Struts attribute get plain
		// ja; no session write under the lang key is recorded.
		Locale localeMock = new Locale("ja", "JP");
		EasyMock.expect(requestMock.getLocale()).andReturn(localeMock);
		responseMock.setLocale(new Locale("ja"));
		responseMock.setContentType(defaultContentType);
		sessionMock.setAttribute(
				"org.apache.struts.action.LOCALE",
				new Locale("ja"));
		filterChainMock.doFilter(requestMock, responseMock);
		mocksControl.replay();
		localeFilter.doFilter(requestMock, responseMock, filterChainMock);
		mocksControl.verify();

		// Test when request parameter is not sent and previous language is not
		// defined and client locale is not enabled.
		mocksControl.reset();
		EasyMock.expect(requestMock.getSession()).andReturn(sessionMock);
		parameterMapMock.clear();
		EasyMock.expect(requestMock.getParameterMap()).andReturn(parameterMapMock);
		EasyMock.expect(sessionMock.getAttribute(langParameter)).andReturn(null);
		// The eo language is outside the acceptable list, so the default English locale is used
		// even though the country part is JP.
		localeMock = new Locale("eo", "JP");
		EasyMock.expect(requestMock.getLocale()).andReturn(localeMock);
		responseMock.setLocale(new Locale(defaultLanguage));
		responseMock.setContentType(defaultContentType);
		sessionMock.setAttribute(
				"org.apache.struts.action.LOCALE",
				new Locale(defaultLanguage));
		filterChainMock.doFilter(requestMock, responseMock);
		mocksControl.replay();
		localeFilter.doFilter(requestMock, responseMock, filterChainMock);
		mocksControl.verify();

		// Test when request locale is not defined.
		mocksControl.reset();
		EasyMock.expect(requestMock.getSession()).andReturn(sessionMock);
		parameterMapMock.clear();
		EasyMock.expect(requestMock.getParameterMap()).andReturn(parameterMapMock);
		EasyMock.expect(sessionMock.getAttribute(langParameter)).andReturn(null);
		// A null client locale must be handled without failure; the filter falls back to the
		// default language just as for an unacceptable one.
		localeMock = null;
		EasyMock.expect(requestMock.getLocale()).andReturn(localeMock);
		responseMock.setLocale(new Locale(defaultLanguage));
		responseMock.setContentType(defaultContentType);
		sessionMock.setAttribute(
				"org.apache.struts.action.LOCALE",
				new Locale(defaultLanguage));
		filterChainMock.doFilter(requestMock, responseMock);
		mocksControl.replay();
		localeFilter.doFilter(requestMock, responseMock, filterChainMock);
		mocksControl.verify();
	}

	/**
	 * Can not test Filter.destroy().
	 *
	 */
	public void testDestroy() {}
}
