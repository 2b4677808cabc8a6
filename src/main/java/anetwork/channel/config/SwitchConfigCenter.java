/*
 * Process-wide singleton that holds a switch handler and answers switch lookups, falling back to
 * the caller's default. The group name and key constants name the values looked up.
 */
package anetwork.channel.config;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableSwitchHandler;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class SwitchConfigCenter {

    public static final String CONFIG_GROUP_MTOPSDK_ANDROID_SWITCH = "mtopsdk_android_switch";

    public static final String ENABLE_SPDY = "enableSpdy";
    public static final String KEEP_ALIVE_HEARTBEAT_INTEVAL = "keepAliveInterval";

    private static SwitchConfigCenter instance = new SwitchConfigCenter();

    public static SwitchConfigCenter getInstance() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return instance;
    }

    private SwitchConfigCenter() {
    }

    /**
     * Null until setSwitchHandler is called; each call replaces the previous handler, and null
     * clears it.
     */
    private ParcelableSwitchHandler handler = null;

    public void setSwitchHandler(ParcelableSwitchHandler switchHandler) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        this.handler = switchHandler;
    }

    /**
     * Returns def when there is no handler, when the remote call throws, or when the handler
     * returns null; otherwise it returns the handler's value.
     */
    public String getSwitchConfig(String group, String s, String def) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        String value = null;
        if (this.handler != null) {
            try {
                value = this.handler.getSwitch(group, s, def);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (value != null)
            return value;
        return def;
    }

}
