package unnamed;

import android.widget.TextView;

public final class TextViewHelper {
    public static void setTextConcat(String prefix, String suffix, TextView textView) {
        // textView must not be null. Null parts appear as the text "null" through string
        // concatenation.
        textView.setText(prefix + suffix);
    }
}
