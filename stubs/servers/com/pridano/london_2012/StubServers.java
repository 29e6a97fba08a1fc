/*
 * Stand-ins, on this machine, for the two servers the app reaches: the app maker's message server
 * (http://appmaker.example/files/documents/very_new_app_scroll.txt, served from
 * stubs/servers/very_new_app_scroll.txt) and the Google News RSS feed
 * (https://news.google.com/news/feeds?q=...&output=rss, answered with the items of
 * stubs/servers/news.tsv that contain every word of q). stubs/hosts maps both host names to
 * 127.0.0.1; the HTTPS side uses the JVM's trust store (target/tls/server.jks) as its key store.
 */
package com.pridano.london_2012;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Locale;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServers {
	static final Path DIR = Path.of("stubs", "servers");
	static HttpServer http = null;
	static HttpsServer https = null;

	/** Starts both servers on 127.0.0.1:80 and :443, unless they run already. */
	public static synchronized void start() throws Exception {
		if (http != null)
			return;
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/files/documents/", StubServers::message);
		http.start();
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/news/feeds", StubServers::feed);
		https.start();
	}

	public static synchronized void stop() {
		if (http == null)
			return;
		http.stop(0);
		https.stop(0);
		http = null;
		https = null;
	}

	/** The message server: the file of that name in stubs/servers, or 404. */
	static void message(HttpExchange ex) throws IOException {
		// Only the last path segment picks the file, so any directory under /files/documents/
		// serves the same files.
		Path file = DIR.resolve(Path.of(ex.getRequestURI().getPath()).getFileName().toString());
		if (Files.isRegularFile(file))
			send(ex, 200, "text/plain; charset=utf-8", Files.readString(file));
		else
			send(ex, 404, "text/plain; charset=utf-8", "not found");
	}

	/** The news feed: RSS 2.0 of the news.tsv lines (pubDate, "headline - publisher", link) holding every word of q. */
	static void feed(HttpExchange ex) throws IOException {
		String q = "";
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&"))
			if (pair.startsWith("q="))
				q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>\n<title>")
				.append(xml(q)).append(" - News</title>\n");
		for (String line : Files.readAllLines(DIR.resolve("news.tsv"))) {
			String[] item = line.split("\t");
			// Unlike Google News search, a line matches when it has exactly three tab fields and
			// its whole text, date and link included, holds each word of q. A missing or empty q
			// splits into one empty word, so every three-field line is served.
			boolean match = item.length == 3;
			for (String word : q.split("\\s+"))
				match &= line.toLowerCase(Locale.ROOT).contains(word);
			if (match)
				rss.append("<item><title>").append(xml(item[1])).append("</title><link>").append(xml(item[2]))
						.append("</link><pubDate>").append(xml(item[0])).append("</pubDate></item>\n");
		}
		send(ex, 200, "application/rss+xml; charset=utf-8", rss.append("</channel></rss>\n").toString());
	}

	static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
