/*
 * Turns red-point sync data into badge entries for BadgeManager. register subscribes syncCallback
 * under "redpoint" with SyncUsageRegistry, and each received batch goes to handleRedPoints. That
 * method skips null and mistyped entries, rewrites widget ids into comma-separated badge paths,
 * drops paths whose last segment is not in CommonConstants.BADGE_ID_ALL, and sends what remains in
 * one call. Every method first offers its call to an ISurgeon hook, which replaces the normal body
 * when it supports that slot id.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.taobao.movie.android.common.accs.ISyncDataCallback;
import com.taobao.movie.android.common.sync.model.RedPointMo;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;

public class RedPointBadgeManager {
    private static transient ISurgeon $surgeonFlag;
    private static RedPointBadgeManager instance;

    private ISyncDataCallback<RedPointMo> syncCallback = new ISyncDataCallback<RedPointMo>() {
        // This anonymous class has its own hook field, so its slot "1" is separate from the slot
        // "1" used by getInstance.
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onDataReceive(List<RedPointMo> datas) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, datas});
                return;
            }
            handleRedPoints(datas);
        }
    };

    private RedPointBadgeManager(){
        MovieAppInfo.getInstance().getApplication();
    }

    public static void handleRedPoints(List<RedPointMo> redPoints) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{redPoints});
            return;
        }
        BadgeInfo badgeInfo;
        // Built fresh for each batch and sent even when empty, so a batch with no usable entries
        // still reaches BadgeManager.
        ArrayList<BadgeInfo> badgeInfoList = new ArrayList<>();
        for (int i = 0; i < redPoints.size(); i++) {
            RedPointMo redPointVo;
            try {
                // The element is cast to RedPointMo on assignment. An element of another type
                // throws here and lands in the catch, which reports it as JSON under a fixed point
                // type and skips it.
                redPointVo = redPoints.get(i);
                if (redPointVo == null) {
                    continue;
                }
            } catch (Exception e) {
                // 列表里混入了非 RedPointMo 的数据时上报
                if (redPoints.get(i) != null && !(redPoints.get(i) instanceof RedPointMo)) {
                    FailureMonitor.commitFailureWithData("1200002", JSON.toJSON(redPoints.get(i)));
                }
                continue;
            }
            // The style is set before the widget checks, so a skipped entry just discards this
            // object.
            badgeInfo = new BadgeInfo();
            // 红点类型
            badgeInfo.setStyle(redPointVo.style);
            // 过滤掉TBMOVIE_TAB_MSG和空的widgetId
            if (TextUtils.equals(redPointVo.widgetId, "TBMOVIE_TAB_MSG")
                    || TextUtils.isEmpty(redPointVo.widgetId)) {
                continue;
            }

            // This runs after the filter above. "TBMOVIE_TAB_MSG_NEW" becomes "TBMOVIE_TAB_MSG",
            // then "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MSG", and is kept even though a plain
            // "TBMOVIE_TAB_MSG" id is dropped.
            if (!TextUtils.isEmpty(redPointVo.widgetId) && redPointVo.widgetId.startsWith("TBMOVIE_TAB_MSG_NEW")) {
                redPointVo.widgetId = redPointVo.widgetId.replace("TBMOVIE_TAB_MSG_NEW", "TBMOVIE_TAB_MSG");
                redPointVo.widgetId = StringBuilderUtil2.createBuilder("TBMOVIE_TAB_PROFILE,").append(redPointVo.widgetId).toString();
            }

            // Matches the exact string only; any other id with the "TBMOVIE_TAB_PROFILE_NEW"
            // prefix is left unchanged.
            if (TextUtils.equals(redPointVo.widgetId, "TBMOVIE_TAB_PROFILE_NEW,TBMOVIE_TAB_MY_MEMBER_NEW")) {
                redPointVo.widgetId = "TBMOVIE_TAB_PROFILE,TBMOVIE_TAB_MY_MEMBER_NEW";
            }



            if (redPointVo.widgetId.contains(",")) {
                String[] paths = redPointVo.widgetId.split(",");
                // Only the last segment is checked: "A,B" is kept only if BADGE_ID_ALL contains
                // "B". Ids without a comma skip this filter.
                if (paths != null && paths.length != 0 && !CommonConstants.BADGE_ID_ALL.contains(paths[paths.length - 1])) {
                    continue;
                }
            }

            badgeInfo.setBadgePath(redPointVo.widgetId);

            // 永久数字角标
            badgeInfo.setPersistentBadgeNumber(redPointVo.persistence);
            // 临时数字角标
            badgeInfo.setTemporaryBadgeNumber(redPointVo.temporary);
            badgeInfoList.add(badgeInfo);
        }
        BadgeManager.getInstance(MovieAppInfo.getInstance().getApplication()).upateRemoteBadgeInfo(badgeInfoList);
    }

    /**
     * A lazy singleton with no locking; slot "1" lets the hook supply the instance.
     */
    public static RedPointBadgeManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RedPointBadgeManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new RedPointBadgeManager();
        }
        return instance;
    }

    public synchronized void register() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        SyncUsageRegistry.INSTANCE.register("redpoint", RedPointMo.class, syncCallback);
    }

    /** Start-up: the same as register. */
    public void init() {
        register();
    }

}
