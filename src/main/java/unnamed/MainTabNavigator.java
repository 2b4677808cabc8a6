/*
 * Static forwarders to MovieNavigator that keep no state and return its boolean result unchanged.
 * Many are aliases of one another. The five single-URL methods all call canOpenUrl, and the two
 * boolean-flag methods call handleUrlWithFlag. The Context and Fragment action methods pair up on
 * gotoActionAuto and gotoActionFromFragment. The Fragment-and-Bundle overloads always pass HOME as
 * the action, so changing one route means changing every alias that shares its target.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.common.scheme.MovieNavigator;

/**
 * Short entry points for pages and the main tabs; each hands the call to MovieNavigator.
 */
public final class MainTabNavigator {

    /**
     * The home page's action; a bundle given with it picks the tab.
     */
    private static final String HOME = "home";

    /**
     * Private, so the class only holds static forwarders and is never instantiated.
     */
    private MainTabNavigator() {
    }

    public static boolean a(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }

    /**
     * Same call as navigate(Fragment, Bundle); only the bundle comes from the caller.
     */
    public static boolean a(Fragment fragment, Bundle bundle) {
        return MovieNavigator.gotoHomeActionFromFragment(fragment, bundle, HOME);
    }

    public static boolean navigate(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }

    public static boolean navigate(Fragment fragment, Bundle bundle) {
        return MovieNavigator.gotoHomeActionFromFragment(fragment, bundle, HOME);
    }

    /**
     * Unlike the Fragment overloads, the action comes from the caller and takes a Context, so it
     * can name something other than HOME.
     */
    public static boolean navigateToTab(Context context, Bundle bundle, String action) {
        return MovieNavigator.gotoHomeAction(context, bundle, action);
    }

    public static boolean navigateByUrl(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }

    /**
     * rt goes through unchanged as handleUrlWithFlag's flag; open(Context, String, boolean) makes
     * the same call.
     */
    public static boolean navigateByUrl(Context context, String url, boolean rt) {
        return MovieNavigator.handleUrlWithFlag(context, url, rt);
    }

    /**
     * Opens appUrl, or appBackupUrl when appUrl can't be opened.
     */
    public static boolean navigateByUrl(Context context, String appUrl, String appBackupUrl) {
        return MovieNavigator.canOpenAny(context, appUrl, appBackupUrl);
    }

    /**
     * Same call as openPage; note the argument order is action then bundle, whereas navigateToTab
     * takes bundle then action.
     */
    public static boolean navigateTo(Context context, String action, Bundle bundle) {
        return MovieNavigator.gotoActionAuto(context, action, bundle);
    }

    public static boolean navigateTo(Fragment fragment, String action, Bundle bundle) {
        return MovieNavigator.gotoActionFromFragment(fragment, action, bundle);
    }

    public static boolean open(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }

    public static boolean open(Context context, String url, boolean rt) {
        return MovieNavigator.handleUrlWithFlag(context, url, rt);
    }

    public static boolean open(Fragment fragment, String action, Bundle bundle) {
        return MovieNavigator.gotoActionFromFragment(fragment, action, bundle);
    }

    public static boolean openPage(Context context, String action, Bundle bundle) {
        return MovieNavigator.gotoActionAuto(context, action, bundle);
    }

    public static boolean openUrl(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }
}
