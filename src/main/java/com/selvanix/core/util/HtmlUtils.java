/*
 * Converts an HTML fragment to plain text with the platform Html parser.
 */
package com.selvanix.core.util;

import android.text.Html;

public class HtmlUtils {

    public static String htmlToText(String html) {
        String text = html;
        try {
            // Newlines become <br /> first, because HTML parsing would fold them into spaces. A
            // null input is caught and returned as null.
            text = html.replaceAll("(\r\n|\n)", "<br />");
            text = Html.fromHtml(text).toString();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return text;
    }
}
