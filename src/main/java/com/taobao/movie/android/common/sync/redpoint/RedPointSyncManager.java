/*
 * Turns red-point messages from the "redpoint" sync channel into badge updates. register() passes
 * the held callback to AccsSyncProxy under that id, and the callback feeds each received list to
 * applyRedPoints. applyRedPoints rewrites widget ids into comma-separated badge paths, drops paths
 * whose last id is unknown, and sends the remaining BadgeInfo list to BadgeManager in one call.
 * Apart from the constructor, each method first checks for a surgeon dispatch and, when one is
 * installed, forwards the call there instead of running its body.
 */
package com.taobao.movie.android.common.sync.redpoint;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.taobao.movie.android.common.accs.AccsSyncProxy;
import com.taobao.movie.android.common.accs.ISyncDataCallback;
import com.taobao.movie.android.common.sync.model.RedPointMo;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringBuilderFactory;

public class RedPointSyncManager {
    private static transient ISurgeon $surgeonFlag;
    private static RedPointSyncManager instance;
    /**
     * Kept in a field so every register() call passes this same callback object for "redpoint".
     */
    private ISyncDataCallback<RedPointMo> syncCallback = new ISyncDataCallback<RedPointMo>() {

        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onDataReceive(List<RedPointMo> list) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, list});
            } else {
                RedPointSyncManager.applyRedPoints(list);
            }
        }
    };

    private RedPointSyncManager() {
        MovieAppInfo.getInstance().getApplication();
    }

    /**
     * The list itself must be non-null. Null elements are skipped. Entries whose widgetId is null,
     * empty or exactly "TBMOVIE_TAB_MSG" produce no badge.
     */
    public static void applyRedPoints(List<RedPointMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{list});
            return;
        }
        ArrayList<BadgeInfo> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RedPointMo redPointMo;
            // The element is cast to RedPointMo on assignment. An element of another runtime type
            // throws here and is reported with its JSON form, while a null element is just
            // skipped.
            try {
                redPointMo = list.get(i);
                if (redPointMo == null) {
                    continue;
                }
            } catch (Exception e) {
                // items of another type can end up in the list after JSON parsing
                if (list.get(i) != null && !(list.get(i) instanceof RedPointMo)) {
                    MovieAppMonitor.reportFailureWithData("1200002", JSON.toJSON(list.get(i)));
                }
                continue;
            }
            BadgeInfo badgeInfo = new BadgeInfo();
            badgeInfo.setStyle(redPointMo.style);
            if (!TextUtils.equals(redPointMo.widgetId, "TBMOVIE_TAB_MSG") && !TextUtils.isEmpty(redPointMo.widgetId)) {
                // Example: "TBMOVIE_TAB_MSG_NEW" becomes "TBMOVIE_TAB_MSG" and then
                // "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MSG". Note that replace() rewrites every
                // occurrence, not only the prefix.
                if (!TextUtils.isEmpty(redPointMo.widgetId) && redPointMo.widgetId.startsWith("TBMOVIE_TAB_MSG_NEW")) {
                    redPointMo.widgetId = redPointMo.widgetId.replace("TBMOVIE_TAB_MSG_NEW", "TBMOVIE_TAB_MSG");
                    redPointMo.widgetId = StringBuilderFactory.create("TBMOVIE_TAB_PROFILE,").append(redPointMo.widgetId).toString();
                }
                // Only this exact two-part id is rewritten; its first segment loses the _NEW
                // suffix.
                if (TextUtils.equals(redPointMo.widgetId, "TBMOVIE_TAB_PROFILE_NEW,TBMOVIE_TAB_MY_MEMBER_NEW")) {
                    redPointMo.widgetId = "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MY_MEMBER_NEW";
                }
                // skip badge paths whose last id is not a known badge
                if (redPointMo.widgetId.contains(",")) {
                    String[] split = redPointMo.widgetId.split(",");
                    // Example: "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MSG" is kept only if BADGE_ID_ALL
                    // contains "TBMOVIE_TAB_MSG". Ids without a comma skip this check, and split
                    // drops trailing empty parts, so "A," is judged by "A".
                    if (split != null && split.length != 0 && !CommonConstants.BADGE_ID_ALL.contains(split[split.length - 1])) {
                        continue;
                    }
                }
                badgeInfo.setBadgePath(redPointMo.widgetId);
                badgeInfo.setPersistentBadgeNumber(redPointMo.persistence);
                badgeInfo.setTemporaryBadgeNumber(redPointMo.temporary);
                arrayList.add(badgeInfo);
            }
        }
        // Called even when every entry was skipped, so BadgeManager can receive an empty list.
        BadgeManager.getInstance(MovieAppInfo.getInstance().getApplication()).upateRemoteBadgeInfo(arrayList);
    }

    /**
     * Lazily creates the single manager on first call; there is no lock around the check.
     */
    public static RedPointSyncManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RedPointSyncManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new RedPointSyncManager();
        }
        return instance;
    }

    /**
     * Registers the same callback object each time it is called.
     */
    public synchronized void register() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            AccsSyncProxy.INSTANCE.registerSyncBiz("redpoint", RedPointMo.class, this.syncCallback);
        }
    }
}
