/*
 * Keeps two badge sources, an in-memory map of local badges and a per-user SharedPreferences file
 * of remote badges, both keyed by comma-joined widget path, and derives from them a per-widget
 * WidgetInfo map. Each insert, update, drop and bind rewrites its source and then rebuilds that
 * derived map from scratch, so getWidgetInfoByWidgetId reflects the latest rebuild. Remote
 * operations do nothing until bindUserId supplies a user; clean unbinds again. Drops distinguish
 * clicks, which remove paths ending at a widget, from acks, which remove any path containing it.
 */
package com.alipay.mobile.mpass.badge.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Store badgeinfo
 * <p>
 *
 * <code>
 * BadgeInfoList 为服务存储的 widget 角标信息
 * <br>
 * LocalBadgeInfoList 为客户端本地新增的角标列表
 * <br>
 * WidgetInfoList 为 两个角标列表去重之后组合起来的结构
 * <br>
 * </code>
 */
public class BadgeModel {

    private static final String BADGE_INFO_SP_NAME = "badgeInfo";
    private final static String TAG = "BadgeModel";
    //Local badge info
    private Map<String, BadgeInfo> mLocalBadgeInfos;
    //widgetinfo from  mLocalBadgeInfos and mRemoteBadgeInfos ,eg: key: widgetId->value  widgetinfo
    private Map<String, WidgetInfo> mWidgetInfos = null;
    // BadgeInfo in Local disk
    private SharedPreferences mRemoteBadgeInfos = null;

    public BadgeModel() {
        // Left null until the first rebuild, so getWidgetInfoByWidgetId returns null for every
        // widget before then.
        mWidgetInfos = null;
        mRemoteBadgeInfos = null;
        mLocalBadgeInfos = new ConcurrentHashMap<String, BadgeInfo>();
    }

    /**
     * Swaps in a fresh map rather than clearing the old one. Local entries are added first, then
     * remote ones; each valid badge contributes its style and total count to every widget in its
     * path. The first contribution for a widget goes through putMsgCount, later ones through
     * addMsgCount; e.g. local "a,b" then remote "b" gives "a" one contribution and "b" two.
     */
    private void buildWidgetInfoList() {
        mWidgetInfos = new ConcurrentHashMap<String, WidgetInfo>();
        for (String widgetIds : mLocalBadgeInfos.keySet()) {
            BadgeInfo badgeInfo = mLocalBadgeInfos.get(widgetIds);
            if (badgeInfo != null && badgeInfo.isValid()) {
                String[] widgetIdArray = widgetIds.split(",");
                for (String widgetId : widgetIdArray) {
                    WidgetInfo widgetInfo = mWidgetInfos.get(widgetId);
                    if (widgetInfo != null) {
                        widgetInfo.addMsgCount(badgeInfo.getStyle(), badgeInfo.getTotalBadgeNumber());
                    } else {
                        widgetInfo = new WidgetInfo();
                        widgetInfo.putMsgCount(badgeInfo.getStyle(), badgeInfo.getTotalBadgeNumber());
                        mWidgetInfos.put(widgetId, widgetInfo);
                    }
                }
            }
        }
        if (mRemoteBadgeInfos != null) {
            for (String widgetIds : mRemoteBadgeInfos.getAll().keySet()) {
                String msg = mRemoteBadgeInfos.getString(widgetIds, null);
                // Each stored value is parsed back into a BadgeInfo whose path is restored from
                // the key, since the stored message leaves it out.
                BadgeInfo badgeInfo = new BadgeInfo().inflateFromMsg(msg);
                badgeInfo.setBadgePath(widgetIds);
                if (!badgeInfo.isValid()) {
                    continue;
                }
                String[] widgetIdArray = widgetIds.split(",");
                for (int j = 0; j < widgetIdArray.length; j++) {
                    String widgetId = widgetIdArray[j];
                    WidgetInfo widgetInfo = mWidgetInfos.get(widgetId);
                    if (widgetInfo != null) {
                        widgetInfo.addMsgCount(badgeInfo.getStyle(), badgeInfo.getTotalBadgeNumber());
                    } else {
                        widgetInfo = new WidgetInfo();
                        widgetInfo.putMsgCount(badgeInfo.getStyle(), badgeInfo.getTotalBadgeNumber());
                        mWidgetInfos.put(widgetId, widgetInfo);
                    }
                }
            }
        }
        if (CommonUtil.isDebug) {
            for (String key : mWidgetInfos.keySet()) {
                CommonUtil.v(TAG, "buildWidgetInfoList-" + key + ":" + mWidgetInfos.get(key));
            }
        }
    }

