/*
 * Connects one live-room chat channel code to a message listener through PowerMsgService. start
 * and stop register and clear a dispatcher, enterChatRoom subscribes, and exitChatRoom
 * unsubscribes. Every service callback is posted to the inherited handler as what-codes 1001 to
 * 1004, so handleMessage is the single place that turns results into listener events or retries.
 * Incoming messages are filtered by topic and pause state before reaching the superclass. The
 * static ownership map lets several providers share a channel code while only the last one that
 * entered it unsubscribes.
 */
package com.taobao.taolive.sdk.model;

import android.os.Message;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.utils.TaoLog;
import com.taobao.taolive.utils.WeakHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBLiveMessageProvider extends TBMessageProvider implements IEnterListener, ILeaveListener {
    private static final String TAG = TBLiveMessageProvider.class.getSimpleName();
    // Last provider (by toString) bound to each channel code; only that one unsubscribes on exit.
    private static HashMap<String, String> sBindFilter = new HashMap();
    private String mCCode;
    private String mChannel;
    private IPowerMsgDispatcher mDispatcher;
    private boolean mIsAnchor;
    private int mLeaveRetryCount;
    /**
     * When true, handlePowerMessage drops messages for this code without reporting them.
     */
    private boolean mPaused;
    /**
     * Counts re-subscribe attempts after failed enters; it is cleared once the retry limit is
     * reached.
     */
    private int mRetryCount;

    /**
     * Sorts oldest first; equal timestamps compare as 0, and since Collections.sort is stable,
     * such messages keep their received order.
     */
    class TimestampComparator implements Comparator<PowerMessage> {
        private TimestampComparator() {
        }

        public int compare(PowerMessage lhs, PowerMessage rhs) {
            if (lhs.timestamp == rhs.timestamp) {
                return 0;
            }
            return lhs.timestamp < rhs.timestamp ? -1 : 1;
        }
    }

    public TBLiveMessageProvider(String ccode, String channel, boolean isAnchor, IMessageListener listener) {
        super(listener);
        this.mRetryCount = 0;
        this.mLeaveRetryCount = 0;
        this.mPaused = false;
        this.mIsAnchor = false;
        // Passes each pushed message to the inherited dispatchPowerMessage; every error code other
        // than -3006 is ignored.
        this.mDispatcher = new IPowerMsgDispatcher() {
            public void onDispatch(PowerMessage msg) {
                TBLiveMessageProvider.this.dispatchPowerMessage(msg);
            }

            public void onError(int errorCode, Object extra) {
                // error -3006 is forwarded to the listener as event 1028
                if (errorCode == -3006) {
                    // The handler is created lazily here and in every callback below, because a
                    // service callback can arrive before any other path has created it.
                    if (TBLiveMessageProvider.this.mHandler == null) {
                        TBLiveMessageProvider.this.mHandler = new WeakHandler(TBLiveMessageProvider.this);
                    }
                    TBLiveMessageProvider.this.mHandler.obtainMessage(1003).sendToTarget();
                }
            }
        };
        this.mCCode = ccode;
        this.mChannel = channel;
        this.mIsAnchor = isAnchor;
    }

    public void pullChatMessage() {
        // Requests stored messages for this channel code, then posts them as what-code 1004, which
        // handleMessage delivers to the listener as event 1030.
        PowerMsgService.sendRequest(1, this.mCCode, 404, 0, 20, new IPowerMsgCallback() {
            public void onResult(int result, Map<String, Object> params, Object... extra) {
                Message msg;
                List<PowerMessage> tlResults = new ArrayList();
                List results;
                // If params is null or "data" is not a List, the empty list is still posted, so
                // the listener always gets a 1030 event, possibly with no messages.
                if (params != null) {
                    Object messages = params.get("data");
                    if (messages != null && (messages instanceof List)) {
                        results = (List) messages;
                        Collections.sort(results, new TimestampComparator());
                        // After the timestamp sort, only type 101 entries are kept. For example,
                        // stored types 101, 102 and 101 yield two messages, oldest first.
                        for (PowerMessage msgFromDB : (List<PowerMessage>) results) {
                            if (msgFromDB.type == 101) {
                                tlResults.add(msgFromDB);
                            }
                        }
                    }
                }
                if (TBLiveMessageProvider.this.mHandler == null) {
                    TBLiveMessageProvider.this.mHandler = new WeakHandler(TBLiveMessageProvider.this);
                }
                msg = TBLiveMessageProvider.this.mHandler.obtainMessage(1004);
                msg.obj = tlResults;
                msg.sendToTarget();
            }
        });
    }

    protected void handlePowerMessage(PowerMessage msg) {
        TaoLog.Logi(TAG, "handlePowerMessage---");
        // A topic that differs from mCCode is reported with 502 and dropped. A matching topic
        // while paused is dropped without a report. For example, with code "c1", topic "c2" is
        // reported, and topic "c1" reaches the superclass only when not paused.
        if (TextUtils.isEmpty(msg.topic) || !msg.topic.equals(this.mCCode) || this.mPaused) {
            if (!TextUtils.equals(msg.topic, this.mCCode)) {
                PowerMsgService.report(1, msg, 502);
                return;
            }
            return;
        }
        super.handlePowerMessage(msg);
    }

    public void enterChatRoom() {
        int i;
        super.enterChatRoom();
        String nick = "";
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        if (loginStrategy != null) {
            nick = loginStrategy.getNick();
        }
        if (this.mIsAnchor) {
            i = 4;
        } else {
            i = 3;
        }
        // The fetch mode depends on whether this viewer is the anchor, and it is set before
        // subscribing.
        PowerMsgService.setMsgFetchMode(1, this.mCCode, i);
        IPowerMsgCallback callback = new IPowerMsgCallback() {
            public void onResult(int result, Map<String, Object> params, Object... extra) {
                TaoLog.Logi(TBLiveMessageProvider.TAG, "subscribe onResult----- result = " + result);
                if (TBLiveMessageProvider.this.mHandler == null) {
                    TBLiveMessageProvider.this.mHandler = new WeakHandler(TBLiveMessageProvider.this);
                }
                Message msg = TBLiveMessageProvider.this.mHandler.obtainMessage(1001);
                msg.arg1 = result;
                msg.sendToTarget();
            }
        };
        // A non-empty channel selects the subscribe overload that takes it; the same choice is
        // made in exitChatRoom, start and stop, so both sides use the same key.
        if (!TextUtils.isEmpty(this.mChannel)) {
            PowerMsgService.subscribe(1, this.mCCode, this.mChannel, nick, "tb", callback);
        } else {
            PowerMsgService.subscribe(1, this.mCCode, nick, "tb", callback);
        }
        // Ownership is overwritten even when another provider already holds this code. For
        // example, if A enters "c1" and then B enters "c1", the map holds c1→B.
        sBindFilter.put(this.mCCode, toString());
    }

    public void exitChatRoom() {
        super.exitChatRoom();
        // Continuing that example, A's exit skips the unsubscribe and B's exit performs it. The
        // entry is removed before the call, so a second exit by B does nothing.
        if (toString().equals(sBindFilter.get(this.mCCode))) {
            sBindFilter.remove(this.mCCode);
            String nick = "";
            ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
            if (loginStrategy != null) {
                nick = loginStrategy.getNick();
            }
            IPowerMsgCallback callback = new IPowerMsgCallback() {
                public void onResult(int result, Map<String, Object> params, Object... extra) {
                    TaoLog.Logi(TBLiveMessageProvider.TAG, "unSubscribe onResult----- result = " + result);
                    if (TBLiveMessageProvider.this.mHandler == null) {
                        TBLiveMessageProvider.this.mHandler = new WeakHandler(TBLiveMessageProvider.this);
                    }
                    Message msg = TBLiveMessageProvider.this.mHandler.obtainMessage(1002);
                    msg.arg1 = result;
                    msg.sendToTarget();
                }
            };
            if (!TextUtils.isEmpty(this.mChannel)) {
                PowerMsgService.unSubscribe(1, this.mCCode, this.mChannel, nick, "tb", callback);
            } else {
                PowerMsgService.unSubscribe(1, this.mCCode, nick, "tb", callback);
            }
        }
    }

    private void handleEnterResult(int result) {
        // 1000 is treated as success, and any other result counts as a failure.
        if (result == 1000) {
            onEnterSuccess();
        } else {
            onEnterFail();
        }
    }

    private void handleLeaveResult(int result) {
        if (result == 1000) {
            onLeaveSuccess();
        } else {
            onLeaveFail();
        }
    }

    public void start() {
        super.start();
        if (TextUtils.isEmpty(this.mChannel)) {
            PowerMsgService.registerDispatcher(1, this.mDispatcher);
        } else {
            PowerMsgService.registerDispatcher(1, this.mChannel, this.mDispatcher);
        }
    }

    /**
     * Registering null under the same key as start removes this provider's dispatcher.
     */
    public void stop() {
        super.stop();
        if (TextUtils.isEmpty(this.mChannel)) {
            PowerMsgService.registerDispatcher(1, null);
        } else {
            PowerMsgService.registerDispatcher(1, this.mChannel, null);
        }
    }

    public void onEnterSuccess() {
        if (this.mMessageListener != null) {
            this.mMessageListener.onMessageReceived(1005, Integer.valueOf(0));
        }
    }

    public void onEnterFail() {
        // At most three re-subscribes follow the first failure, four attempts in all. After that,
        // a RetryFaild event is logged and the listener gets 1006. The counter is reset so a later
        // failure gets three retries again.
        if (this.mRetryCount < 3) {
            this.mRetryCount++;
            enterChatRoom();
            return;
        }
        TBS.Adv.ctrlClicked(CT.Button, "RetryFaild", new String[0]);
        if (this.mMessageListener != null) {
            this.mMessageListener.onMessageReceived(1006, Integer.valueOf(0));
        }
        this.mRetryCount = 0;
    }

    /**
     * Nothing happens after a successful unsubscribe.
     */
    public void onLeaveSuccess() {
    }

    public void onLeaveFail() {
        // Up to three retries follow, as with entering.
        if (this.mLeaveRetryCount < 3) {
            this.mLeaveRetryCount++;
            // Restores ownership for the retry unless another provider has since taken the code.
            if (!sBindFilter.containsKey(this.mCCode)) {
                sBindFilter.put(this.mCCode, toString());
            }
            // The retry calls exitChatRoom again, which also calls super.exitChatRoom again.
            // Without the restored entry, the ownership check would skip the unsubscribe, because
            // the first attempt already removed it.
            exitChatRoom();
            return;
        }
        this.mLeaveRetryCount = 0;
    }

    /**
     * Each case reads its payload from the message: obj for pushed and pulled messages, and arg1
     * for subscribe and unsubscribe results.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                handlePowerMessage((PowerMessage) msg.obj);
                return;
            case 1001:
                handleEnterResult(msg.arg1);
                return;
            case 1002:
                handleLeaveResult(msg.arg1);
                return;
            case 1003:
                if (this.mMessageListener != null) {
                    // Raised only by the dispatcher's onError path and carries no payload.
                    this.mMessageListener.onMessageReceived(1028, null);
                    return;
                }
                return;
            case 1004:
                if (this.mMessageListener != null) {
                    this.mMessageListener.onMessageReceived(1030, msg.obj);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
