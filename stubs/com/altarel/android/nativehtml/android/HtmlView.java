// Stand-in for the native HTML renderer's view (com.altarel.android.nativehtml): no renderer here;
// it shows the HTML as styled text through android.text.Html.
package com.altarel.android.nativehtml.android;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlView extends TextView {
    private static boolean textOneLine;

    public HtmlView(Context context) {
        super(context);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setTextOneLine(boolean oneLine) {
        textOneLine = oneLine;
    }

    public void init() {
        setSingleLine(textOneLine);
    }

    public void loadHtml(String html) {
        setSingleLine(textOneLine);
        setText(html == null ? "" : Html.fromHtml(html));
    }
}
