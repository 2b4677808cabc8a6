/*
 * Provides UI helpers for the screen width in pixels and for closing the soft keyboard; each
 * defers first to the $surgeonFlag hook when the hook supports the method's key.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

public class UiUtils2 {
    private static transient ISurgeon $surgeonFlag;

    public static int getScreenWidth() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[0])).intValue();
        }
        // The width comes from the application's display metrics, read through
        // DisplayMetrics.getwidthPixels.
        return DisplayMetrics.getwidthPixels(AppEntry.getDispatcher().getApplication().getResources().getDisplayMetrics());
    }

    public static void hideSoftInput(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{activity});
            return;
        }
        // For a null or finishing activity, no focused view is looked up, so the keyboard is left
        // alone.
        View currentFocus = null;
        if (activity != null && !activity.isFinishing()) {
            currentFocus = activity.getCurrentFocus();
        }
        if (currentFocus != null) {
            // Flag 0 hides the keyboard with no extra conditions; any exception is printed and
            // swallowed, so the caller continues.
            try {
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
