/*
 * Shows centred toasts through the application context from AppRuntime, keeping the last one in a
 * static field so a new message cancels the one still on screen. Failures while creating or
 * showing a toast are logged through LogUtils instead of thrown.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static final String TAG = ToastUtils.class.getSimpleName();

    public static Toast toast;

    public static void show(@NonNull String message) {
        show(message, false);
    }

    public static void show(@NonNull String message, boolean fromServer) {
        if (toast != null) {
            toast.cancel();
        }

        try {
            // Server messages stay up for LENGTH_LONG, local ones for LENGTH_SHORT.
            if (fromServer) {
                toast = Toast.makeText(AppRuntime.getInstance().getContext(), message, Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(AppRuntime.getInstance().getContext(), message, Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception ex) {
            LogUtils.logException(TAG, ex);
        }
    }

    /**
     * 非前台状态下不显示小浮层
     */
    public static void showIfActive(@NonNull String msg) {
        showIfActive(msg, false);
    }

    public static void showIfActive(@NonNull String msg, boolean longTose) {
        // If the foreground check itself throws, the error is logged and the toast is still shown.
        try {
            if (!AppRuntime.getInstance().isForeground()) {
                return;
            }
        } catch (Exception exception) {
            LogUtils.logException(TAG, exception);
        }
        show(msg, longTose);
    }
}
