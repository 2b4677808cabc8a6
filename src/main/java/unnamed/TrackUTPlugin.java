/*
 * Registers a tracking plugin with UT analytics, both as a plugin and as a page change listener.
 */
package unnamed;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTPageHitHelper;

public class TrackUTPlugin extends TrackPluginBase {


    /**
     * Any Throwable from creation or either registration is logged and reported as false; if the
     * second step fails, the first registration stays in place.
     */
    public static boolean register() {
        try {
            TrackUTPlugin plugin = new TrackUTPlugin();
            UTAnalytics.getInstance().registerPlugin(plugin);
            UTPageHitHelper.addPageChangerListener(plugin);
            return true;
        } catch (Throwable e) {
            ErrorLogger6.logError("TrackUTPluginV2", "UT插件注册失败", e);
        }
        return false;
    }

    @Override
    protected String getTrackName() {
        return "TrackUTPluginV2";
    }
    @Override
    public String getPluginName() {
        String pluginName = "Yixiu";
        return pluginName;
    }
}
