/*
 * Reads the remote switch stored under "patrons_config" and initializes the Patrons library unless
 * that config exists with patronsOpen set to false. With no config, or no nested PatronsConfig, a
 * freshly built PatronsConfig with g set to true is used. Both the config read and the init result
 * code are logged.
 */
package com.taobao.movie.android.sdk.infrastructure.patrons;

import android.content.Context;

import androidx.annotation.Keep;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.ObjectFormatUtil;
import com.taobao.movie.appinfo.orangeHelper.OrangeConfigHelper;

import java.io.Serializable;

import unnamed.AppLogger;

/**
 * Keeps the class and its nested Config from being removed or renamed by code shrinking.
 */
@Keep
public class PatronsInit {
    private static transient IpChange $ipChange;

    public static final String TAG = "com.taobao.movie.android.sdk.infrastructure.patrons.PatronsInit";

    /**
     * Deserialized by OrangeConfigHelper from the remote value, so its field names must match the
     * configured keys.
     */
    public static class Config implements Serializable{
        /**
         * 线上配置的patrons开关，配置存在且为false时不初始化patrons
         */
        public boolean patronsOpen;
        public com.alibaba.android.patronus.Patrons.PatronsConfig patronsConfig;
    }

    public static final String CONFIG_PATRONS = "patrons_config"; //线上配置patrons的key
    public static void init(Context context){
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "35093")) {
            change.ipc$dispatch("35093", new Object[]{context});
        } else {
            OrangeConfigHelper confHelper = OrangeConfigHelper.getInstance();
            Config config = confHelper.getConfig(Config.class, CONFIG_PATRONS);
            AppLogger.info(TAG, "patrons config =" + ObjectFormatUtil.format(config));
            // Cases: config null means init with defaults; config with patronsOpen true means init
            // with its patronsConfig or defaults; patronsOpen false means skip init entirely.
            if(config==null||config.patronsOpen){
                //没有线上配置时默认开启patrons
                com.alibaba.android.patronus.Patrons.PatronsConfig tmpConfig = config!=null?config.patronsConfig:null;
                if(tmpConfig==null){
                    tmpConfig = new com.alibaba.android.patronus.Patrons.PatronsConfig();
                    // Only the fallback config gets g set; a supplied patronsConfig is passed
                    // through as is.
                    tmpConfig.g = true;
                }
                int resultCode = com.alibaba.android.patronus.Patrons.init(context,tmpConfig);
                AppLogger.info(TAG, "patrons init result code: " + resultCode);
            }
        }
    }
}
