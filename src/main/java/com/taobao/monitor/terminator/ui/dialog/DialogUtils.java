/*
 * Finds the decor view of the dialog on top of the window stack. findTopDialog reflects into the
 * process-wide list of root views, takes the last one and returns its window callback when that
 * callback is a Dialog; getDialogDecorView keeps it only while showing. Every failure becomes
 * null.
 */
package com.taobao.monitor.terminator.ui.dialog;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.taobao.monitor.terminator.utils.ObjectInvoker;

import java.util.List;

public class DialogUtils {

    public static View getDialogDecorView() {
        try {
            Dialog dialog = findTopDialog();
            if (dialog != null && dialog.isShowing()) {
                Window window = dialog.getWindow();
                if (window == null) return null;
                return window.getDecorView();
            }
        } catch (Throwable throwable) {
            // just ignore
        }
        return null;
    }

    /**
     * Below Android 6.0 the list is never read, so the method returns null; the last entry of the
     * list is taken as the topmost window.
     */
    private static Dialog findTopDialog() throws Throwable {
        List viewList = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /* >=6.0 */
                ObjectInvoker managerClass = ObjectInvoker.forObject(
                        Class.forName("android.view.WindowManagerGlobal"));
                ObjectInvoker manager = managerClass.getField("sDefaultWindowManager");
                viewList = (List) manager.getField("mViews").getObject();
            }
        } catch (Throwable throwable) {
            // just ignore
        }

        if (viewList == null || viewList.size() == 0) return null;

        ObjectInvoker topView = ObjectInvoker.forObject(viewList.get(viewList.size() - 1));
        Window.Callback callback = null;
        // Only API 23 reaches the else branch, since lower levels already returned; there the
        // window comes from this$0, an inner class's enclosing-instance field.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            callback = ((Window) topView.getField("mWindow").getObject()).getCallback();
        else
            callback = ((Window) topView.getField("this$0").getObject()).getCallback();
        if ((callback instanceof Dialog)) {
            return (Dialog) callback;
        }
        return null;
    }

}
