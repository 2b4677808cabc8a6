/*
 * Drives a chat-room red packet card through its display states. It takes the packet and its id
 * from a Bundle, swaps in any copy cached for this user, and refreshView picks a layout from
 * lotteryStatus and the synced server time. In the countdown window a Timer ticks every 200 ms on
 * its own thread, lowering remainingMillis and posting messages to a main-looper Handler. The
 * Handler updates the view only while it is attached, and switches to the open-button state when
 * time runs out. receiveRedPacket calls the service and, by result code, posts delayed messages
 * that move the card to its result, unopened or closed state. detachView drops pending messages,
 * the request and the timer.
 */
package com.taobao.movie.android.app.presenter.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.im.IRedPacketView;
import com.taobao.movie.android.common.im.chatroom.listener.OnRedPacketRequestListener;
import com.taobao.movie.android.common.im.chatroom.service.ChatRedPacketService;
import com.taobao.movie.android.common.im.chatroom.service.ChatRedPacketServiceIml;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.oscar.model.RedPacketModel;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.Timer;
import java.util.TimerTask;

public class RedPacketPresenter extends LceeDefaultPresenter<IRedPacketView> {

    /**
     * Display data for the card; replaced by the cached copy if one exists, and changed in place
     * by receive results and by showClosedResult.
     */
    private RedPacketModel redPacket;
    private String redPacketId;

    private String userId = "";
    /**
     * Milliseconds left until lotteryStartTime; set in showDefaultCountDown, lowered by 200 on
     * each timer tick on the timer thread, and read on the main thread by updateCountDown.
     */
    private long remainingMillis;


