/*
 * Connects an ad's views to its click and impression handling. bindViews attaches a click listener
 * through an EmptyView child of the root view. A click notifies the listener before and after
 * performClick, which picks a click entry, passes it to ClickProcessor and sends the "click"
 * monitors. performImpression sends the "imp" monitors and then reports the show. Both paths read
 * the listener field, which stays null until bindViews sets it.
 */
package com.youku.oneadsdkbase.interaction;

import android.view.View;
import android.view.ViewGroup;

import com.youku.oneadsdkbase.AdSdkManager;
import com.youku.oneadsdkbase.INativeAd;
import com.youku.oneadsdkbase.afterprocess.ClickProcessor;
import com.youku.oneadsdkbase.entity.IClickInfo;
import com.youku.oneadsdkbase.entity.IMonitorInfo;
import com.youku.oneadsdkbase.entity.UnifyAdInfo;
import com.youku.oneadsdkbase.expose.EmptyView;
import com.youku.oneadsdkbase.expose.MonitorManager;
import com.youku.oneadsdkbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ViewInteractionHandler {

    /**
     * Ad data holding the click entries and the monitor URLs keyed by event name. When it is null,
     * a click performs no action and sends no monitors, and impression monitor sending only writes
     * a debug log.
     */
    private UnifyAdInfo unifyAdInfo;
    private INativeAd.AdInteractionListener listener = null;

    public ViewInteractionHandler(UnifyAdInfo unifyAdInfo) {
        this.unifyAdInfo = unifyAdInfo;
    }

    ////////////////////////////////////////////// 对外API ////////////////////////////////////////////////////////


    public void bindViews(ViewGroup rootView, List<View> clickViewList, INativeAd.AdInteractionListener listener) {
        // Binding again replaces the listener for both the click and impression callbacks.
        this.listener = listener;

        EmptyView emptyView = null;
        // Reuses the first EmptyView already among the root's direct children, so binding the same
        // root again adds no second one. The search looks only one level deep.
        for (int i = 0; i < rootView.getChildCount(); ++i) {
            View view = rootView.getChildAt(i);
            if (view instanceof EmptyView) {
                emptyView = (EmptyView) view;
                break;
            }
        }

        // Only a newly created EmptyView gets a callback tied to this handler. A reused one keeps
        // the callback it already had.
        if (emptyView == null) {
            emptyView = new EmptyView(rootView.getContext(), rootView, true, 500, false, 50);
            emptyView.setCallBack(new EmptyViewCallback(ViewInteractionHandler.this));
            rootView.addView(emptyView);
        }

        emptyView.clearClickEvents();
        emptyView.setClickViews(clickViewList);

        // Order on each click: onAdClickBefore, then the click action and click monitors, then
        // onAdClicked. The listener is read at click time, so a later bindViews changes who is
        // notified.
        emptyView.setViewClickListener(clickViewList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 反馈点击事件
                if (ViewInteractionHandler.this.listener != null) {
                    ViewInteractionHandler.this.listener.onAdClickBefore(v, ViewInteractionHandler.this.unifyAdInfo); // 在点击之前反馈
                }

                // 执行点击后行为
                performClick(ViewInteractionHandler.this);

                if (ViewInteractionHandler.this.listener != null) {
                    ViewInteractionHandler.this.listener.onAdClicked(v, ViewInteractionHandler.this.unifyAdInfo); // 在点击之后反馈
                }
            }
        });
    }

    ////////////////////////////////////////////// 私有API - 点击事件 //////////////////////////////////////////////////////


    static void performClick(ViewInteractionHandler viewInteractionHandler) {

        UnifyAdInfo unifyAdInfo = viewInteractionHandler.unifyAdInfo;

        if (unifyAdInfo != null) {

            // 执行点击后行为 1.执行点击行为 2.上报点击监测
            IClickInfo clickInfo = null;
            // Chooses the first entry in the ad's own click list whose type appears anywhere in
            // the configured getClickInfoTypes list, so the order of the configured list does not
            // matter. Example: ad types [12, 1] with configured [1, 12] selects the type 12 entry.
            List<IClickInfo> clickInfoList = unifyAdInfo.getClickList();
            if (clickInfoList != null && !clickInfoList.isEmpty()) {
                List<Integer> selectPrios = AdSdkManager.getInstance().getConfig().getGlobalConfig().getClickInfoTypes();
                if (selectPrios != null && !selectPrios.isEmpty()) {
                    for (IClickInfo check : clickInfoList) {
                        if (check != null && selectPrios.contains(check.getType())) {
                            clickInfo = check;
                            break;
                        }
                    }
                }
            }

            // When an entry was chosen, the fallback is the first entry of type 0, 1 or 5 from the
            // same list, or null if none exists. ClickProcessor uses it only when a type 12 deep
            // link fails.
            if (clickInfo != null) {

                IClickInfo clickInfoLk = null;
                List<IClickInfo> listLk = viewInteractionHandler.unifyAdInfo.getClickList();
                if (listLk != null && !listLk.isEmpty()) {
                    ArrayList<Integer> selectTypes = new ArrayList<>();
                    selectTypes.add(0);
                    selectTypes.add(1);
                    selectTypes.add(5);

                    for (IClickInfo check : listLk) {
                        if (check != null && selectTypes.contains(check.getType())) {
                            clickInfoLk = check;
                            break;
                        }
                    }
                }

                ClickProcessor.processClick(clickInfo, clickInfoLk);
            }

            // Click monitors are sent whenever ad data exists, even if no click entry matched and
            // nothing was opened.
            viewInteractionHandler.sendMonitors("click");
        }
    }


    ////////////////////////////////////////////// 私有API - 展示 ///////////////////////////////////////////////////////

    static void performImpression(final ViewInteractionHandler viewInteractionHandler) {

        // 上报展示监测
        viewInteractionHandler.sendMonitors("imp");

        // 反馈展示事件给客户
        if (viewInteractionHandler.listener != null) {
            // The listener is told of the show after the impression monitors are handed off, and
            // is told even when unifyAdInfo is null.
            viewInteractionHandler.listener.onAdShow(viewInteractionHandler.unifyAdInfo);
        }
    }

    ////////////////////////////////////////////// 私有API - 上报 ///////////////////////////////////////////////////////

    private void sendMonitors(String target) {
        // Sends each monitor stored under the given event name. Passing "imp" or "click" also
        // decides whether sendExpose replaces __htch__. A null map or an absent key sends nothing.
        UnifyAdInfo unifyAdInfo = this.unifyAdInfo;
        if (unifyAdInfo != null) {
            Map<String, List<IMonitorInfo>> monitorMap = unifyAdInfo.getMonitorMap();
            if (monitorMap != null) {
                if (monitorMap.containsKey(target)) {
                    List<IMonitorInfo> monitorInfoList = monitorMap.get(target);
                    for (IMonitorInfo monitorInfo : monitorInfoList) {
                        // Each monitor is sent on its own, and its outcome is only logged by
                        // MonitorManager's callback.
                        MonitorManager.getInstance().sendExpose(target, monitorInfo);

                        monitorInfo.getUtTrackInfo();
                        if (AdSdkManager.getInstance().getConfig().getUtTrack() != null) {
                            // 配置了 UT 追踪时此处抛出空指针异常
                            Objects.requireNonNull(null);
                            throw null;
                        }
                    }
                }
            }
            return;
        }

        LogUtils.logDebug(TAG, "onExposure ... unifyAdInfo is null");
    }

    /////////////////////////////////////////// 内部常量 //////////////////////////////////////////////////////////////

    private static final String TAG = "ViewInteractionHandler";
}
