/*
 * Renders HTML in a TextView after turning its bold tags into colored font tags.
 */
package com.taobao.movie.android.utils;

import android.text.Html;
import android.widget.TextView;

public class MovieTextUtils {

    /** The same as setBoldTextColor: the <b> parts of text shown in color. */
    public static void setHighlightText(String text, TextView textView, String color) {
        setBoldTextColor(text, textView, color);
    }

    /**
     * Example: "a<b>1</b>" with "#FF0000" becomes "a<font color="#FF0000">1</font>". A null text
     * or view leaves the view unchanged. A "$" or backslash in color is read as part of the regex
     * replacement.
     */
    public static void setBoldTextColor(String text, TextView textView, String color) {
        if (null == text || null == textView) {
            return;
        }
        text = text.replaceAll("<b>", "<font color=\"" + color + "\">");
        text = text.replaceAll("</b>", "</font>");
        textView.setText(Html.fromHtml(text));
    }
}
