/*
 * Wraps the statistics library in static helpers for page enter, leave and back, page properties,
 * click tracking and custom events. A single enabled flag gates every helper, and blank page,
 * control or event names are dropped without a call. init must run first; it configures the
 * library from the SDK's application, app tag and channel, then initializes the analytics wrapper.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.Properties;

public class TbsStats {

    /**
     * Only assigned here, so in this class every helper always runs its call.
     */
    private static boolean enabled = true;

    public static void init() {
        if (enabled) {
            TBS.setEnvironment(MovieSdk.getInstance().getApplication());
            TBS.setKey(MovieSdk.getInstance().getAppTag(), "FAKE_SECRET");
            TBS.turnOnSecuritySDKSupport();

            if (MovieSdk.getInstance().isWebContentsDebuggingEnabled()) {
                TBS.turnDebug();//开启开发模式
            }
            TBS.CrashHandler.setSubmitToSystemFlag();//打开系统原生的crash log功能

            TBS.setChannel(MovieSdk.getInstance().getChannel());
            TBS.init();

            AnalyticsInit.init(MovieSdk.getInstance().getApplication());
            AnalyticsInit.init(true, MovieSdk.getInstance().getAppTag(), null);
            AnalyticsInit.setChannel(MovieSdk.getInstance().getChannel());
        }
    }

    public static void enterPage(String pageName) {
        // Empty or null page names are skipped; the page name is also used as the second argument
        // of enterWithPageName.
        if (enabled && !TextUtils.isEmpty(pageName)) {
            TBS.Page.enterWithPageName(pageName, pageName);
        }
    }

    public static void leavePage(String pageName) {
        if (enabled && !TextUtils.isEmpty(pageName)) {
            TBS.Page.leave(pageName);
        }
    }

    public static void goBack() {
        if (enabled) {
            TBS.Page.goBack();
        }
    }

    public static void updatePageProperties(String pageName, Properties proMap) {
        // Nothing is sent for a null or empty property set.
        if (enabled && !TextUtils.isEmpty(pageName) && proMap != null && proMap.size() > 0) {
            TBS.Page.updatePageProperties(pageName, proMap);
        }
    }

    public static void trackClick(String pageName, String controlName, String... proMap) {
        if (!TextUtils.isEmpty(pageName) && enabled && !TextUtils.isEmpty(controlName)) {
            TBS.Adv.ctrlClicked(pageName, CT.Button,
                    controlName, proMap);
        }
    }

    public static void trackEvent(String eventID, String... proMap) {
        if (enabled && !TextUtils.isEmpty(eventID)) {
            Properties properties = new Properties();
            // Arguments are read as key and value pairs. With an odd count the last key is
            // dropped, for example ("a","1","b") stores only a=1. Properties, being a Hashtable,
            // throws on a null key or value.
            for (int i = 0; i < proMap.length - 1; i = i + 2) {
                properties.put(proMap[i], proMap[i + 1]);
            }
            TBS.Ext.commitEvent(eventID, properties);
        }
    }


}
