/*
 * Turns a SOAP XML response string into a flat map. It parses the string with DOM, takes the first
 * soapenv:Body element and the first element named by tag inside it, then maps each direct child
 * element's tag name to its text content. It also offers lenient number parsers that return zero
 * for empty or unparseable text.
 */
package com.zenvenor.sorianamovil.util;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SoapResponseParser {

    private static final String LOG_TAG = SoapResponseParser.class.getSimpleName();

    public static HashMap<String, String> parseResponse(String response, String tag) throws Exception {
        InputSource src = new InputSource(new ByteArrayInputStream(response.getBytes("utf-8")));

        // A factory from newInstance is not namespace-aware by default, so the literal prefixed
        // name "soapenv:Body" is matched. If no element matches, item(0) is null and the next call
        // throws NullPointerException out of parseResponse.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(src);
        doc.getDocumentElement().normalize();

        Element bodyElement = (Element) doc.getDocumentElement().getElementsByTagName("soapenv:Body").item(0);
        Node responseMainNode = bodyElement.getElementsByTagName(tag).item(0);

        NodeList childNodes = responseMainNode.getChildNodes();

        HashMap<String, String> parsedResponse = new HashMap<>();
        // Only element children are kept, which skips whitespace text nodes. Nested elements are
        // flattened into their text content, and a repeated tag name keeps its last value.
        for (int childNodeIndex = 0; childNodeIndex < childNodes.getLength(); childNodeIndex++) {

            if (childNodes.item(childNodeIndex).getNodeType() == Node.ELEMENT_NODE) {
                Element node = (Element) childNodes.item(childNodeIndex);

                parsedResponse.put(
                        node.getTagName(),
                        node.getTextContent()
                );
            }
        }

        return parsedResponse;
    }

    /**
        Convierte un string en un decimal de forma segura.
    */
    public static double parseDoubleSafely(String text) {
        // Null or empty text gives 0.0, and so does unparseable text, because the swallowed
        // exception leaves the default in place.
        double decimal = 0.0;

        try {
            if (TextUtils.isEmpty(text))
                return decimal;
            else
                decimal = Double.parseDouble(text);

        } catch (Exception e) { }

        return decimal;
    }

    /**
     Convierte un string en un numero entero de forma segura.
     */
    public static int parseIntegerSafely(String text) {
        // The text is parsed as a double and then cast, so "3.7" gives 3 and "-3.7" gives -3.
        // Values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE, and "abc" gives 0.
        double decimal = 0;

        try {
            if (TextUtils.isEmpty(text))
                return 0;
            else
                decimal = Double.parseDouble(text);

        } catch (Exception e) {
            return 0;
        }

        return (int) decimal;
    }

    /**
     * Rounds a decimal number to the nearest whole
     * @param decimal the decimal number
     * @return the nearest whole.
     */
    private static int round(double decimal) {
        int whole = (int) Math.abs(decimal);

        if (Math.abs(decimal) - whole < 0.5) {
            if (decimal < 0)
                return -whole;
            else
                return whole;
        } else {
            if (decimal < 0)
                return -(whole + 1);
            else
                return (whole + 1);
        }
    }
}
