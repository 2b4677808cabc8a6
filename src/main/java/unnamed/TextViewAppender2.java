/*
 * Appends two strings to a caller-supplied builder and shows the builder's whole content in a
 * TextView.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewAppender2 {
    public static void appendAndSetText(StringBuilder builder, String previousText, String text, TextView textView) {
        builder.append(previousText);
        builder.append(text);
        // The builder keeps what it held before, so reusing one builder shows text that grows with
        // each call.
        textView.setText(builder.toString());
    }

    /** The name the order city-pass holder uses for appendAndSetText. */
    public static void setAndAppendText(StringBuilder builder, String previousText, String text, TextView textView) {
        appendAndSetText(builder, previousText, text, textView);
    }
}