    public void bindUserId(Context context, String uid) {
        if (!TextUtils.isEmpty(uid)) {
            // A separate file per user, named "badgeInfo" plus the id, keeps one user's remote
            // badges from showing for another.
            mRemoteBadgeInfos = context.getSharedPreferences(BADGE_INFO_SP_NAME + uid, Context.MODE_PRIVATE);
            buildWidgetInfoList();
        }
    }

    /**
     * Only unbinds the preference file; stored remote badges stay on disk and return at the next
     * bindUserId for that user.
     */
    public void clean() {
        mLocalBadgeInfos.clear();
        mRemoteBadgeInfos = null;
        if (mWidgetInfos != null) {
            mWidgetInfos.clear();
        }
    }

    /**
     * For an ack, a path matches if it contains widgetId anywhere; otherwise only if widgetId is
     * its last id. Matching local entries are removed; matching remote ones are removed and, when
     * their persistent count is positive, the path's last id is appended to allWidgetIds for
     * acknowledgement. E.g. acking "b" on remote "b,c" with p=2 adds "c".
     */
    public void dropBadgeInfoByWidgetId(String widgetId, List<String> allWidgetIds, boolean isAck) {
        if (TextUtils.isEmpty(widgetId)) {
            return;
        }
        // The ConcurrentHashMap key-set iterator supports remove, so entries are dropped while
        // iterating.
        Iterator<String> iterator = mLocalBadgeInfos.keySet().iterator();
        while (iterator.hasNext()) {
            String widgetIds = iterator.next();
            String[] allIds = widgetIds.split(",");
            for (int i = 0; i < allIds.length; i++) {
                String id = allIds[i];
                if (widgetId.equals(id) && (i == allIds.length - 1 || isAck)) {
                    CommonUtil.v(TAG, "dropBadgeInfoByWidgetIdLocal" + widgetId);
                    iterator.remove();
                    // Breaking after the removal is required: calling iterator.remove again for
                    // the same entry would throw IllegalStateException.
                    break;
                }
            }
        }
        if (mRemoteBadgeInfos != null) {
            for (String widgetIds : mRemoteBadgeInfos.getAll().keySet()) {
                String[] widgetList = widgetIds.split(",");
                for (int i = 0; i < widgetList.length; i++) {
                    if (widgetId.equals(widgetList[i]) && (i == widgetList.length - 1 || isAck)) {
                        BadgeInfo badgeInfo = new BadgeInfo();
                        badgeInfo.inflateFromMsg(mRemoteBadgeInfos.getString(widgetIds, ""));
                        if (badgeInfo.getPersistentBadgeNumber() > 0) {
                            // Entries whose persistent count is not positive are dropped without
                            // being reported.
                            allWidgetIds.add(widgetList[widgetList.length - 1]);
                        }
                        CommonUtil.v(TAG, "dropBadgeInfoByWidgetIdRemote" + widgetId);
                        mRemoteBadgeInfos.edit().remove(widgetIds).apply();
                        break;
                    }
                }
            }
        }
        buildWidgetInfoList();
    }

    /**
     * Combines the local and remote entries stored under exactly this path: counts are summed and
     * the remote style wins when present, e.g. local p=1, t=2 plus remote p=3, t=0 gives p=4, t=2.
     */
    public BadgeInfo getBadgeInfoByBadgePath(String badgePath) {
        if (TextUtils.isEmpty(badgePath)) {
            return null;
        }
        BadgeInfo badgeInfo = new BadgeInfo(mLocalBadgeInfos.get(badgePath));
        String msg = mRemoteBadgeInfos.getString(badgePath, null);
        if (msg != null) {
            BadgeInfo badgeInfoTemp = new BadgeInfo().inflateFromMsg(msg);
            badgeInfoTemp.setBadgePath(badgePath);
            badgeInfo.setStyle(badgeInfoTemp.getStyle());
            badgeInfo.setPersistentBadgeNumber(badgeInfo.getPersistentBadgeNumber() + badgeInfoTemp.getPersistentBadgeNumber());
            badgeInfo.setTemporaryBadgeNumber(badgeInfo.getTemporaryBadgeNumber() + badgeInfoTemp.getTemporaryBadgeNumber());
        }
        return badgeInfo;
    }

    public WidgetInfo getWidgetInfoByWidgetId(String key) {
        return mWidgetInfos != null && key != null ? mWidgetInfos.get(key) : null;
    }

