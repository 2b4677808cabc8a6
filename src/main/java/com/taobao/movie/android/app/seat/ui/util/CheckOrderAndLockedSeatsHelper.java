/*
 * Runs the checks that come before seat selection and shows a dialog or toast when the user must
 * be told something. checkUnpaidOrder is the entry point; it handles unpaid orders and otherwise
 * falls through to checkSeatPage, which handles locked seats, then schedule tip messages, then the
 * high-risk schedule check. A true result means a prompt is on screen and the caller should wait.
 * Dialog buttons act through CheckListener, and some of them release locks and re-run
 * checkSeatPage. checkOrderingSeats is a separate check run before locking newly chosen seats. The
 * setter flags are read during the checks, so set them before calling.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.taobao.movie.android.app.model.schedule.HighRiskTipsMo;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ToastCompat;
import com.taobao.movie.android.commonui.widget.CommonToastTextDialog;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.integration.seat.model.SeatsLockedInfo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.integration.seat.model.UnPayOrderVo;
import com.taobao.movie.android.integration.utils.Opt;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.ColorTheme;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.OrderViewHelper;
import unnamed.PreferenceHelper;
import unnamed.SeatLocationHelper;
import unnamed.TipMessageFilter;
import com.taobao.movie.seat.model.FlagSeatMo;
import unnamed.UiUtils;
import unnamed.UtTracker;

public class CheckOrderAndLockedSeatsHelper {
    /**
     * The helper only decides what to show; every unlock, lock, order or navigation action is
     * delegated to these callbacks.
     */
    public interface CheckListener {
        void lockSeat(String playId, List<FlagSeatMo> track);

        void onCheckFinish();

        void unLockSeat(String applykey);

        void closeOrder(String orderCode);

        void openOrder(String orderCode);

        void goBack();

        void gotoConfirmOrder(SeatLockedMo lockedMo);

        void gotoOrderList();
    }

    /**
     * doFullSeatUT is called with true when the alert or full-seat tip is shown and both VIP flags
     * are set.
     */
    public interface VipSpecialLister {
        void showVipSpecialDialog(TipMessage specialScheduleMsg);

        void doFullSeatUT(boolean success);
    }

    /**
     * Chooses the vertical offset of the spring toast in showSpringToast.
     */
    private boolean hasTopBar;
    /**
     * When true and seats are locked, checkSeatPage shows the release-seats dialog and never
     * offers to continue an earlier purchase.
     */
    private boolean hasUnfinishedOrder;
    /**
     * When true, a locked seat on the current schedule is not offered for purchase; the locks go
     * to the too-many or silent-release branch.
     */
    private boolean skipUnpaidCheck;
    /**
     * Created lazily on the first checkSeatPage call and reused afterwards; showTipToast
     * dereferences it, so it cannot run before that.
     */
    private ToastCompat tipToast;
    /**
     * Both must be true for the full-seat tracking callback to fire.
     */
    private boolean vipSpecialEnabled, showFullSeatUt;
    /**
     * Assigned only in checkUnpaidOrder, so it stays null if only checkSeatPage is called.
     */
    private VipSpecialLister vipSpecialLister;

    public CheckOrderAndLockedSeatsHelper(boolean hasTopBar) {
        this.hasTopBar = hasTopBar;
    }

    /**
     * Static with an explicit helper so the lambda in checkSeatPage can call it; needs tipToast to
     * be already created.
     */
    public static void showTipToast(CheckOrderAndLockedSeatsHelper helper, BaseActivity activity, TipMessage message) {
        helper.tipToast.setText(message.message).show(activity);
    }

    /**
     * Raw newlines become <br> before HTML parsing, because Html.fromHtml treats them as plain
     * whitespace. Multi-line text is start-aligned and single-line text is centered; for example
     * "A\nB" becomes "A<br>B" and is aligned to START.
     */
    private void showHtmlAlert(BaseActivity activity, String content, String ok, DialogInterface.OnClickListener callback) {
        String newContent = content.replace("\n", "<br>");
        TextView tv = new TextView(activity);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (newContent.contains("<br>")) {
            tv.setGravity(Gravity.START);
        } else {
            tv.setGravity(Gravity.CENTER);
        }
        tv.setText(Html.fromHtml(newContent));
        activity.alert("", null, ok, callback, null, null, false, tv, false, false);
    }

    /**
     * Returns true only when a toast or alert was shown. Remote config "highRiskTicket" supplies
     * the time and distance; defaults of 30 and 10000 apply when it is absent, and a present
     * config with time <= 0 turns the check off. SeatLocationHelper returns state 1 for a spring
     * toast and state 2 for a modal alert; any other state shows nothing.
     */
    private boolean checkHighRiskTips(BaseActivity activity, SeatPageMo seatPageMo) {
        HighRiskTipsMo highRiskTipsMo = ConfigUtil.getConfigCenterObj(HighRiskTipsMo.class, "highRiskTicket");
        if (highRiskTipsMo != null && highRiskTipsMo.time <= 0) {
            return false;
        }
        int time = 30;
        int distance = 10000;
        if (highRiskTipsMo != null) {
            time = highRiskTipsMo.time;
        }
        if (highRiskTipsMo != null) {
            distance = highRiskTipsMo.distance;
        }
        int seatFocusType = SeatLocationHelper.getSeatDistanceState(seatPageMo, time, distance);
        String themeColor = (ColorTheme.isDarkMode() ? "#FF5000" : "#FF335C");
        if (seatFocusType == 1) {
            // <b> tags are turned into font-color tags so the emphasized span is colored; with
            // time 30 in light mode the span reads <font color=#FF335C>30分钟内</font>.
            String msg = ("您选择的场次将在<b>" + time + "分钟内</b>开场，请仔细核对哦").replace("<b>", ("<font color=" + themeColor + ">")).replace("</b>", "</font>").replace("\n", "<br>");
            showSpringToast(activity, msg);
        } else if (seatFocusType == 2) {
            // State 2 uses a blocking alert instead of the toast because it warns about both the
            // start time and the cinema distance.
            String msg = ("您选择的场次将在<b>" + time + "分钟内</b>开场，且<b>影院距离较远</b>，请仔细核对哦").replace("<b>", ("<font color=" + themeColor + ">")).replace("</b>", "</font>");
            showHtmlAlert(activity, msg, "知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            PreferenceHelper.putPreference(UtTracker.INSTANCE, "HighRiskScheduleClick", "popups.dhighrisk", false);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Two springs drive translationY on the same view. The start spring goes from -70dp to 0 with
     * a low bounce, and the cancel spring goes from 0 back to -70dp with no bounce, so the toast
     * drops in and slides back up.
     */
    private void showSpringToast(final BaseActivity activity, String msg) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.common_toast_text_dialog, null);
        final SpringForce springForceEnd = new SpringForce(0).setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY).setStiffness(SpringForce.STIFFNESS_LOW);
        final SpringAnimation springEndAnimation = new SpringAnimation(
                layout.findViewById(R.id.common_toast_text_dialog), SpringAnimation.TRANSLATION_Y).setSpring(springForceEnd);
        springEndAnimation.setStartValue(DensityUtil4.dp2pxFloat(-70));

        final SpringForce springForce = new SpringForce(DensityUtil4.dp2pxFloat(-70)).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY).setStiffness(50);
        final SpringAnimation springAnimation = new SpringAnimation(
                layout.findViewById(R.id.common_toast_text_dialog), SpringAnimation.TRANSLATION_Y).setSpring(springForce);
        springAnimation.setStartValue(DensityUtil4.dp2pxFloat(0));
        // With a top bar the toast sits at 163dp minus the status bar height, otherwise at 75dp.
        // It is shown with a duration value of 5000 under the tag "SELECT_SEAT".
        CommonToastTextDialog.makeToast(Html.fromHtml(msg)).setLayout(layout).setLocation(hasTopBar ?
                DensityUtil4.dp2px(163) - OrderViewHelper.getStatusBarHeight(activity) : DensityUtil4.dp2px(75)).setDuring(5000).setCancelSpringAnimation(springAnimation)
                .setStartSpringAnimation(springEndAnimation).show("SELECT_SEAT");
    }

    /**
     * 依次检查已锁定的座位、场次提示信息和高风险场次，需要时弹框或浮层提示用户。
     *
     * @param activity
     * @param seatPageMo
     * @param listener
     * @return true表示有提示需要给用户。false表示可以正常往下走。
     */
    public boolean checkSeatPage(final BaseActivity activity, final SeatPageMo seatPageMo, final CheckListener listener) {
        // With no page data nothing is shown and the caller may go on.
        if (seatPageMo == null) {
            return false;
        }
        SeatPageScheduleVo scheduleVO = seatPageMo.schedule;
        SeatsLockedInfo seatsLockedInfo = seatPageMo.seatsLockedInfo;
        // The lock branch needs both a positive lock count and a non-empty lock list.
        if (seatsLockedInfo != null && seatsLockedInfo.currentLockingSeatSize > 0
                && seatsLockedInfo.seatsLocked != null && seatsLockedInfo.seatsLocked.size() > 0) {
            // Both buttons of this dialog release every lock and zero the count before re-running
            // the check. The reset stops the recursive call from entering this branch again, and
            // onCheckFinish fires only if the re-run shows nothing.
            if (hasUnfinishedOrder) {
                activity.alert("", "您还有一笔未完成的选座购票，继续改签会释放已选座位。", "我知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            for (SeatLockedMo lockedMo : seatPageMo.seatsLockedInfo.seatsLocked) {
                                listener.unLockSeat(lockedMo.applyKey);
                            }
                        }
                        seatPageMo.seatsLockedInfo.seatsLocked.clear();
                        seatPageMo.seatsLockedInfo.currentLockingSeatSize = 0;
                        if (!checkSeatPage(activity, seatPageMo, listener)) {
                            if (listener != null) {
                                listener.onCheckFinish();
                            }
                        }
                    }
                }, null, null);
                return true;
            }
            // Only the first lock on the current schedule is offered; locks on other schedules are
            // never offered here.
            final SeatLockedMo data = getUpdatableLockedSeat(seatPageMo.seatsLockedInfo.seatsLocked, scheduleVO.scheduleId);
            if (data != null && !skipUnpaidCheck) {
                final SeatLockedMo lockedData = data;
                // "Reselect" releases all locks and re-checks. "Continue" opens the confirm page
                // for the matched lock and releases every other lock.
                activity.alert("", "您之前选的座位还未付款，是否继续购买", "重新选座",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    for (SeatLockedMo lockedMo : seatPageMo.seatsLockedInfo.seatsLocked) {
                                        listener.unLockSeat(lockedMo.applyKey);
                                    }
                                }
                                seatPageMo.seatsLockedInfo.seatsLocked.clear();
                                seatPageMo.seatsLockedInfo.currentLockingSeatSize = 0;
                                if (!checkSeatPage(activity, seatPageMo, listener)) {
                                    if (listener != null) {
                                        listener.onCheckFinish();
                                    }
                                }
                            }
                        }, "继续购买", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.gotoConfirmOrder(lockedData);
                                    for (SeatLockedMo lockedMo : seatPageMo.seatsLockedInfo.seatsLocked) {
                                        // lockedData is taken from this same list, so the matched
                                        // lock is skipped and kept.
                                        if (!lockedMo.equals(lockedData)) {
                                            listener.unLockSeat(lockedMo.applyKey);
                                        }
                                    }
                                }
                            }
                        }, false, false);
                return true;
            } else if (seatsLockedInfo.currentLockingSeatSize >= seatsLockedInfo.allowedLockingSeatSize) {
                activity.alert("", "您锁定的座位太多了，15分钟后再来试试看吧", "我知道了",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.goBack();
                                }
                            }
                        }, null, null, false, false);
                return true;
            } else {
                // Under the limit with no reusable lock, all locks are released without asking and
                // the check goes on to the tips; the zeroed count keeps later calls out of this
                // branch.
                if (listener != null) {
                    for (SeatLockedMo lockedMo : seatsLockedInfo.seatsLocked) {
                        listener.unLockSeat(lockedMo.applyKey);
                    }
                }
                seatPageMo.seatsLockedInfo.seatsLocked.clear();
                seatPageMo.seatsLockedInfo.currentLockingSeatSize = 0;
            }
        }
        // 场次提示信息
        if (tipToast == null) {
            // Created with empty text because the text is set for each message in showTipToast.
            tipToast = ToastCompat.makeText(activity, "", Toast.LENGTH_SHORT);
        }
        // Each message accepted by TipMessageFilter is toasted here, apart from the single prompt
        // chosen below; errors are only printed.
        Opt.from(seatPageMo.messageList).filter(TipMessageFilter.INSTANCE)
                .doOnNext(message -> showTipToast(this, activity, message))
                .doOnError(Throwable::printStackTrace).subscribe();
        // With no messages, only the high-risk check can still prompt.
        if (CollectionUtils6.isEmpty(seatPageMo.messageList)) {
            return checkHighRiskTips(activity, seatPageMo);
        } else {
            TipMessage warnMsg = null;
            TipMessage specialMsg = null;
            TipMessage alertMsg = null;
            //full seat
            TipMessage fullSeatTip = null;
            // Keeps the first message of each kind. The codes fullseat, zeroschedule and
            // timeschedule are compared case-insensitively and share one slot, whereas warn,
            // specialSchedule and alert must match exactly.
            for (int i = 0;i < seatPageMo.messageList.size(); i++) {
                TipMessage tipMessage = seatPageMo.messageList.get(i);
                if (TextUtils.equals(tipMessage.messageCode, "warn") && warnMsg == null) {
                    warnMsg = tipMessage;
                } else if (TextUtils.equals(tipMessage.messageCode, "specialSchedule") && specialMsg == null) {
                    specialMsg = tipMessage;
                } else if (TextUtils.equals(tipMessage.messageCode, "alert") && alertMsg == null) {
                    alertMsg = tipMessage;
                } else if ((!TextUtils.isEmpty(tipMessage.messageCode) && TextUtils.equals(tipMessage.messageCode.toLowerCase(), "fullseat") && fullSeatTip == null) ||
                        (!TextUtils.isEmpty(tipMessage.messageCode) && TextUtils.equals(tipMessage.messageCode.toLowerCase(), "zeroschedule") && fullSeatTip == null) ||
                        (!TextUtils.isEmpty(tipMessage.messageCode) && TextUtils.equals(tipMessage.messageCode.toLowerCase(), "timeschedule") && fullSeatTip == null)) {
                    //FullSeat、ZeroSchedule 和TimeSchedule 保留第一条
                    fullSeatTip = tipMessage;
                }
            }
            // At most one prompt per call, in priority order warn, specialSchedule, alert,
            // full-seat tip, then high risk; a kind whose message is empty falls through to the
            // next.
            if (warnMsg != null && !TextUtils.isEmpty(warnMsg.message)) {
                activity.alert("", warnMsg.message, warnMsg.confirmText,
                        new ActivityExitClickListener(this, activity, listener), null,
                        null);
                return true;
            } else if (specialMsg != null && !TextUtils.isEmpty(specialMsg.message)) {
                activity.alert("", specialMsg.message, specialMsg.confirmText,
                        new ActivityFinishClickListener(this, activity, listener), null, null);
                return true;
            } else if (alertMsg != null && !TextUtils.isEmpty(alertMsg.message)) {
                String content = alertMsg.message;
                // Alert emphasis is shown in red, unlike the themed colors used for the other
                // prompts.
                content = content.replace("<b>", "<font color=\"#FF0000\">");
                content = content.replace("</b>", "</font>");
                showHtmlAlert(activity, content, alertMsg.confirmText, new CheckFinishFullSeatListener(this, listener));
                if (vipSpecialEnabled && showFullSeatUt) {
                    if (vipSpecialLister != null) {
                        vipSpecialLister.doFullSeatUT(true);
                    }
                }
                return true;
            } else if (fullSeatTip != null && !TextUtils.isEmpty(fullSeatTip.message)) {
                // The full-seat tip is a non-blocking toast, yet it still returns true, so the
                // caller treats it as a prompt.
                String warnColor = (ColorTheme.isDarkMode() ? "#ff5000" : "#FF9C1C");
                String msg = fullSeatTip.message.replace("<b>", "<font color=\"" + warnColor + "\">").replace("</b>", "</font>").replace("\n", "<br>");
                showSpringToast(activity, msg);
                if (vipSpecialEnabled && showFullSeatUt) {
                    if (vipSpecialLister != null) {
                        vipSpecialLister.doFullSeatUT(true);
                    }
                }
                return true;
            } else {
                return checkHighRiskTips(activity, seatPageMo);
            }
        }
    }

    /**
     * Runs before locking the chosen seats, and mo must not be null. When mo has locks, a lock
     * matching the schedule, phone and exact seats goes straight to confirm and returns false.
     * With no match and the limit reached, it shows an alert whose button does nothing and returns
     * true. In every other case it asks the listener to lock and returns false.
     */
    public boolean checkOrderingSeats(BaseActivity mActivity, OrderingSeatsCheckResponseMo mo,
                                      String playId, List<FlagSeatMo> itemList, String mobile, CheckListener listener) {
        // With a lock count of 0 the reuse and limit checks are skipped and lockSeat runs at once.
        if (mo.currentLockingSeatSize > 0) {
            SeatLockedMo data = getUpdatableLockedSeat(mo.seatsLocked, playId, mobile, itemList);
            if (data != null) {
                if (listener != null) {
                    listener.gotoConfirmOrder(data);
                }
                return false;
            } else if (mo.currentLockingSeatSize >= mo.allowedLockingSeatSize) {
                mActivity.alert("", "您锁定的座位太多了，请15分钟以后再试吧", "我知道了",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, null, null, false, false);
                return true;
            }
        }
        if (listener != null) {
            listener.lockSeat(playId, itemList);
        }
        return false;
    }

    /**
     * Finds the first lock whose scheduleId equals playid; TextUtils.equals lets either side be
     * null.
     */
    private SeatLockedMo getUpdatableLockedSeat(List<SeatLockedMo> lockedList, String playid) {
        if (lockedList == null || lockedList.size() == 0) {
            return null;
        }
        for (SeatLockedMo mo : lockedList) {
            if (TextUtils.equals(mo.scheduleId, playid)) {
                return mo;
            }
        }
        return null;
    }

    /**
     * A lock is reused only if its schedule, seat count and phone match and every chosen seat code
     * is contained in its seatInfo. For example, chosen seats A and B match a 2-seat lock whose
     * seatInfo contains both, but never a 3-seat lock.
     */
    private SeatLockedMo getUpdatableLockedSeat(List<SeatLockedMo> lockedList, String playApplyKey, String mobile, List<FlagSeatMo> itemList) {
        if (lockedList == null || lockedList.size() == 0) {
            return null;
        }
        for (SeatLockedMo mo : lockedList) {
            // The seat-count test together with the containment loop means the lock covers exactly
            // the chosen seats when the codes are distinct.
            if (mo.scheduleId.equals(playApplyKey + "") && mo.seatCount == itemList.size() && mo.mobileEquals(mobile)) {
                boolean isEqual = true;
                for (FlagSeatMo trackItem : itemList) {
                    if (!mo.orderParam.seatInfo.contains(trackItem.code)) {
                        isEqual = false;
                        break;
                    }
                }
                if (isEqual) {
                    return mo;
                }
            }
        }
        return null;
    }

    /**
     * If the activity is gone or data is null, only onCheckFinish runs and the result is false.
     * Unpaid-order info that has a message can end the check here with a dialog. Otherwise,
     * including when that info is absent, the call falls through to checkSeatPage.
     */
    public boolean checkUnpaidOrder(BaseActivity activity, SeatPageMo data, CheckListener callback, VipSpecialLister vipSpecialLister) {
        if (UiUtils.isActivityAlive(activity) && data != null) {
            this.vipSpecialLister = vipSpecialLister;
            if (data.unPayOrderinfo != null && data.unPayOrderinfo.message != null) {
                // At or above the paying limit: 1 current with 1 allowed offers to open or close
                // that single order, while 2 current with 2 allowed offers the order list or going
                // back.
                if (data.unPayOrderinfo.currentPayingOrderSize >= data.unPayOrderinfo.allowedPayingOrderSize) {
                    if (data.unPayOrderinfo.currentPayingOrderSize == 1) {
                        activity.alert("", data.unPayOrderinfo.message.message,
                                data.unPayOrderinfo.message.confirmText, new GoBackOpenOrderListener(this, callback, data),
                                data.unPayOrderinfo.message.cancelText, new CloseOrderListener(this, data, callback, activity),
                                false, false);
                    } else {
                        activity.alert("", data.unPayOrderinfo.message.message,
                                data.unPayOrderinfo.message.confirmText, new GoBackOrderListListener(this, callback),
                                data.unPayOrderinfo.message.cancelText, new GoBackListener(this, callback),
                                false, false);
                    }
                    return true;
                } else {
                    // Below the limit, any unpaid order with a non-empty activityFlag still blocks
                    // with a dialog offering the order list or a retry.
                    boolean hasActiveFlag = false;
                    List<UnPayOrderVo> orderList = data.unPayOrderinfo.unPayOrders;
                    if (orderList != null) {
                        for (UnPayOrderVo ordermo : orderList) {
                            if (!TextUtils.isEmpty(ordermo.activityFlag)) {
                                hasActiveFlag = true;
                                break;
                            }
                        }
                    }
                    if (hasActiveFlag) {
                        activity.alert("", data.unPayOrderinfo.message.message,
                                data.unPayOrderinfo.message.confirmText, new OrderListGoBackListener(this, callback),
                                data.unPayOrderinfo.message.cancelText, new CheckRetryClickListener(this, activity, data, callback),
                                false, false);
                        return true;
                    }
                    return checkSeatPage(activity, data, callback);
                }
            }
        } else {
            if (callback != null) {
                callback.onCheckFinish();
            }
            return false;
        }
        // Reached when there is no unpaid-order info or it has no message.
        return checkSeatPage(activity, data, callback);
    }

    /**
     * Read inside checkSeatPage, so set it before starting the checks.
     */
    public void setHasUnfinishedOrder(boolean hasUnfinishedOrder) {
        this.hasUnfinishedOrder = hasUnfinishedOrder;
    }

    /**
     * Both flags gate doFullSeatUT in checkSeatPage.
     */
    public void setVipFlags(boolean vipSpecialState, boolean showFullSeatUt) {
        this.vipSpecialEnabled = vipSpecialState;
        this.showFullSeatUt = showFullSeatUt;
    }

    /**
     * Read inside checkSeatPage when a locked seat on the current schedule is found.
     */
    public void setSkipUnpaidCheck(boolean skipUnpaidCheck) {
        this.skipUnpaidCheck = skipUnpaidCheck;
    }

    // 供同包的弹框回调读取状态
    static boolean isShowFullSeatUt(CheckOrderAndLockedSeatsHelper helper) {
        return helper.showFullSeatUt;
    }

    static boolean isVipSpecialEnabled(CheckOrderAndLockedSeatsHelper helper) {
        return helper.vipSpecialEnabled;
    }

    /**
     * Returns null until checkUnpaidOrder has stored a listener.
     */
    static VipSpecialLister getVipSpecialLister(CheckOrderAndLockedSeatsHelper helper) {
        return helper.vipSpecialLister;
    }
}
