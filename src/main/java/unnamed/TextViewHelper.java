package unnamed;

import android.widget.TextView;

public final class TextViewHelper {
    public static void setTextConcat(String prefix, String suffix, TextView textView) {
        // textView must not be null. Null parts appear as the text "null" through string
        // concatenation.
        textView.setText(prefix + suffix);
    }

    /** Draws the text bold (fake bold, which also works for Chinese fonts) or plain. */
    public static void setBold(TextView textView, boolean bold) {
        textView.getPaint().setFakeBoldText(bold);
    }

    /** Whether the pioneer theme is on (TextViewHelper2.isPioneer). */
    public static boolean isPioneer() {
        return TextViewHelper2.isPioneer();
    }
}
