/*
 * Turns an XML stream into a list of Bundle objects, one per bundle element found under the root,
 * copying its entry, name and package attributes. Configuration, parse and read errors are printed
 * and swallowed. They all arise before any bundle is added, so the caller then receives an empty
 * list rather than an exception.
 */
package com.alipay.mobile.core.init.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BundleDao {

    public List<Bundle> parseBundles(InputStream ins) {
        List<Bundle> result = new ArrayList<Bundle>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Keep external entities out of the parsed document
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // Parser does not support these features; parse with its defaults
        }
        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();
            Document doc = builder.parse(ins);
            Element bundlesX = doc.getDocumentElement();
            // getElementsByTagName matches descendants at any depth in document order, not only
            // direct children of the root.
            NodeList bundleNodes = bundlesX.getElementsByTagName("bundle");
            for (int i = 0; i < bundleNodes.getLength(); i++) {
                Bundle bundle = new Bundle();
                Element bundleTag = (Element) bundleNodes.item(i);
                // getAttribute yields an empty string for a missing attribute, so entry is false
                // unless the value is "true" in any letter case, e.g. "TRUE".
                bundle.setEntry(bundleTag.getAttribute("entry").equalsIgnoreCase("true"));
                // A missing name or package attribute is stored as an empty string, not null.
                bundle.setName(bundleTag.getAttribute("name"));
                bundle.setPackageName(bundleTag.getAttribute("package"));
                result.add(bundle);
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned on both success and caught failure.
        return result;
    }

}
