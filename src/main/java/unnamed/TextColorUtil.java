/*
 * Turns each bold tag into a font tag of the given colour and renders the message as HTML.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows a message whose bold parts (&lt;b&gt;...&lt;/b&gt;) are drawn in a colour.
 */
public final class TextColorUtil {

    private TextColorUtil() {
    }

    public static void setColorText(String message, TextView view, String color) {
        if (view == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Without a bold tag, the message is shown as literal text, so other tags in it are not
        // parsed.
        if (!message.contains("<b>")) {
            view.setText(message);
            return;
        }
        // With color "#FF0000", "a<b>b</b>" becomes "a<font color="#FF0000">b</font>".
        String colored = message.replace("<b>", "<font color=\"" + color + "\">").replace("</b>", "</font>");
        view.setText(Html.fromHtml(colored, Html.FROM_HTML_MODE_LEGACY));
    }
}
