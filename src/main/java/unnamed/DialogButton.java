package unnamed;

import android.content.DialogInterface;

/** A button of a DialogHelper dialog: its text and what a click does. */
public class DialogButton {
    public final String text;
    public final DialogInterface.OnClickListener listener;

    public DialogButton(String text, DialogInterface.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
