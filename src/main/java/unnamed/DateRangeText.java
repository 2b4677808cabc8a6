package unnamed;

import android.widget.TextView;

/** Finishes a text begun in a builder with one more value and shows it in a view. */
public class DateRangeText {

    public static void appendAndSetText(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    public static void setText(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }
}
