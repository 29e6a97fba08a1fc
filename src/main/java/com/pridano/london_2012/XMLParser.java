/*
 * Reads a feed in two steps: getXmlFromUrl downloads the body as a string, and getDomElement
 * parses that string into a DOM Document, from whose elements getValue pulls single tag texts.
 * Errors are printed and turned into null returns rather than thrown to the caller.
 */
package com.pridano.london_2012;

import android.content.Context;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Fetches an XML feed and reads it through DOM.
 */
public class XMLParser {

	// The feed needs no context to be fetched or parsed.
	public XMLParser(Context context) {
	}

	/**
	 * Returns the response body, or null when the request can't be built or fails.
	 */
	public String getXmlFromUrl(String url) {
		String xml = null;
		try {
			// A new client is built for every call. BasicResponseHandler throws an
			// HttpResponseException, which is an IOException, for any status of 300 or above, so
			// those responses also end as null.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			xml = httpClient.execute(new HttpGet(url), new BasicResponseHandler());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return xml;
	}

	/**
	 * Returns the parsed document, or null when the text is not well-formed XML.
	 */
	public Document getDomElement(String xml) {
		Document doc = null;
		try {
			InputSource is = new InputSource(new StringReader(xml));
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return doc;
	}

	/**
	 * Returns the text of the item's first child element named tag.
	 */
	public String getValue(Element item, String tag) {
		// getElementsByTagName searches all descendants in document order, not only direct
		// children, and getTextContent joins the text of every node under the match.
		return item.getElementsByTagName(tag).item(0).getTextContent();
	}
}
