/*
 * Wraps ad SDK calls so that player code gets null, rather than any Throwable, when parsing the ad
 * node or fetching ad request parameters. It also flags the container parameters when the user has
 * turned off personalized ads.
 */
package com.youku.playerservice.axp.utils;

import com.alimm.xadsdk.base.model.AdInfo;
import com.alimm.xadsdk.business.common.utils.AdUtils;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.xadsdk.base.util.PreAdUtils;
import com.youku.xadsdk.playerad.PlayerAdManager;

import java.util.Map;

import unnamed.SettingsHelper;

/**
 * 广告相关工具类，将广告依赖收敛到这个工具类
 *  
 */
public class AdUtil {

    /**
     * 解析ups返回的ad节点
     * @param adString ups返回的ad节点string
     */
    public static AdInfo parseAd(String adString, boolean canAdLoadPlayInfo, Map<String, String> containerParamsMap) {
        try {
            // The position is always 0. Any failure during parsing, including Errors, yields null,
            // so callers must check for null.
            return PreAdUtils.parseAd(adString, canAdLoadPlayInfo, 0/*position*/, containerParamsMap);
        } catch (Throwable throwable) {
            return null;
        }
    }


    public static Map<String, String> getAdRequestParams(int adSourceTypeProxy) {
        try {
            // Passes false so these parameters skip the live AB tag update.
            return AdUtils.getAdRequestParams(adSourceTypeProxy, false /*needUpdateLiveABTag*/);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static Map<String, String> getAdRequestParamsForGetUps(int adSourceTypeProxy){
        try {
            return PlayerAdManager.getAdRequestParams(adSourceTypeProxy);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static void updateAdSystemParams(Map<String, String> containerParamsMap, PlayDefinition.PlayInfoType playInfoType) {

        // The setting counts as enabled when it is absent, so a flag is written only after the
        // user switches it off.
        boolean adPersonEnable = SettingsHelper.getBoolean("settings_more_privacy_settings","settings_more_settings_advertisement_recommend", true);
        String key = "";
        // Only LIVE and UPS add a key, each with the value "1". Other play info types leave the
        // map unchanged.
        switch (playInfoType) {
            case LIVE:
                key = "close_recommand";
                if (!adPersonEnable) {
                    containerParamsMap.put(key, "1");
                }
                break;
            case UPS:
                key = "disableuserad"; //传参给ups
                if (!adPersonEnable) {
                    containerParamsMap.put(key, "1");
                }
                break;
        }

    }
}
