package unnamed;

import android.widget.TextView;

/**
 * Shows a text in at most maxLines lines, or hides the view when there is no text
 * (see {@link TextViewHelper2#bindText}).
 */
public final class TextViewUtil {

    private TextViewUtil() {
    }

    public static void setText(TextView view, CharSequence text, int minLines, int maxLines) {
        TextViewHelper2.bindText(view, text, minLines, maxLines);
    }

    public static void updateText(TextView view, CharSequence text, int minLines, int maxLines) {
        TextViewHelper2.bindText(view, text, minLines, maxLines);
    }
}
