/*
 * Four entry points over two MovieNavigator calls. openUrl and openScheme both go to canOpenUrl,
 * and openPage and navigate both go to gotoActionAuto. Each passes its arguments through and
 * returns that call's result unchanged.
 */
package com.taobao.movie.android.common.scheme;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens a URL or a page action through MovieNavigator.
 */
public class SchemeRouter {

    public static boolean openUrl(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }

    public static boolean openScheme(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }

    public static boolean openPage(Context context, String action, Bundle bundle) {
        return MovieNavigator.gotoActionAuto(context, action, bundle);
    }

    public static boolean navigate(Context context, String action, Bundle bundle) {
        return MovieNavigator.gotoActionAuto(context, action, bundle);
    }
}
