package unnamed;

import android.content.Context;

import com.ut.device.UTDevice;
import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy;
import com.youku.middlewareservice.provider.task.TaskRunnerProviderProxy;
import com.youku.playhistory.data.HWClass;

/**
 * Device ids for ad requests and the play history, the device's class and network state, and the
 * history's background runner. The app does not read the IMEI (as it does not read the wifi MAC,
 * see DeviceUtil.getMacAddress), so "im" is sent empty.
 */
public class DeviceIdUtil {

    public static String getIm() {
        return "";
    }

    /** The device's id (its utdid). */
    public static String getDeviceId(Context context) {
        return UTDevice.getUtdid(context);
    }

    /** The id the play history keeps a signed-out device's records under: the device's id. */
    public static String getNlid(Context context) {
        return getDeviceId(context);
    }

    /** The device's class as the play history numbers it (HWClass): a pad on a large screen, else a phone. */
    public static int getHwClass(Context context) {
        return (DensityUtil4.isTablet() ? HWClass.PAD : HWClass.PHONE).getId();
    }

    /** Asks the system for the network state anew (isNetworkConnected may answer from what was last asked). */
    public static void refreshNetworkState(Context context) {
        NetworkInfoProviderProxy.isNetworkAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkInfoProviderProxy.isNetworkAvailableWithCache();
    }

    public static void runInBackground(Runnable runnable) {
        TaskRunnerProviderProxy.execute(runnable);
    }
}
