/*
 * Converts HTML-formatted text to plain text with Android's Html parser.
 */
package unnamed;

import android.text.Html;

public class HtmlText {

    /**
     * 转换为纯文本
     */
    public static String toPlainText(String source) {
        String result;
        try {
            // Html.fromHtml collapses raw newlines, so each one becomes <br /> first. A null
            // source throws here; the exception is caught and null is returned.
            source = source.replaceAll("(\r\n|\n)", "<br />");
            result = Html.fromHtml(source).toString();
        } catch (RuntimeException e) {
            result = source;
            e.printStackTrace();
        }
        return result;
    }
}
