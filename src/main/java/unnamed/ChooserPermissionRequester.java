package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.taobao.movie.android.bricks.R;

import java.util.LinkedList;

/**
 * The storage permission that picture choosers and screenshot detection need.
 */
public class ChooserPermissionRequester {

    /** Whether the app may read the device's pictures. */
    public static boolean hasPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(Context context) {
        return hasPermission(context);
    }

    /**
     * Asks for the storage permission through the app's permission page (title, icon and the
     * save-picture text), then tells the listener.
     */
    public static void request(Context context, IPermissionListener listener) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionRequest2 permissionRequest = new PermissionRequest2(permissions, ResourceUtils.getString4(R.string.permission_request_title_storage), R.drawable.permission_store_pic, ResourceUtils.getString4(R.string.permission_request_des_storage_savepic));
        LinkedList<PermissionRequest2> permissionRequests = new LinkedList<>();
        permissionRequests.add(permissionRequest);
        new PermissionBuilder(context, permissionRequests).addPermissionListener(listener).request();
    }

    public static void requestPermission(Context context, IPermissionListener listener) {
        request(context, listener);
    }
}
