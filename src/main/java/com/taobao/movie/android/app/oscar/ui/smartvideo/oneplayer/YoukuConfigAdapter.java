/*
 * Builds the Youku player configuration once and returns the same object afterwards, ignoring the
 * context passed on later calls. The config disables ads, uses HTTP networking and answers dynamic
 * property queries with fixed logged-out values.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.youku.playerservice.axp.DrmConfig;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.vpm.Callable;
import com.youku.youkuplayer.data.YKPlayerConfig;

public class YoukuConfigAdapter {

    private static YKPlayerConfig cachedConfig;

    public static YKPlayerConfig getConfig(Context context) {
        if (cachedConfig != null) {
            return cachedConfig;
        }
        YKPlayerConfig mPlayerConfig = new YKPlayerConfig(context);
        mPlayerConfig.setAppKey(MovieAppInfo.getInstance().getAppKey());
        mPlayerConfig.setCCode("YOUR_CCODE");
        mPlayerConfig.setDrmConfig(new DrmConfig("Tpp_Android", ""));
        mPlayerConfig.setDisableAd(true);
        // The player asks for properties by name: cookie and stoken get an empty string, isVip and
        // isLogin get "false", and any other name gets null.
        mPlayerConfig.setDynamicProperties(new Callable() {
            @Override
            public Object call(String s) {
                String ret = null;
                switch (s) {
                    case "cookie":
                    case "stoken":
                        ret = "";
                        break;
                    case "isVip":
                    case "isLogin":
                        ret = "false";
                        break;
                }
                return ret;
            }
        });
        mPlayerConfig.setNetworkType(PlayDefinition.NetworkType.HTTP);
        // The config is cached only after every setter has run, so later calls get a fully
        // configured object.
        cachedConfig = mPlayerConfig;
        return mPlayerConfig;
    }
}
