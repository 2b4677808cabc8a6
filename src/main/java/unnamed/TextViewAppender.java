package unnamed;

import android.widget.TextView;

public final class TextViewAppender {

    /**
     * The builder is changed in place and keeps the appended count and unit afterwards.
     */
    public static void appendAndShow(StringBuilder stringBuilder, int count, String unit, TextView view) {
        stringBuilder.append(count);
        stringBuilder.append(unit);
        view.setText(stringBuilder.toString());
    }

    /** Appends the text after the prefix already in the builder and shows the whole on the view. */
    public static void setTextWithPrefix(StringBuilder stringBuilder, String text, TextView view) {
        stringBuilder.append(text);
        view.setText(stringBuilder.toString());
    }

    /** Appends both strings to the builder and shows its whole text on the view. */
    public static void appendAndSetText(StringBuilder stringBuilder, String first, String second, TextView view) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        view.setText(stringBuilder.toString());
    }

    /** The same as appendAndShow. */
    public static void setCountText(StringBuilder stringBuilder, int count, String unit, TextView view) {
        appendAndShow(stringBuilder, count, unit, view);
    }
}
