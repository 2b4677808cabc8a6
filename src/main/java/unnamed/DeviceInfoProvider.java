/*
 * Supplies device and app identity for the log library: the utdid comes from UTDevice, and the app
 * key, app version and session id come from values held by the MovieSdk singleton.
 */
package unnamed;

import android.content.Context;

import com.ut.device.UTDevice;

final class DeviceInfoProvider implements DeviceInfoSource {

    @Override
    public String getUtdid(Context context) {
        return UTDevice.getUtdid(context);
    }

    @Override
    public String getAppKey(Context context) {
        return MovieSdk.getInstance().getAppTag();
    }

    @Override
    public String getAppVersion(Context context) {
        return MovieSdk.getInstance().getProductVersion();
    }

    @Override
    public String getSessionId(Context context) {
        return MovieSdk.getInstance().getProductVersion2();
    }
}
