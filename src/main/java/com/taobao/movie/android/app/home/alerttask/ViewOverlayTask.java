/*
 * Runs the home page's top-level tip overlay for MainActivity. start() aborts the overlay queue
 * unless the activity is on its first tab and the user is logged in. It then picks the best tip
 * from the cached pool, or from a fetched batch when the pool is empty, removes that tip and calls
 * finish(). show() sends currentTip by bizName to MainActivity's pop-feed or greeting display.
 * Whenever a tip is declined, it falls back to the next tip, until the empty pool aborts the
 * queue.
 */
package com.taobao.movie.android.app.home.alerttask;

import android.text.TextUtils;

import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.Region.RegionBizService;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import unnamed.DoloresRequestBuilder;

/**
 * 主页顶层View弹窗任务
 *
 */
public class ViewOverlayTask extends OverlayTaskDelegate {
    private MainActivity mainActivity;
    private BaseViewModel viewModel;
    OverlayWindowManager.IHomeMemberGreeting memberGreeting;
    private Collection<TipMessageItemVo> tipMessages;
    private TipMessageItemVo currentTip;

    public ViewOverlayTask(MainActivity mainActivity) {
        type = 0;
        classifyType = 300;
        priority = Integer.MAX_VALUE;
        this.mainActivity = mainActivity;
        viewModel = ViewModelUtil.getBaseViewModel(mainActivity);
    }

    public void setTips(@Nullable HashMap<String, TipMessageItemVo> value) {
        if (value != null) {
            // values() is a live view of the map, so later removals from tipMessages also delete
            // entries from the map passed in. A null argument keeps the current tips.
            tipMessages = value.values();
        }
    }

    public void setMemberGreeting(OverlayWindowManager.IHomeMemberGreeting memberGreeting) {
        this.memberGreeting = memberGreeting;
    }

    @Override
    public void start() {
        // 不允许在非主页状态下展示
        if (mainActivity == null || mainActivity.getPreTabIndex() != 0) {
            OverlayTaskManager.getInstance().abort();
            return;
        }
        // 不允许未登录展示
        if (!LoginHelper.isLoggedIn()) {
            OverlayTaskManager.getInstance().abort();
            return;
        }
        // This is cleared on every start, so the fetch path below also begins with no candidate;
        // mergeTips does not reset it itself.
        currentTip = null;
        // 已有消息
        if (tipMessages != null && !tipMessages.isEmpty()) {
            // This picks the tip with the lowest priority number. Null tips are skipped. Once a
            // candidate with a null priority is chosen, no later tip replaces it. currentTip is
            // reset first, so a tip left from an earlier run is not the starting candidate.
            for (TipMessageItemVo tip : tipMessages) {
                if (tip == null) {
                    continue;
                }
                if (currentTip == null) {
                    currentTip = tip;
                    continue;
                }
                if (tip.priority != null && currentTip.priority != null && tip.priority < currentTip.priority) {
                    currentTip = tip;
                }
            }
            if (currentTip != null) {
                tipMessages.remove(currentTip);
                // finish() is reached only once a tip is chosen, because show() reads currentTip's
                // fields without a null check.
                finish();
            }
            return;
        }
        // 无消息，自行获取，获取后缓存
        PopFeedRequest popFeedRequest = new PopFeedRequest();
        popFeedRequest.bizCodes = "3,5";
        popFeedRequest.cityCode = RegionBizService.getCurrentRegion().cityCode;
        // Only the success result is handled; it is cast to a tip map and merged.
        DoloresRequestBuilder.of(popFeedRequest).bindViewModel(viewModel).execute().doOnSuccess(tips -> {
            mergeTips((Map<String, TipMessageItemVo>) tips);
        });
    }

    private void mergeTips(Map<String, TipMessageItemVo> next) {
        // A fresh ArrayList is needed because the HashMap values view stored by setTips cannot
        // take addAll. On this path the pool was null or empty, so it ends up holding just the
        // fetched tips.
        tipMessages = tipMessages == null ? new ArrayList<>() : new ArrayList<>(tipMessages);
        if (next.values() != null) {
            tipMessages.addAll(next.values());
        }
        // This uses the same pick as start(). For priorities 4, 2, 7 in iteration order: 4 is
        // taken first, 2 replaces it, and 7 does not, so 2 is chosen.
        for (TipMessageItemVo tip : tipMessages) {
            if (tip == null) {
                continue;
            }
            if (currentTip == null) {
                currentTip = tip;
                continue;
            }
            if (tip.priority != null && currentTip.priority != null && tip.priority < currentTip.priority) {
                currentTip = tip;
            }
        }
        if (currentTip != null) {
            tipMessages.remove(currentTip);
            finish();
        }
    }


    @Override
    public void show() {
        try {
            ShawshankLog.log(getClass().getSimpleName(), "show: " + currentTip.bizName + currentTip.priority);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (memberGreeting != null && memberGreeting.isGreetingVisible()) {
            memberGreeting.showMemberGreeting();
        }
        // While a coupon notice is showing, nothing more happens. currentTip has already been
        // taken out of tipMessages, so it is not offered again.
        if (mainActivity.isCouponNotifyShowing()) {
            return;
        }
        // Only these two bizName values have a display. Any tip MainActivity declines, and any
        // other bizName, moves on to the next tip.
        if (TextUtils.equals(currentTip.bizName, "POP_FEED_TIP")) {
            if (mainActivity.shouldShowPopFeeds(currentTip.popFeeds)) {
                mainActivity.showPopFeeds(currentTip.popFeeds);
            } else {
                showNextTip();
            }
        } else if (TextUtils.equals(currentTip.bizName, "GREETING_TIP")) {
            if (mainActivity.shouldShowGreetingTip(currentTip)) {
                mainActivity.showGreetingTip(currentTip);
            } else {
                showNextTip();
            }
        } else {
            showNextTip();
        }
    }

    /**
     * 展示下一条消息
     */
    private void showNextTip() {
        // This picks by the same lowest-priority rule, removes the tip and calls show() again.
        // Each round shrinks the pool by one, so the show/showNextTip chain ends.
        if (tipMessages != null && !tipMessages.isEmpty()) {
            TipMessageItemVo nextTip = null;
            for (TipMessageItemVo tip : tipMessages) {
                if (tip == null) {
                    continue;
                }
                if (nextTip == null) {
                    nextTip = tip;
                    continue;
                }
                if (tip.priority != null && nextTip.priority != null && tip.priority < nextTip.priority) {
                    nextTip = tip;
                }
            }
            if (nextTip == null) {
                return;
            }
            tipMessages.remove(nextTip);
            currentTip = nextTip;
            show();
        } else {
            // 没有消息，清理
            OverlayTaskManager.getInstance().abort();
            if (OverlayManager.getInstance().getCurrentOverlay() instanceof ViewOverlayTask) {
                OverlayManager.getInstance().clearCurrentOverlay();
            }
        }
    }
}
