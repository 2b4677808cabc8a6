/*
 * Builds and shows an AlertDialog on the activity's UI thread, mapping list positions to button
 * slots.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/** Shows a message dialog with up to three buttons (negative, positive, neutral, in list order). */
public class DialogHelper {
    public static void showDialog(final Activity activity, final String title, final String message,
                                  final List<DialogButton> buttons) {
        // A null or finishing activity gets no dialog; this check runs before posting, not again
        // inside the Runnable.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
                if (buttons != null) {
                    // Entries beyond the third are ignored, and a null or empty list shows a
                    // dialog with no buttons.
                    if (buttons.size() > 0) {
                        builder.setNegativeButton(buttons.get(0).text, buttons.get(0).listener);
                    }
                    if (buttons.size() > 1) {
                        builder.setPositiveButton(buttons.get(1).text, buttons.get(1).listener);
                    }
                    if (buttons.size() > 2) {
                        builder.setNeutralButton(buttons.get(2).text, buttons.get(2).listener);
                    }
                }
                builder.show();
            }
        });
    }
}
