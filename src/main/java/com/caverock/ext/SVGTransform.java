/*
 * Reads a single scale factor from an SVG stream: readScale rewinds the stream, pulls XML tokens
 * until the first element whose local name is svg, and hands that element's first transform
 * attribute to parseScaleValue. The result falls back to 1 when there is no svg element, no
 * transform attribute or no parsable scale. Parser and stream failures are wrapped in
 * SVGParseException.
 */
package com.caverock.ext;

import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SVGTransform {

    public static float readScale(InputStream svgFile) throws SVGParseException {
        try {
            // The stream must support reset and be positioned at its mark, usually its start; an
            // unsupported reset throws IOException, which is reported as a stream error below.
            svgFile.reset();

            boolean svgTagFound = false;

            // Create parser
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, false);
            // With namespace processing on, getName returns the local name and getPrefix the
            // prefix, which the tag-name logic below depends on.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            xpp.setInput(svgFile, null);
            float scale = 1f;


            // nextToken also reports comments, whitespace and processing instructions, but only
            // START_TAG events are examined; the loop ends at the document end or right after the
            // svg element is handled.
            for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT && !(svgTagFound); eventType = xpp.nextToken()) {

                // START TAG
                if (eventType == XmlPullParser.START_TAG) {
                    // First, check for the outer <svg.../> element if we haven't already found it
                    String tagName = xpp.getName();
                    if (xpp.getPrefix() != null) tagName = xpp.getPrefix()+':'+tagName;

                    String nodeName = xpp.getName();

                    // Whenever the local name is non-empty it replaces the prefixed form, so
                    // <svg:svg> is also compared as "svg".
                    if (nodeName.length() > 0) {
                        tagName = nodeName;
                    }

                    if ("svg".equals(tagName)) {
                        // Found the <svg...> tag; only the first transform attribute is used
                        int count = xpp.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            String attributeName = xpp.getAttributeName(i);
                            if ("transform".equals(attributeName)) {
                                String value = xpp.getAttributeValue(i);
                                scale = parseScaleValue(value);
                                break;
                            }
                        }
                        // The search stops at the first svg element even when it has no transform,
                        // so nested svg elements are never inspected.
                        svgTagFound = true;
                    }
                }

                if (svgTagFound) {
                    return scale;
                }
            } // end for

            // No svg element in the whole document gives the neutral scale of 1.
            return 1;
        } catch (XmlPullParserException e) {
            throw new SVGParseException("XML parser problem", e);
        } catch (IOException e) {
            throw new SVGParseException("Stream error", e);
        }
    }

    /**
     * Extracts the number inside the first scale(...) of a transform list; e.g. "translate(10, 20)
     * scale(2.5)" loses its spaces, becomes "scale(2.5)" after the substring, and 2.5 is parsed.
     * Only space characters are removed, so tabs or newlines inside the value reach parseFloat.
     */
    private static float parseScaleValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = value.replaceAll(" ", "");
            if (value.contains("scale(")) {
                int scaleIndex = value.indexOf("scale(");
                if (scaleIndex < value.length()) {
                    value = value.substring(scaleIndex);
                    int bracketIndex = value.indexOf(")");
                    if (bracketIndex != -1) {
                        try {
                            // A two-value scale such as "scale(2,3)" gives "2,3", which parseFloat
                            // rejects; the stack trace is printed and 1 is returned.
                            return Float.parseFloat(value.substring("scale(".length(), bracketIndex));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Extends SAXException so callers can handle it with other XML parsing errors.
     */
    static class SVGParseException extends SAXException {
        SVGParseException(String message) {
            super(message);
        }

        SVGParseException(String message, Exception cause) {
            super(message, cause);
        }
    }
}
