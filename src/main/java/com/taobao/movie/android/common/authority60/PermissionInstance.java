/*
 * Checks which requested permissions the app lacks and, if any are missing, opens
 * PermissionActivity with the permissions and dialog options packed as Intent extras. The answer
 * comes back asynchronously as a PermissionEvent on the EventBus, which calls onEventMainThread.
 * That method forwards the result to the listener and unsubscribes. The public fields are filled
 * by Permission's setters and must be set before requestPermissions() reads them.
 */
package com.taobao.movie.android.common.authority60;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.taobao.movie.android.app.home.MovieBaseApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PermissionInstance {

    // contextInstance
    Context context;

    // permissionListener
    public PermissionListener listener;

    // permission set
    public String[] permissions;

    // setting pop
    public boolean settingButton = true;
    // close view
    public String deniedDialogCloseText;

    public String denyMessage;

    public String rationaleConfirmText;
    public String settingButtonText;

    public boolean showBackground = true;

    public PermissionInstance(Context context) {
        // Keeps the application context, so holding this object does not keep a calling Activity
        // alive.
        this.context = context.getApplicationContext();
        // Stays registered until a PermissionEvent arrives or all permissions are already granted. Any posted event reaches every
        // registered instance.
        EventBus.getDefault().register(this);

        deniedDialogCloseText = "关闭";
        rationaleConfirmText = "确定";
    }

    public void requestPermissions() {

        // For example, if camera is granted and location is not, this list ends up holding only
        // location, so the activity path is taken.
        ArrayList<String> deniedPermission = new ArrayList<>();

        // denied permission check
        for (String permission : permissions) {
            if(ContextCompat.checkSelfPermission(MovieBaseApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(permission);
            }
        }

        // The listener is non-null whenever Permission.request() is the caller. The unregister
        // mirrors the event handler, because no event follows this path.
        if(deniedPermission.isEmpty() && listener != null) {
            EventBus.getDefault().unregister(this);
            listener.onPermissionGranted();
        } else {
            Intent intent = new Intent(context, PermissionActivity.class);
            // The full requested array is sent, not only the denied entries.
            intent.putExtra("permissions", permissions);
            intent.putExtra("deny_message", denyMessage);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", settingButton);
            intent.putExtra("denied_dialog_close_text", deniedDialogCloseText);
            intent.putExtra("rationale_confirm_text", rationaleConfirmText);
            intent.putExtra("setting_button_text", settingButtonText);
            intent.putExtra("is_show_background", showBackground);
            // Needed because the context is the application context, not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Runs on the main thread through greenrobot EventBus's onEventMainThread naming convention.
     * Unregistering afterwards makes the listener fire at most once per event cycle.
     */
    public void onEventMainThread(PermissionEvent event) {
        if (event.isGranted()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(event.getDeniedPermissions());
        }
        EventBus.getDefault().unregister(this);
    }


}
