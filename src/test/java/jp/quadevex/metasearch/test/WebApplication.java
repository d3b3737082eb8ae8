package jp.quadevex.metasearch.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Runs the web application of src/main/webapp once for all tests, in an embedded Jetty on a free
 * port of this machine, with its index in target/test-index and the scheduled index job out of
 * the way; requests keep their session cookie.
 */
public class WebApplication {

	private static WebAppContext webApp = null;
	private static int port;

	private static synchronized void start() throws Exception {
		if (webApp == null) {
			System.setProperty("compass.connection", "file://target/test-index");
			System.setProperty("index.startDelay", "3600000");
			CookieHandler.setDefault(new CookieManager());
			Server server = new Server(0);
			webApp = new WebAppContext("src/main/webapp", "/");
			webApp.setParentLoaderPriority(true);
			server.setHandler(webApp);
			server.start();
			port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		}
	}

	public static Object getBean(String name) throws Exception {
		start();
		return WebApplicationContextUtils.getRequiredWebApplicationContext(webApp.getServletContext()).getBean(name);
	}

	/**
	 * The page at path; an answer other than 200 fails.
	 */
	public static String get(String path) throws Exception {
		start();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		return read(connection.getInputStream());
	}

	/**
	 * The answer of the SOAP web service at path to the envelope holding body, a fault included.
	 */
	public static String soap(String path, String body) throws Exception {
		start();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		connection.setRequestProperty("SOAPAction", "\"\"");
		OutputStream out = connection.getOutputStream();
		out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ms=\"urn:SearchWebService\">"
				+ "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>").getBytes("UTF-8"));
		out.close();
		return read(connection.getResponseCode() == 200 ? connection.getInputStream() : connection.getErrorStream());
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		in.close();
		return buf.toString("UTF-8");
	}
}