    /**
     * Either bundle key may be missing; redPacketId then defaults to an empty string and redPacket
     * stays null, which makes refreshView and receiveRedPacket return early.
     */
    public RedPacketPresenter(Bundle bundle) {
        if (bundle != null) {
            redPacketId = bundle.getString("id","");
            redPacket = (RedPacketModel) bundle.getSerializable("redPacket");
        }
        userId = UserProfileWrapper.getInstance().getMixUserId();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick subtracts the 200 ms period rather than re-reading server time, so the
                // count follows the timer's own pace.
                remainingMillis = remainingMillis - 200;
                if (remainingMillis > 0) {
                    handler.sendMessage(handler.obtainMessage(HANDLE_REFRESH_VIEW));
                } else {
                    // At zero or below, the timer stops itself and the Handler moves the card to
                    // the open-button state on the main thread.
                    timer.cancel();
                    timerTask.cancel();
                    handler.sendMessage(handler.obtainMessage(HANDLE_OPENING_RESULT));
                }
            }
        };

        // a cached copy holds the state saved after the last receive attempt
        if (redPacket != null) {
            RedPacketModel tempRedPacket = null;
            // The key is flowId followed by userId, the same key onFailed writes, so a user who
            // already got a 3002 or 3003 reply sees that state again.
            if ((tempRedPacket = MovieCacheSet.getInstance().getConfigObject(redPacket.flowId + userId, RedPacketModel.class)) != null) {
                redPacket = tempRedPacket;
            }
        }
    }

    /**
     * Used for status 2: hides the open button and shows the default layout, whose action title
     * onFailed has set to the server message.
     */
    private void showUnopenedState() {
        if (isViewAttached()) {
            getView().showOpenBtn(View.GONE);
            showDefaultView();
        }
    }

    /**
     * The visibility calls run even when redPacket is null; only the text and image setters need
     * it. Both callers check attachment first.
     */
    private void showDefaultView() {
        if (redPacket != null) {
            getView().setheadImg(redPacket.logo);
            getView().setTitle(redPacket.title);
            getView().setActionTitle(redPacket.actionTitle);
            getView().setBottomTag(redPacket.activityTag);
        }
        {
            getView().showTitle(View.VISIBLE);
            getView().showBottomTag(View.VISIBLE);
            getView().showTopTag(View.GONE);
            getView().setActionTitleMaxLines(2);
            getView().setTopTagMaxLines(2);
        }
    }

    /**
     * Sets the same fields as showDefaultView, but the activity tag goes to the top tag and the
     * bottom tag is hidden.
     */
    private void showWaitingView() {
        if (!isViewAttached()) {
            return;
        }

        if (redPacket != null) {
            getView().setheadImg(redPacket.logo);
            getView().setTitle(redPacket.title);
            getView().setActionTitle(redPacket.actionTitle);
            getView().setTopTag(redPacket.activityTag);
        }
        {
            getView().showTitle(View.VISIBLE);
            getView().showBottomTag(View.GONE);
            getView().showTopTag(View.VISIBLE);
            getView().setActionTitleMaxLines(2);
            getView().setTopTagMaxLines(2);
        }
    }

    private void showDefaultCountDown() {
        // lotteryStartTime is in seconds and getServerTime in milliseconds, hence the factor of
        // 1000. For example, a start of 1000 s with a server time of 940,000 ms leaves 60,000 ms.
        remainingMillis = redPacket.lotteryStartTime * 1000 - TimeSyncer.getServerTime();
        {
            getView().showCountDownTime(View.VISIBLE);
            getView().showTopTag(View.GONE);
            getView().showBottomTag(View.VISIBLE);
            getView().setActionTitle("开始倒计时");
        }
        {
            // A TimerTask can be scheduled only once, and a cancelled Timer accepts no new tasks,
            // so the task is scheduled only on the first call.
            if (!countDownScheduled) {
                countDownScheduled = true;
                // A delay of 0 makes the first tick run at once, so the first digits shown are
                // already 200 ms below the computed value.
                timer.schedule(timerTask, 0, 200);
            }
        }
    }

    /**
     * Reached for status 4, or a second after a 3002 reply.
     */
    private void showClosedResult() {
        if (isViewAttached()) {
            getView().showSeeResult(View.VISIBLE);
            getView().showOpenBtn(View.GONE);
            getView().showCloseBtn();
            // Records that the card is closed for this packet id and user, under the same key
            // receiveRedPacket sets on success.
            MovieCacheSet.getInstance().putBoolean(new StringBuilder("close_redpacket")
                    .append(redPacketId)
                    .append(userId)
                    .toString(), true);
            if (redPacket != null && redPacket.actionTitle.contains("|")) {
                // Limit -1 keeps a trailing empty part, so a title such as "Ended|" still yields
                // two entries, "Ended" and an empty tag. Since the title is rewritten in place, a
                // later call finds no "|" and leaves both fields alone.
                String[] splitStr = redPacket.actionTitle.split("\\|", -1);
                redPacket.actionTitle = splitStr[0];
                redPacket.activityTag = splitStr[1];
            }
            showWaitingView();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Removing queued messages stops delayed result messages and pending ticks from reaching
        // the view; a cancelled Timer cannot be scheduled again.
        handler.removeCallbacksAndMessages(null);
        redPacketService.cancelRequest();
        timerTask.cancel();
        timer.cancel();
    }

    /**
     * Chooses the layout from lotteryStatus. Other values, such as 3 set after a successful
     * receive, change no layout but still reach showAnimation.
     */
    public void refreshView() {
        if (redPacket == null)
            return;

        switch (redPacket.lotteryStatus) {
            //等待开奖
            case 1:
                if (isViewAttached()) {
                    Long startTime = redPacket.lotteryStartTime;
                    Long countDwonTime = redPacket.countDownStartTime;
                    // Before countDownStartTime (in seconds) the card only waits; both times are
                    // compared with server time in milliseconds.
                    if (TimeSyncer.getServerTime() < countDwonTime * 1000) {
                        showWaitingView();
                    } else if (TimeSyncer.getServerTime() > startTime * 1000) {
                        if (redPacket != null) {
                            getView().setheadImg(redPacket.logo);
                            getView().setActionTitle(redPacket.title);
                            getView().setTopTag(redPacket.activityTag);
                        }
                        {
                            getView().showTitle(View.GONE);
                            getView().showBottomTag(View.GONE);
                            getView().showOpenBtn(View.VISIBLE);
                            getView().showTopTag(View.VISIBLE);
                            getView().setActionTitleMaxLines(1);
                            getView().setTopTagMaxLines(1);
                        }
                    } else {
                        // Between the two times, the countdown to lotteryStartTime runs.
                        showDefaultView();
                        showDefaultCountDown();
                    }
                }
                break;
            case 2:
                showUnopenedState();
                break;
            case 4:
                showClosedResult();
                break;
        }
        getView().showAnimation();
    }

    ////////////////定时切换到倒计时状态//////////////////////
    private Timer timer;
    private TimerTask timerTask;
    private boolean countDownScheduled;

    /**
     * Runs on the main thread, so view calls from timer and network callbacks happen there. Every
     * message is dropped once the view has been detached.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isViewAttached())
                return;
            switch (msg.what) {
                case HANDLE_REFRESH_VIEW:
                    updateCountDown();
                    break;
                case HANDLE_REFRESH_RED_PACKET_VIEW:
                    getView().resetOpenBtn();
                    break;
                case HANDLE_OPENING_RESULT:
                    showOpeningState();
                    break;
                case HANDLE_UNOPENED_RESULT:
                    showUnopenedState();
                    break;
                case HANDLE_CLOSED_RESULT:
                    showClosedResult();
                    break;
                case HANDLE_HIDE_RED_PACKET:
                    getView().hideRedPacket();
                    break;
                case HANDLE_GO_TO_RED_PACKET_DETAIL:
                    getView().goToRedPacketResult((LotteryRewardDTO) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The message codes only need to be distinct within this handler.
     */
    private static final int HANDLE_REFRESH_VIEW = 206;
    private static final int HANDLE_REFRESH_RED_PACKET_VIEW = 205;
    private static final int HANDLE_OPENING_RESULT = 202;
    private static final int HANDLE_UNOPENED_RESULT = 201;
    private static final int HANDLE_CLOSED_RESULT = 200;
    private static final int HANDLE_HIDE_RED_PACKET = 204;
    private static final int HANDLE_GO_TO_RED_PACKET_DETAIL = 203;

    /**
     * Splits remainingMillis into fields; days are computed only to remove them, so hours show 0
     * to 23. For example, 3,725,400 ms gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as 01,
     * 02, 05.
     */
    private void updateCountDown() {
        Long millisecond = 1000L;
        Long minute = millisecond * 60;
        Long hour = minute * 60;
        Long day = hour * 24;

        Long day1 = remainingMillis / day;
        Long hour1 = (remainingMillis - day1 * day) / hour;
        Long minute1 = (remainingMillis - day1 * day - hour1 * hour) / minute;
        Long second = (remainingMillis - day1 * day - hour1 * hour - minute1 * minute) / millisecond;

        getView().setHour((hour1 <= 9 ? "0" : "") + hour1 + "");
        getView().setMinute((minute1 <= 9 ? "0" : "") + minute1 + "");
        // With under one second left (say 400 ms) every field is 0, so 01 is shown instead of 00
        // until the timer ends.
        if (hour1 == 0 && minute1 == 0 && second == 0) {
            getView().setSecond("01");
        } else {
            getView().setSecond((second <= 9 ? "0" : "") + second + "");
        }
    }

    /**
     * Posted when the countdown reaches zero; it matches the open-button branch of refreshView and
     * also hides the countdown.
     */
    private void showOpeningState() {
        {
            getView().showCountDownTime(View.GONE);
            if (redPacket != null) {
                getView().setTopTag(redPacket.activityTag);
                getView().setActionTitle(redPacket.title);
            }

            getView().showTopTag(View.VISIBLE);
            getView().showOpenBtn(View.VISIBLE);
            getView().showTitle(View.GONE);
            getView().showBottomTag(View.GONE);
        }
    }

    private ChatRedPacketService redPacketService = new ChatRedPacketServiceIml();

    /**
     * Asks the service to receive the packet for its flowId. Both listener callbacks check
     * attachment before touching the view or the cache.
     */
    public void receiveRedPacket() {
        if (redPacket == null)
            return;

        redPacketService.ReceiveRedPacket(redPacket.flowId, new OnRedPacketRequestListener() {
            @Override
            public void onSuccess(LotteryRewardDTO result) {
                if (!isViewAttached())
                    return;
                // Both messages wait one second, after which the result page opens with the reward
                // and the card is hidden; the state refresh below happens at once.
                handler.sendMessageDelayed(handler.obtainMessage(HANDLE_GO_TO_RED_PACKET_DETAIL, result), 1000);
                handler.sendMessageDelayed(handler.obtainMessage(HANDLE_HIDE_RED_PACKET), 1000);
                // Status 3 falls outside refreshView's cases.
                redPacket.lotteryStatus = 3;
                String key = new StringBuilder("close_redpacket")
                        .append(redPacketId)
                        .append(userId)
                        .toString();
                MovieCacheSet.getInstance().putBoolean(key, true);
                getView().refreshRedPacketState(redPacket);
            }

            @Override
            public void onFailed(int code, int resultCode, String errorMessage) {
                if (!isViewAttached())
                    return;
                // Code 3003 maps to status 2 and 3002 to status 4. Each is cached under flowId
                // plus userId so the constructor restores it, and the layout changes a second
                // later.
                if (code == 3003) {
                    redPacket.actionTitle = errorMessage;
                    redPacket.lotteryStatus = 2;
                    MovieCacheSet.getInstance().putConfigObject(redPacket.flowId + userId, redPacket);
                    handler.sendMessageDelayed(handler.obtainMessage(HANDLE_UNOPENED_RESULT, errorMessage), 1000);
                } else if (code == 3002) {
                    redPacket.actionTitle = errorMessage;
                    redPacket.lotteryStatus = 4;
                    MovieCacheSet.getInstance().putConfigObject(redPacket.flowId + userId, redPacket);
                    handler.sendMessageDelayed(handler.obtainMessage(HANDLE_CLOSED_RESULT, errorMessage), 1000);
                } else {
                    handler.sendMessageDelayed(handler.obtainMessage(HANDLE_REFRESH_RED_PACKET_VIEW), 500);
                    ToastUtil.showToastMessage(0,errorMessage,false);
                }

            }
        });
    }
}
