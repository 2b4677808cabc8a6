package cn.ixtanix.common.askpermission.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.List;

import cn.ixtanix.common.askpermission.PermissionsGroup;

/**
 * The dialog that explains why refused permissions are needed, with a confirm and a cancel button.
 */
public class PermissionDialogUtil {

    /**
     * Shows the rationale. {@code text} is the explanation; when it is empty the labels of the
     * refused permissions are named instead. Nothing is shown for a finishing activity.
     */
    public static void showPermissionDialog(Context context, String text, List<String> permissions,
                                            boolean cancelable,
                                            DialogInterface.OnClickListener confirmListener,
                                            DialogInterface.OnClickListener cancelListener) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        String message = text;
        if (TextUtils.isEmpty(message)) {
            message = "请允许使用" + TextUtils.join("、", PermissionsGroup.mapToLabels(permissions)).trim() + "权限";
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("去设置", confirmListener)
                .setNegativeButton("取消", cancelListener)
                .show();
    }
}
