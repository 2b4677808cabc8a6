/*
 * Groups under Name the string keys for a text column's text style, column spacing, letter spacing
 * and font URL settings.
 */
package com.taobao.movie.android.commonui.widget.textcol;

public class TextColConstants {

    public interface Name {
        String TEXT_STYLE = "textStyle";
        String COLUMN_SPACING = "columnSpacing";
        String LETTER_SPACING = "letterSpacing";
        String FONT_URL = "fontUrl";
    }
}
