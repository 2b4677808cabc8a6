package unnamed;

import android.content.Context;

import com.alibaba.pictures.picpermission.custom.IPermissionListener;

/**
 * Location permission for a screen that needs it (search): asked with the app's own location
 * prompt, the one MainActivity installs in PermissionRequester.
 */
public final class PermissionRequestHelper {

    private PermissionRequestHelper() {
    }

    public static void request(Context context, IPermissionListener listener) {
        PermissionRequester.requestLocation(context, listener);
    }
}
