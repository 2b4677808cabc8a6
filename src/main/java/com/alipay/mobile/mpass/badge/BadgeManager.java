/*
 * Acts as the single entry point between badge views and the badge store: callers push local or
 * remote BadgeInfo lists, BadgeModel rebuilds per-widget WidgetInfo, and every live registered
 * view is then refreshed. Views are held weakly and pruned of cleared references on each refresh.
 * refreshAfterLogin must run before remote data or acks take effect, since it binds the
 * URL-encoded user id that names both per-user preference files. Acking a widget drops its badges
 * from the model and reports the collected ids through an optional BadgeDataTransfer, resending
 * unsent ids on later acks.
 */
package com.alipay.mobile.mpass.badge;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.model.BadgeModel;
import com.alipay.mobile.mpass.badge.ui.AbsBadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BadgeManager implements IBadgeController{

    private final static String TAG = "BadgeManager";
    private static final String ACK_CACHE_SP_NAME = "badgeAck";
    /**
     * Lazily created under the class lock in getInstance; later calls ignore their context
     * argument.
     */
    private static BadgeManager INSTANCE;
    private BadgeModel badgeModel = new BadgeModel();
    /**
     * Weak references let registered views be garbage-collected without unregistering; the
     * copy-on-write list lets removeBadgeView remove entries while iterating over it.
     */
    private List<WeakReference<AbsBadgeView>> mBadgeViewList = new CopyOnWriteArrayList<WeakReference<AbsBadgeView>>();
    /**
     * Empty until refreshAfterLogin succeeds; while empty, ack records and sends nothing.
     */
    private String encodeUserId;
    private Context context;
    private BadgeDataTransfer dataTransfer;

    private BadgeManager(Context context) {
        this.context = context;
    }

    public synchronized static BadgeManager getInstance(Context context) {
        if (INSTANCE == null) {
            // Storing the application context keeps the long-lived singleton from holding on to
            // the caller's own context.
            INSTANCE = new BadgeManager(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Records each widget in a per-user preference file, then sends every id stored there, not
     * only this batch. The sent ids are removed only when the transfer reports success, so ids
     * from a failed ack go out again with the next one. With no bound user or an empty list,
     * nothing is recorded.
     */
    private void ack(final List<String> widgets) {
        CommonUtil.v(TAG, "ackClick:" + widgets);
        if (TextUtils.isEmpty(encodeUserId) || widgets.isEmpty()) {
            return;
        }
        final SharedPreferences sp = context.getSharedPreferences(ACK_CACHE_SP_NAME + encodeUserId, Context.MODE_PRIVATE);
        for (String widgetId : widgets) {
            sp.edit().putInt(widgetId, 0).apply();
        }
        if (dataTransfer != null) {
            // Snapshot of every stored id taken before the asynchronous call, so success removes
            // exactly the ids that were sent and keeps any recorded afterwards.
            final List<String> clickedWidgets = new ArrayList<String>();
            clickedWidgets.addAll(sp.getAll().keySet());
            dataTransfer.ack(clickedWidgets, new BadgeDataTransfer.Callback() {
                @Override
                public void success() {
                    SharedPreferences.Editor editor = sp.edit();
                    for (String sentId : clickedWidgets) {
                        editor.remove(sentId);
                    }
                    editor.apply();
                }

                @Override
                public void fail() {
                    CommonUtil.w(TAG, "ack fail");
                }
            });
        }

    }

    private void removeBadgeView(AbsBadgeView view) {

        // The else branch runs only for live references, so a null view never matches and
        // removeBadgeView(null) just prunes cleared references.
        for (WeakReference ref : mBadgeViewList) {
            if (ref == null || ref.get() == null) {
                mBadgeViewList.remove(ref);
            } else if (ref.get() == view) {
                mBadgeViewList.remove(ref);
            }
        }
    }

    public void ackAll(AbsBadgeView view) {
        if (view == null) {
            return;
        }
        ackAll(view.getWidgetId());
    }

    public void ackClick(AbsBadgeView view) {
        if (view == null) {
            return;
        }
        ackClick(view.getWidgetId());
    }

    public void clearAllBadges() {
        try {
            badgeModel.clean();
            refreshAllBadgeView();
        } catch (Exception e) {
            CommonUtil.e(e);
        }
    }

    /**
     * get current badgeInfo in memory and remote
     */
    public BadgeInfo getBadgeInfoByBadgePath(String badgePath) {
        try {
            return badgeModel.getBadgeInfoByBadgePath(badgePath);
        } catch (Exception e) {
            CommonUtil.e(e);
            return null;
        }
    }

    /**
     * get current widgetInfo in memory
     */
    public WidgetInfo getWidgetInfoByWidgetId(String widgetId) {
        try {
            return badgeModel.getWidgetInfoByWidgetId(widgetId);
        } catch (Exception e) {
            CommonUtil.e(e);
            return null;
        }
    }

    /**
     * add local badgeinfos in locall memory
     */
    public void insertLocalBadgeInfo(List<BadgeInfo> badgeInfos) {
        try {
            badgeModel.insertLocalBadgeInfo(badgeInfos);
            refreshAllBadgeView();
        } catch (Exception e) {
            CommonUtil.e(e);
        }
    }

    /**
     * add remote badgeinfos in local sharedpreference
     */
    public void insertRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
        try {
            badgeModel.insertRemoteBadgeInfo(badgeInfos);
            refreshAllBadgeView();
        } catch (Exception e) {
            CommonUtil.e(e);
        }
    }

    /**
     * must call this func after login success
     */
    public void refreshAfterLogin(String userId) {
        try {
            // The encoded id is appended to the preference file names "badgeInfo" and "badgeAck",
            // giving each user separate badge and ack storage.
            encodeUserId = URLEncoder.encode(userId, "utf-8");
        } catch (Exception e) {
            CommonUtil.e(e);
        }
        if (!TextUtils.isEmpty(encodeUserId)) {
            try {
                badgeModel.bindUserId(context, encodeUserId);
                refreshAllBadgeView();
            } catch (Exception e) {
                CommonUtil.e(e);
            }
        }

    }

    /**
     * update all badgeviews
     */
    public void refreshAllBadgeView() {
        // Pruning first keeps dead entries from piling up; a reference cleared between this and
        // the loop is passed on as null and ignored by requestWidgetInfoUpdate.
        removeBadgeView(null);
        for (WeakReference<AbsBadgeView> badgeView : mBadgeViewList) {
            if (badgeView != null) {
                requestWidgetInfoUpdate(badgeView.get());
            }
        }
    }

    public void registerBadgeView(AbsBadgeView view) {
        if (view == null) {
            return;
        }
        // Removing any earlier reference to the same view first keeps one entry per view when it
        // registers twice.
        removeBadgeView(view);
        view.setBadgeController(this);
        mBadgeViewList.add(new WeakReference<AbsBadgeView>(view));
        // Pushes the current state at once, which is null when no WidgetInfo exists yet for this
        // widget.
        view.updateWidgetInfo(badgeModel.getWidgetInfoByWidgetId(view.getWidgetId()));
    }

    @Override
    public void requestWidgetInfoUpdate(AbsBadgeView view) {
        if (view != null) {
            try {
                view.updateWidgetInfo(getWidgetInfoByWidgetId(view.getWidgetId()));
            } catch (Exception e) {
                CommonUtil.e(e);
            }
        }
    }

    /**
     * Without a transfer, acked ids are still recorded per user and are sent with the first ack
     * after one is set.
     */
    public void setBadgeDataTransfer(BadgeDataTransfer transfer) {
        this.dataTransfer = transfer;
    }

    public void unRegisterBadgeView(AbsBadgeView view) {
        // Hands the view null info and drops its controller, so it stops receiving updates from
        // this manager.
        removeBadgeView(view);
        view.updateWidgetInfo(null);
        view.setBadgeController(null);
    }

    /**
     * reset persistent numbers of stored remoteBadgeInfos and add new remoteBadgeInfos
     */
    public void upateRemoteBadgeInfo(List<BadgeInfo> badgeInfos) {
        try {
            badgeModel.upateRemoteBadgeInfo(badgeInfos);
            refreshAllBadgeView();
        } catch (Exception e) {
            CommonUtil.e(e);
        }
    }

    /**
     * Drops every badge path that contains the widget anywhere, e.g. both "a,b" and "b,c" for
     * widget "b", then refreshes views and acks the collected ids.
     */
    public void ackAll(String widgetId) {
        if (widgetId == null) {
            return;
        }
        List<String> ackWidgetIds = new ArrayList<String>();
        badgeModel.dropBadgeInfoByWidgetId(widgetId, ackWidgetIds, true);
        refreshAllBadgeView();
        ack(ackWidgetIds);
    }

    /**
     * Drops only badge paths whose last id is the widget: for widget "b", "a,b" and "b" go but
     * "b,c" stays. Views refresh before the ack is sent.
     */
    public void ackClick(String widgetId) {
        if (widgetId == null) {
            return;
        }
        List<String> ackWidgetIds = new ArrayList<String>();
        badgeModel.dropBadgeInfoByWidgetId(widgetId, ackWidgetIds, false);
        refreshAllBadgeView();
        ack(ackWidgetIds);
    }
}
