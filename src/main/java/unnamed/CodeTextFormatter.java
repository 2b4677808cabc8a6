/*
 * Every method here ends in appendAndSetText: the three-argument ones pass their arguments through
 * unchanged, and the four-argument form adds the suffix after the value. The builder is changed in
 * place and stays with the caller, so reusing one builder keeps what earlier calls appended. Like
 * any TextView update, these calls belong on the main thread.
 */
package unnamed;

import android.widget.TextView;

/**
 * Appends a value (and optionally a suffix) to a prefix builder and shows the whole text on a
 * TextView. A null value appends "null", as StringBuilder does. The names are the callers'
 * spellings of the same step.
 */
public final class CodeTextFormatter {

    public static void appendAndSetText(StringBuilder builder, Object value, TextView textView) {
        // The value goes onto the caller's own builder after whatever prefix is already there: a
        // builder holding "Code: " and the value 42 shows "Code: 42".
        builder.append(value);
        // setText gets a String snapshot of the builder, so later appends to the same builder do
        // not change the view until another call sets it.
        textView.setText(builder.toString());
    }

    public static void appendAndSetText(StringBuilder builder, Object value, String suffix, TextView textView) {
        builder.append(value);
        // The suffix follows the value, so the prefix "x=", the value 5 and the suffix "px" show
        // "x=5px".
        builder.append(suffix);
        textView.setText(builder.toString());
    }

    public static void format(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void setRecipientInfo(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void setFormattedText(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void formatText(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void setLabeledText(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void setCodeText(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void formatNameAndDesc(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void formatAndShow(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void appendTo(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void appendAndShow(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    public static void appendAndSet(StringBuilder builder, Object value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }
}
