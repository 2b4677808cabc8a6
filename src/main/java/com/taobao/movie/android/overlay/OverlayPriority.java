/*
 * Turns each overlay code into a numeric rank taken from an ordered JSON list of {code, alias}
 * entries. fetchPriority reads the list from remote config; when the remote value is the "none"
 * sentinel, it uses the copy cached in default SharedPreferences, and then the built-in list. The
 * parsed list is kept in a static field, and a non-empty result is written back to preferences for
 * later runs. getPriority loads the list on first use and returns the position of the matching
 * entry, so entries earlier in the list get smaller numbers.
 */
package com.taobao.movie.android.overlay;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.List;

public class OverlayPriority {

    /**
     * Group and key passed to CloudConfigProxy; KEY also names the SharedPreferences entry that
     * caches the last list used.
     */
    private static final String GROUP_NAME = "android_movie_config";

    private static final String KEY = "overlayPriority";

    /**
     * Default for the remote lookup; only an exact equals match with it switches to the local
     * fallback.
     */
    private static final String DEFAULT_CONFIG_VALUE = "none";

    /**
     * Rank comes from position, not from the code value: with this list code 100 gets 0 and code
     * 115 gets 15.
     */
    private static final String defaultConfigValue = "[" +
            "{\"code\":100,\"alias\":\"取票提醒弹窗\"}," +
            "{\"code\":101,\"alias\":\"人传人弹窗\"}," +
            "{\"code\":102,\"alias\":\"影评提醒弹窗\"}," +
            "{\"code\":103,\"alias\":\"生日弹窗\"}," +
            "{\"code\":104,\"alias\":\"首页买一赠一弹窗\"}," +
            "{\"code\":105,\"alias\":\"会员改版弹窗\"}," +
            "{\"code\":106,\"alias\":\"优酷直升会员弹窗\"}," +
            "{\"code\":107,\"alias\":\"会员升级弹窗\"}," +
            "{\"code\":108,\"alias\":\"达人弹窗\"}," +
            "{\"code\":109,\"alias\":\"天降红包弹窗\"}," +
            "{\"code\":110,\"alias\":\"支付宝引流抽奖弹窗\"}," +
            "{\"code\":111,\"alias\":\"首页全屏活动弹窗\"}," +
            "{\"code\":112,\"alias\":\"透明视频弹窗\"}," +
            "{\"code\":113,\"alias\":\"观影时光引导\"}," +
            "{\"code\":114,\"alias\":\"新人欢迎弹窗\"}, " +
            "{\"code\":115,\"alias\":\"首页二楼tips\"}" +
            "]";

    /**
     * Shared by every caller; null before the first fetch and replaced on each fetchPriority.
     */
    private static List<OverlayPriorityModel> priorityModels;

    private static transient IpChange $ipChange;

    public static void fetchPriority() {
        // When support returns true for this id, the whole body is skipped and the call goes to
        // $ipChange instead.
        if (!AndroidInstantRuntime.support($ipChange, "-2089239212")) {
            Cornerstone cornerstone = Cornerstone.INSTANCE;
            String configValue = CloudConfigProxy.INSTANCE.getString(GROUP_NAME, KEY, DEFAULT_CONFIG_VALUE);
            // Any other remote string, including text that is not valid JSON, goes straight to
            // parsing below.
            final boolean needUseLocal = DEFAULT_CONFIG_VALUE.equals(configValue);
            // Holds the built-in list unless parsing configValue succeeds, so the value cached
            // below is either the parsed input or the built-in list.
            String targetJson = defaultConfigValue;
            if (needUseLocal) {
                if (!AndroidInstantRuntime.support($ipChange, "-302924689")) {
                    configValue = PreferenceManager.getDefaultSharedPreferences(MovieAppInfo.getInstance().getContext()).getString(KEY, "");
                } else {
                    configValue = (String) $ipChange.ipc$dispatch("-302924689", new Object[0]);
                }
                // An empty string means nothing was cached yet, so the built-in list is used.
                if (TextUtils.isEmpty(configValue)) {
                    configValue = defaultConfigValue;
                }
            }
            try {
                ShawshankLog.log("OverlayPriority", "fetchPriority: " + configValue);
                priorityModels = JSON.parseArray(configValue, OverlayPriorityModel.class);
                targetJson = configValue;
            } catch (Exception e) {
                try {
                    // The catch path leaves targetJson as the built-in list, so that list is what
                    // gets cached.
                    priorityModels = JSON.parseArray(defaultConfigValue, OverlayPriorityModel.class);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // An empty parse result is not cached; for example, a remote "[]" writes nothing, and
            // the next getPriority fetches again.
            if (priorityModels != null && !priorityModels.isEmpty()) {
                if (!TextUtils.isEmpty(targetJson)) {
                    if (!AndroidInstantRuntime.support($ipChange, "1627650618")) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MovieAppInfo.getInstance().getContext()).edit();
                        editor.putString(KEY, targetJson);
                        editor.apply();
                    } else {
                        $ipChange.ipc$dispatch("1627650618", new Object[]{targetJson});
                    }
                }
            }
            return;
        } else {
            $ipChange.ipc$dispatch("-2089239212", new Object[0]);
            return;
        }
    }

    /**
     * Linear scan that returns the index of the first entry whose code matches; with the built-in
     * list, codeId 103 returns 3. Unknown codes return 0.
     */
    public static int getPriority(int codeId) {
        if (AndroidInstantRuntime.support($ipChange, "-1530682498")) {
            return ((Integer) $ipChange.ipc$dispatch("-1530682498", new Object[]{codeId})).intValue();
        }
        // An empty list triggers a fetch here, so this call can read config and preferences on the
        // caller's thread.
        if (priorityModels == null || priorityModels.isEmpty()) {
            fetchPriority();
        }

        if (priorityModels != null) {
            for (int i = 0; i < priorityModels.size(); i++) {
                OverlayPriorityModel model = priorityModels.get(i);
                if (model != null && codeId == model.code) {
                    return i;
                }
            }

            return 0;
        }

        return 0;
    }
}
