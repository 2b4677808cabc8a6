/*
 * Web view fragment that, once attached, appends app identification and screen size to its web
 * view's user agent string. onAttach runs the parent attach, then builds the suffix from the
 * product version and the pixel dimensions returned by getWidthAndHeight. Each method first checks
 * the static dispatch flag and hands the call to it when that flag supports the method's id.
 */
package com.taobao.movie.android.common.h5windvane;

import android.app.Activity;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.DensityUtil4;
import unnamed.StringUtils7;

public class WVFragment extends WVWebViewFragment {
    /**
     * Shared by all instances; when InstrumentAPI.support accepts it for a method id, that
     * method's own body is skipped and surgeon$dispatch runs instead.
     */
    private static transient ISurgeon $surgeonFlag;

    private String getWidthAndHeight() {
        try {
            ISurgeon incrementalChange = $surgeonFlag;
            if (InstrumentAPI.support(incrementalChange, "2")) {
                return (String) incrementalChange.surgeon$dispatch("2", new Object[]{this});
            }
            DisplayMetrics g = DensityUtil4.getDisplayMetrics();
            if (g == null) {
                // Without display metrics a fixed width-by-height string is used, so the user
                // agent carries a size in either case.
                return "720X1280";
            }
            // Width, an uppercase X, then height, e.g. 1080 by 1920 pixels gives 1080X1920.
            return com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(g)
                    + "X"
                    + com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(g);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, activity});
            return;
        }
        super.onAttach(activity);
        // The user agent can only be changed once both the host activity and the web view exist;
        // otherwise attachment ends without touching the settings.
        if (getActivity() == null || getWebView() == null) {
            return;
        }
        WebSettings settings = getWebView().getSettings();
        // Keeps the existing user agent and appends a suffix that holds the product version twice
        // and then the size, e.g. ending in " TBMovie/<version> 1080X1920".
        settings.setUserAgentString(StringUtils7.concat(settings.getUserAgentString(), "  AliApp(DY/").append(MovieAppInfo.getInstance().getProductVersion2()).append(") TBMovie/").append(MovieAppInfo.getInstance().getProductVersion2()).append(" ").append(getWidthAndHeight()).toString());
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