    /**
     * Merges into an existing entry by replacing its persistent count and style and adding the
     * temporary counts, e.g. stored t=2 plus incoming p=5, t=1 gives p=5, t=3. New entries are
     * stored as copies, so later changes to the caller's objects are not seen. A null or empty
     * list skips the rebuild.
     */
    public void insertLocalBadgeInfo(List<BadgeInfo> badgeInfos) {
        if (badgeInfos != null && !badgeInfos.isEmpty()) {
            for (BadgeInfo badgeInfo : badgeInfos) {
                if (badgeInfo == null || TextUtils.isEmpty(badgeInfo.getBadgePath())) {
                    continue;
                }
                BadgeInfo badgeInfoInner = mLocalBadgeInfos.get(badgeInfo.getBadgePath());
                if (badgeInfoInner != null) {
                    badgeInfoInner.setBadgePath(badgeInfo.getBadgePath());
                    badgeInfoInner.setPersistentBadgeNumber(badgeInfo.getPersistentBadgeNumber());
                    badgeInfoInner.setStyle(badgeInfo.getStyle());
                    badgeInfoInner.setTemporaryBadgeNumber(badgeInfoInner.getTemporaryBadgeNumber() + badgeInfo.getTemporaryBadgeNumber());
                    CommonUtil.v(TAG, "updateLocalBadgeInfo:" + badgeInfoInner);
                } else {
                    mLocalBadgeInfos.put(badgeInfo.getBadgePath(), new BadgeInfo(badgeInfo));
                    CommonUtil.v(TAG, "addLocalBadgeInfo:" + badgeInfo);
                }
            }
            buildWidgetInfoList();
        }
    }

    /**
     * Applies the same merge as insertLocalBadgeInfo to the stored messages; with no bound user or
     * a null list it returns before touching anything, including the rebuild.
     */
    public void insertRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
        if (mRemoteBadgeInfos == null || badgeInfos == null) {
            return;
        }
        for (BadgeInfo badgeInfo : badgeInfos) {
            if (badgeInfo == null || TextUtils.isEmpty(badgeInfo.getBadgePath())) {
                continue;
            }
            String msg = mRemoteBadgeInfos.getString(badgeInfo.getBadgePath(), null);
            if (msg != null) {
                BadgeInfo remoteInfo = new BadgeInfo().inflateFromMsg(msg);
                remoteInfo.setBadgePath(badgeInfo.getBadgePath());
                remoteInfo.setPersistentBadgeNumber(badgeInfo.getPersistentBadgeNumber());
                remoteInfo.setStyle(badgeInfo.getStyle());
                remoteInfo.setTemporaryBadgeNumber(remoteInfo.getTemporaryBadgeNumber() + badgeInfo.getTemporaryBadgeNumber());
                mRemoteBadgeInfos.edit().putString(badgeInfo.getBadgePath(), remoteInfo.deflateToMsg()).apply();
                CommonUtil.v(TAG, "updateRemoteBadgeInfo:" + remoteInfo);
            } else {
                mRemoteBadgeInfos.edit().putString(badgeInfo.getBadgePath(), badgeInfo.deflateToMsg()).apply();
                CommonUtil.v(TAG, "addRemoteBadgeInfo:" + badgeInfo);
            }
        }
        buildWidgetInfoList();
    }

    /**
     * First sets every stored persistent count to zero, keeping entries whose temporary count
     * still makes them valid and deleting the rest; e.g. "s=red,p=3,t=2" becomes "s=red,p=0,t=2"
     * while "s=red,p=3,t=0" is removed. Then the new list is inserted.
     */
    public void upateRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
        if (mRemoteBadgeInfos == null)
            return;

        for (Iterator<String> iterator = mRemoteBadgeInfos.getAll().keySet().iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String msg = mRemoteBadgeInfos.getString(key, null);
            if (msg != null) {
                BadgeInfo remoteInfo = new BadgeInfo().inflateFromMsg(msg);
                remoteInfo.setBadgePath(key);
                if (remoteInfo.getPersistentBadgeNumber() != 0) {
                    remoteInfo.setPersistentBadgeNumber(0);
                    if (remoteInfo.isValid()) {
                        mRemoteBadgeInfos.edit().putString(key, remoteInfo.deflateToMsg()).apply();
                    }
                }
                if (!remoteInfo.isValid()) {
                    mRemoteBadgeInfos.edit().remove(key).apply();
                }
            } else {
                mRemoteBadgeInfos.edit().remove(key).apply();
            }

        }
        insertRemoteBadgeInfo(badgeInfos);
        // insertRemoteBadgeInfo returns early on a null list without rebuilding, so the rebuild is
        // done here to reflect the cleared counts.
        if (badgeInfos == null) {
            buildWidgetInfoList();
        }
    }
}
