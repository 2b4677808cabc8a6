package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * The sign-in pages' risk-data report (RDSWraper): the page's case info and the user's touches,
 * clicks, focus changes and key input would go into the report that getReport returns as JSON.
 * No collector is linked in here: nothing is recorded and the report is an empty JSON object.
 */
public class ReportManager {

    public static void setAppContext(Context context) {
    }

    public static void init(Context context, Map<String, String> caseInfo) {
    }

    public static void onTouch(View view, MotionEvent event) {
    }

    public static void onViewClick(View view) {
    }

    public static void onFocusChange(View view, boolean hasFocus) {
    }

    public static void onKeyInput(View view, Editable editable) {
    }

    public static String getReport() {
        return "{}";
    }
}
