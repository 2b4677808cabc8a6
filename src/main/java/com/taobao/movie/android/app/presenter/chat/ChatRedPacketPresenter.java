/*
 * Drives a chat red-packet popup through its lottery states and claims the packet. The constructor
 * reads the packet and its id from the Bundle. It replaces the packet with any copy cached under
 * flowId plus the user id, so a state saved after an earlier claim survives a new presenter.
 * refreshState picks a display state from lotteryStatus and, while waiting, from server time,
 * starting a 200 ms Timer countdown. receiveRedPacket calls the service and, through delayed
 * main-looper Handler messages, switches the view, caching the new status. Each method first asks
 * InstrumentAPI.support whether $surgeonFlag takes its key; if so the call goes to
 * surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.presenter.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.im.IRedPacketView;
import com.taobao.movie.android.common.im.chatroom.listener.OnRedPacketRequestListener;
import com.taobao.movie.android.common.im.chatroom.service.ChatRedPacketService;
import com.taobao.movie.android.common.im.chatroom.service.ChatRedPacketServiceIml;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.integration.oscar.model.RedPacketModel;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class ChatRedPacketPresenter extends LceeDefaultPresenter<IRedPacketView> {
    private static transient ISurgeon $surgeonFlag;
    private ChatRedPacketService redPacketService;
    private TimerTask timerTask;
    private String redPacketId;
    private RedPacketModel redPacket;
    private String userId = "";
    private Timer timer;

    /**
     * The timer and task are only created when key "2" is not dispatched, and the cache lookup
     * only runs when key "1" is not. A null Bundle leaves redPacket null, which makes refreshState
     * and receiveRedPacket do nothing.
     */
    public ChatRedPacketPresenter(Bundle bundle) {
        redPacketService = new ChatRedPacketServiceIml();
        if (bundle != null) {
            redPacketId = bundle.getString("id", "");
            redPacket = (RedPacketModel) bundle.getSerializable("redPacket");
        }
        userId = UserProfileManager.getInstance().getMixUserId();

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            timer = new Timer();
            timerTask = new Task();
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "1")) {
            surgeon1.surgeon$dispatch("1", new Object[]{this});
        } else if (redPacket != null) {
            // The cache key is the packet's flowId joined to the mixed user id, the same key
            // receiveRedPacket's failure branch writes to.
            RedPacketModel redPacketModelStorage = MovieCacheSet.getDefault()
                .getConfigObject(redPacket.flowId + userId, RedPacketModel.class);
            if (redPacketModelStorage != null) {
                redPacket = redPacketModelStorage;
            }
        }
    }

    /**
     * Bound to the main looper, so the timer thread and network callbacks can post UI work here.
     * Messages arriving after the view detached are dropped. The obj carried by 200 and 201 is not
     * read; only 203 uses its payload.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void handleMessage(Message msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, msg});
                return;
            }
            if (!isViewAttached()) {
                return;
            }
            switch (msg.what) {
                case 203:
                    getView().goToRedPacketResult((LotteryRewardDTO) msg.obj);
                    break;
                case 204:
                    getView().hideRedPacket();
                    break;
                case 205:
                    getView().resetOpenBtn();
                    break;
                case 200:
                    showOpenedState();
                    break;
                case 201:
                    showFinishedState();
                    break;
                case 202:
                    showPreparingState(ChatRedPacketPresenter.this);
                    break;
                case 206:
                    updateCountDown(ChatRedPacketPresenter.this);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Milliseconds left until lotteryStartTime. It is set in refreshByTime, decremented on the
     * timer thread and read by updateCountDown on the main thread.
     */
    private long remainingTime;

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, retainInstance});
            return;
        }
        // Pending messages are removed so delayed result, hide or state changes cannot reach a
        // detached view. The request and the timer are stopped too.
        super.detachView(retainInstance);
        handler.removeCallbacksAndMessages(null);
        redPacketService.cancelRequest();
        timerTask.cancel();
        timer.cancel();
    }

    /**
     * lotteryStatus 1 goes through the time check, 2 shows the finished layout and 4 the opened
     * layout. Any other value, including the 3 set after a successful claim, only runs the
     * animation.
     */
    public void refreshState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (redPacket == null) {
            return;
        }
        switch (redPacket.lotteryStatus) {
            case 1:
                refreshWaitingState();
                break;
            case 2:
                showFinishedState();
                break;
            case 4:
                showOpenedState();
                break;
            default:
                break;
        }
        getView().showAnimation();
    }

    /**
     * Nothing happens once the view is detached, so no countdown timer is started for a closed
     * popup.
     */
    private void refreshWaitingState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        Long lotteryStartTime = redPacket.lotteryStartTime;
        Long countDownStartTime = redPacket.countDownStartTime;
        refreshByTime(lotteryStartTime, countDownStartTime);
    }

    private void startTimer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        // Runs the task at once and then every 200 ms on the Timer's own thread.
        timer.schedule(timerTask, 0, 200);
    }

    // 每 200 毫秒刷新一次倒计时，结束后切换到可开启状态
    private class Task extends TimerTask {
        @Override
        public void run() {
            if (remainingTime > 0) {
                remainingTime -= 200;
                handler.sendEmptyMessage(206);
            } else {
                handler.sendEmptyMessage(202);
                timerTask.cancel();
                timer.cancel();
            }
        }
    }

    /**
     * Static and given the presenter, so the handler can call it with the outer instance.
     */
    static void updateCountDown(ChatRedPacketPresenter o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{o});
            return;
        }
        // 毫秒数
        Integer second = 1000;
        Integer minute = second * 60;
        Integer hour = minute * 60;
        Integer day = hour * 24;

        // 根据阈值分别计算天、小时、分、秒
        Long days = o.remainingTime / day;
        // Each unit is what is left after removing the larger ones. For 3,725,000 ms, days is 0,
        // hours 1, minutes 2 and seconds 5, shown as "01", "02", "05".
        Long hours = (o.remainingTime - days * day) / hour;
        Long minutes = (o.remainingTime - days * day - hours * hour) / minute;
        Long seconds = (o.remainingTime - days * day - hours * hour - minutes * minute) / second;

        // 忽略天
        o.getView().setHour(hours <= 9 ? "0" + hours + "" : hours + "");
        o.getView().setMinute(minutes <= 9 ? "0" + minutes + "" : minutes + "");
        // A last tick can leave the time at or below zero, which gives 0:0:0. The second digit
        // then reads "01" rather than "00" until message 202 replaces the layout.
        if (hours == 0 && minutes == 0 && seconds == 0) {
            o.getView().setSecond("01");
        } else {
            o.getView().setSecond(seconds <= 9 ? "0" + seconds + "" : seconds + "");
        }
    }

    /**
     * Used when server time is past the lottery start. The open button appears with a single-line
     * action title and top tag.
     */
    private void showReadyToOpenState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (redPacket != null) {
            getView().setheadImg(redPacket.logo);
            getView().setActionTitle(redPacket.title);
            getView().setTopTag(redPacket.activityTag);
        }
        getView().showTitle(View.GONE);
        getView().showBottomTag(View.GONE);
        getView().showOpenBtn(View.VISIBLE);
        getView().showTopTag(View.VISIBLE);
        getView().setActionTitleMaxLines(1);
        getView().setTopTagMaxLines(1);
    }


    /**
     * Reached from message 202 when the countdown ends. It hides the countdown and shows the top
     * tag and open button, while the bottom tag and title are hidden.
     */
    static void showPreparingState(ChatRedPacketPresenter o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{o});
            return;
        }

        o.getView().showCountDownTime(View.GONE);
        if (o.redPacket != null) {
            o.getView().setTopTag(o.redPacket.activityTag);
            o.getView().setActionTitle(o.redPacket.title);
        }
        o.getView().showTopTag(View.VISIBLE);
        o.getView().showOpenBtn(View.VISIBLE);
        o.getView().showTitle(View.GONE);
        o.getView().showBottomTag(View.GONE);
    }

    /**
     * Base layout for the waiting and finished states. It shows title, actionTitle and the tag as
     * a bottom tag, with the top tag hidden and two lines allowed.
     */
    private void showInitialState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }

        if (redPacket != null) {
            getView().setheadImg(redPacket.logo);
            getView().setTitle(redPacket.title);
            getView().setActionTitle(redPacket.actionTitle);
            getView().setBottomTag(redPacket.activityTag);
        }
        getView().showTitle(View.VISIBLE);
        getView().showBottomTag(View.VISIBLE);
        getView().showTopTag(View.GONE);
        getView().setActionTitleMaxLines(2);
        getView().setTopTagMaxLines(2);
    }

    /**
     * Layered over showInitialState: the countdown is shown and the action title is replaced by a
     * fixed Chinese label.
     */
    private void showWaitingState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }

        getView().showCountDownTime(View.VISIBLE);
        getView().showTopTag(View.GONE);
        getView().showBottomTag(View.VISIBLE);
        getView().setActionTitle("开始倒计时");
    }

    private void showOpenedState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }

        // The "close_redpacket" + id + user id flag is stored so the popup is marked as closed for
        // this user.
        if (isViewAttached()) {
            getView().showSeeResult(View.VISIBLE);
            getView().showOpenBtn(View.GONE);
            getView().showCloseBtn();
            String key = StringBuilderUtil2.newBuilder("close_redpacket").append(redPacketId).append(userId).toString();
            MovieCacheSet.getDefault().putBoolean(key, true);
            // An actionTitle such as "Won|Tag" becomes actionTitle "Won" and activityTag "Tag".
            // The -1 limit keeps an empty second part, so "Won|" still yields two entries. The
            // split writes back into the model, so later layouts show the two parts separately.
            if (redPacket != null && redPacket.actionTitle.contains("|")) {
                String[] strings = redPacket.actionTitle.split("\\|", -1);
                redPacket.actionTitle = strings[0];
                redPacket.activityTag = strings[1];
            }
            showRunningState();
        }
    }

    /**
     * Shows title, actionTitle and the top tag with two lines each, with the bottom tag hidden. It
     * is used before the countdown window opens and after opening.
     */
    private void showRunningState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }

        if (!isViewAttached()) {
            return;
        }
        if (redPacket != null) {
            getView().setheadImg(redPacket.logo);
            getView().setTitle(redPacket.title);
            getView().setActionTitle(redPacket.actionTitle);
            getView().setTopTag(redPacket.activityTag);
        }
        getView().showTitle(View.VISIBLE);
        getView().showBottomTag(View.GONE);
        getView().showTopTag(View.VISIBLE);
        getView().setActionTitleMaxLines(2);
        getView().setTopTagMaxLines(2);
    }

    /**
     * Hides the open button, then falls back to the initial layout, which does not touch the
     * button.
     */
    private void showFinishedState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }

        if (isViewAttached()) {
            getView().showOpenBtn(View.GONE);
            showInitialState();
        }
    }

    /**
     * Both times are in seconds and are multiplied by 1000 to compare with server milliseconds.
     * With countDownStartTime 100 and lotteryStartTime 160, a server time of 90,000 shows the
     * running layout and 170,000 the ready-to-open one. At 130,000 the countdown runs with
     * remainingTime 30,000.
     */
    private void refreshByTime(Long lotteryStartTime, Long countDownStartTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, lotteryStartTime, countDownStartTime});
            return;
        }

        if (TimeSyncer.currentServerTime() < countDownStartTime * 1000L) {
            showRunningState();
        } else if (TimeSyncer.currentServerTime() > lotteryStartTime * 1000L) {
            showReadyToOpenState();
        } else {
            showInitialState();
            remainingTime = lotteryStartTime * 1000L - TimeSyncer.currentServerTime();
            showWaitingState();
            startTimer();
        }
    }

    /**
     * Claims the packet by flowId. A null packet makes this a no-op.
     */
    public void receiveRedPacket() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }

        if (redPacket == null) {
            return;
        }
        redPacketService.ReceiveRedPacket(redPacket.flowId, new OnRedPacketRequestListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(LotteryRewardDTO rewardDTO) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, rewardDTO});
                    return;
                }

                // The result page and the hide both fire after one second, in that order, since
                // they share the same delay. Setting status 3 and the close flag happens at once,
                // and refreshRedPacketState hands the updated model back to the view.
                if (isViewAttached()) {
                    handler.sendMessageDelayed(handler.obtainMessage(203, rewardDTO), 1000);
                    handler.sendMessageDelayed(handler.obtainMessage(204), 1000);
                    redPacket.lotteryStatus = 3;
                    String key = StringBuilderUtil2.newBuilder("close_redpacket").append(redPacketId).append(userId).toString();
                    MovieCacheSet.getDefault().putBoolean(key, true);
                    getView().refreshRedPacketState(redPacket);
                }
            }

            @Override
            public void onFailed(int errorCode, int subCode, String actionTitle) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, errorCode, subCode, actionTitle});
                    return;
                }

                if (isViewAttached()) {
                    // For codes 3003 and 3002 the server's actionTitle is kept and the model is
                    // cached for the constructor to restore. After one second the view goes to the
                    // finished layout (status 2) or the opened layout (status 4).
                    if (errorCode == 3003) {
                        redPacket.actionTitle = actionTitle;
                        redPacket.lotteryStatus = 2;
                        MovieCacheSet.getDefault().putConfigObject(redPacket.flowId + userId, redPacket);
                        handler.sendMessageDelayed(handler.obtainMessage(201, actionTitle), 1000);
                    } else if (errorCode == 3002) {
                        redPacket.actionTitle = actionTitle;
                        redPacket.lotteryStatus = 4;
                        MovieCacheSet.getDefault().putConfigObject(redPacket.flowId + userId, redPacket);
                        handler.sendMessageDelayed(handler.obtainMessage(200, actionTitle), 1000);
                    } else {
                        // For any other code the open button is re-enabled after 500 ms, and the
                        // message text is shown as a toast.
                        handler.sendMessageDelayed(handler.obtainMessage(205), 500);
                        ToastHelper2.showToast(0, actionTitle, false);
                    }
                }
            }
        });
    }
}
