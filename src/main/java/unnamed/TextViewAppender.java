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

    /** The same as appendAndShow. */
    public static void setCountText(StringBuilder stringBuilder, int count, String unit, TextView view) {
        appendAndShow(stringBuilder, count, unit, view);
    }
}
