package unnamed;

import android.widget.TextView;

/**
 * Shows a count with a suffix in a text view; the builder is the caller's and is appended to.
 */
public final class AnimatedTextHelper {

    private AnimatedTextHelper() {
    }

    public static void appendAndSetText(StringBuilder builder, Object value, String suffix, TextView textView) {
        textView.setText(builder.append(value).append(suffix).toString());
    }

    public static void setNumberText(StringBuilder builder, Object value, String suffix, TextView textView) {
        appendAndSetText(builder, value, suffix, textView);
    }
}
