/*
 * Bridges a live room's push-message subscription to one listener. It subscribes to the room's
 * topic and receives pushed messages through a dispatcher. It reposts them onto a handler, where
 * they are decoded and turned into typed listener callbacks. Plain chat text is instead buffered
 * in a bounded sorted map that callers read back with syncGetMessages. Enter and leave results
 * drive bounded retries, and after a successful enter a 30-second repeating check re-subscribes
 * whenever no fresh enter success has marked the connection alive. start registers the dispatcher,
 * pause drops incoming messages and stops the check, and resume restarts it.
 */
package com.taobao.taolive.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.taobao.avplayer.live.TBDWInteractiveCenter;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.powermsg.common.CountPowerMessage;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.powermsg.common.Utils.SortedFixedSizeMap;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.model.protocol.base.nano.BaseMessage;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.ui.model.UserAvatar;
import com.taobao.taolive.utils.ActionUtils;
import com.taobao.taolive.utils.IHandler;
import com.taobao.taolive.utils.MsgUtil;
import com.taobao.taolive.utils.TaoLiveConfig;
import com.taobao.taolive.utils.WeakHandler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveMessageProvider implements IDataProvider, IHandler{
    static final String TAG = LiveMessageProvider.class.getSimpleName();
    
    /**
     * Type codes passed to IMessageListener.onMessageReceived; the object argument depends on the
     * code, for example a Product for MSG_TYPE_PRODUCT, a list of UserAvatar for
     * MSG_TYPE_USER_UPDATE and null for anchor leave or back.
     */
    public static final int MSG_TYPE_PRODUCT = 1000;
    public static final int MSG_TYPE_FAVOR = 1001;
    public static final int MSG_TYPE_USER_UPDATE = 1002;
    public static final int MSG_TYPE_ONLINE_COUNT_UPDATE = 1003;
    public static final int MSG_TYPE_LIVE_END = 1004;
    public static final int MSG_TYPE_ENTER_SUCCESS = 1005;
    public static final int MSG_TYPE_ENTER_FAIL = 1006;
    public static final int MSG_TYPE_ANCHOR_LEAVE = 1007;//主播离开
    public static final int MSG_TYPE_ANCHOR_BACK = 1008;//主播回来
    public static final int MSG_TYPE_GIFT = 1009;
    
    /**
     * Handler message codes, matched against the what field of messages sent only to mHandler, so
     * their overlap in value with MSG_TYPE_PRODUCT and MSG_TYPE_FAVOR does not mix them up.
     */
    private static final int MSG_CHECK_ALIVE=1000;
    private static final int CHECK_ALIVE_PERIOD=30000;//ms
    private static final int MSG_POWER_MSG = 1001;
    /**
     * Created lazily by dispatchPowerMessage or startAliveCheck, whichever runs first; messages
     * sent to it come back to handleMessage of this provider.
     */
    private WeakHandler mHandler=null;
    private String mCCode;
    private Context mContext;
    private IMessageListener mMessageListener;
    /**
     * Liveness flag read by the periodic check; cleared at each check start and set to true only
     * by onEnterSuccess.
     */
    private boolean mAlive=false;
    /**
     * Counts enter retries; the only place that zeroes it is onEnterFail once all retries are
     * used.
     */
    private int mRetryCount = 0;
    private int mLeaveRetryCount = 0;
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Buffer of text chat messages keyed by messageId and ordered by the comparator below, created
     * with capacity argument 100.
     */
    private SortedFixedSizeMap<Long, TextPowerMessage> msgs;
    /**
     * When true the dispatcher discards incoming messages instead of queuing them.
     */
    boolean mPaused = false;
    
    public interface IMessageListener {
        void onMessageReceived(int type, Object msg);
    }
    
    public LiveMessageProvider(Context context, String ccode, IMessageListener listener) {
        mHandler = null;
        msgs = new SortedFixedSizeMap<Long, TextPowerMessage>(100,
                new Comparator<Long>() {
                    @Override
                    public int compare(Long lhs, Long rhs) {
                        // The long difference is reduced to -1, 0 or 1 rather than cast to int,
                        // since a cast could drop high bits and flip the sign; for example 5 - 9 =
                        // -4 gives -1.
                        long r = lhs - rhs;
                        return (0 == r) ? 0 : ((r > 0) ? 1 : -1);
                    }
        });
        mContext = context;
        mCCode = ccode;
        mMessageListener = listener;
    }

    /**
     * Registered in start; errors are ignored, and messages arriving while paused are discarded,
     * not deferred.
     */
    private IPowerMsgDispatcher mDispatcher=new IPowerMsgDispatcher() {
        @Override
        public void onError(int errorCode, Object errorMsg) {
        }
        
        @Override
        public void onDispatch(PowerMessage msg) {
            if(!mPaused)
                dispatchPowerMessage(msg);
        }
    };
    
    /**
     * Queues the message on the handler so decoding and listener calls happen in handleMessage in
     * arrival order; null messages are dropped.
     */
    final void dispatchPowerMessage(PowerMessage msg) {
        if(msg!=null) {
            if(mHandler==null) mHandler = new WeakHandler(this);
            Message message = mHandler.obtainMessage(MSG_POWER_MSG);
            message.obj = msg;
            message.sendToTarget();
        }
    }
    
    /**
     * Only messages whose topic equals the room code are handled; the numeric type selects the
     * decoding: 101 buffered text, 102 counts, 10001 and 10002 JSON, 10003 and 10005 protobuf,
     * 10004 passed on raw, anything else ignored.
     */
    private void handlePowerMessage(PowerMessage msg) {
        if(msg != null) {
            if(!TextUtils.isEmpty(msg.topic) && msg.topic.equals(mCCode)) {
                int msgType = msg.type;
                // Only InvalidProtocolBufferNanoException is caught here; exceptions from the
                // casts, JSON parsing or Long.parseLong are not handled in this method.
                try {
                    if(msgType == 101) {
                        TextPowerMessage shortTextMsg = (TextPowerMessage)msg;
                        // Text chat is not forwarded to the listener; it is stored by messageId
                        // and later read through syncGetMessages.
                        msgs.put(shortTextMsg.messageId, shortTextMsg);
                    } else if (msgType == 10001){
                        // Bytes are decoded with the platform default charset before MsgUtil
                        // extracts the type field; only endLiveVideo is acted on, parsed as a
                        // LiveEndMessage.
                        String data = new String(msg.data);
                        if (data != null) {
                            String msgType1 = MsgUtil.parseMessageType(data);
                            if ("endLiveVideo".equals(msgType1) && null != mMessageListener) {
                                LiveEndMessage message = (LiveEndMessage) JSON.parseObject(data, LiveEndMessage.class);
                                mMessageListener.onMessageReceived(MSG_TYPE_LIVE_END, message);
                            }
                        }


                    } else if (msgType == 10002) {
                        String data = new String(msg.data);
                        if (data != null) {
                            String msgType1 = MsgUtil.parseMessageType(data);
                            // Stream break and restore become anchor leave and back with no
                            // payload; gifts are parsed only when TaoLiveConfig enables them and
                            // are tagged with the push message id.
                            if ("liveVideoStreamBreak".equals(msgType1)) {
                                if(mMessageListener!=null){
                                    mMessageListener.onMessageReceived(MSG_TYPE_ANCHOR_LEAVE, null);
                                }
                            } else if ("liveVideoStreamRestore".equals(msgType1)) {
                                if(mMessageListener!=null){
                                    mMessageListener.onMessageReceived(MSG_TYPE_ANCHOR_BACK, null);
                                }
                            }else if ("liveGift".equals(msgType1) && TaoLiveConfig.isGiftEnabled()) {
                                LiveGiftMessage message = (LiveGiftMessage) JSON.parseObject(data, LiveGiftMessage.class);
                                message.msgId = msg.messageId;
                                if(mMessageListener!=null){
                                    mMessageListener.onMessageReceived(MSG_TYPE_GIFT, message);
                                }
                            }
                        }
                    } else if (msgType == 10004) {
                        String data = new String(msg.data);
                        // The raw payload string goes to the interactive center under the room
                        // code, with no listener callback.
                        TBDWInteractiveCenter.notify(mCCode, data);
                    } else if (msgType == 10005) {
                        // The extras map holds joined users as user id string to nick; every key
                        // must parse as a long to build the avatar list.
                        BaseMessage.JoinNotify joinNotify = BaseMessage.JoinNotify.parseFrom(msg.data);
                        if (joinNotify != null) {
                            Map<String,String> extras = joinNotify.extras;
                            if (extras != null) {
                                ArrayList<UserAvatar> users = new ArrayList<UserAvatar>();
                                Set<String> userIds = extras.keySet();
                                for (String k:userIds) {
                                    UserAvatar u = new UserAvatar();
                                    u.userId = Long.parseLong(k);
                                    u.nick = extras.get(k);
                                    u.avatarUrl = ActionUtils.getAvatarUrl(u.userId);
                                    users.add(u);
                                }
                                if(mMessageListener!=null){
                                    mMessageListener.onMessageReceived(MSG_TYPE_USER_UPDATE, users);
                                    // The notify's field named userId is the value sent with the
                                    // online count update.
                                    mMessageListener.onMessageReceived(MSG_TYPE_ONLINE_COUNT_UPDATE, joinNotify.userId);
                                }
                            }
                        } 
                    } else if (msgType == 102) {
                        // Only the dig entry is forwarded; when counts is null or lacks that key
                        // nothing is sent.
                        CountPowerMessage shortTextMsg = (CountPowerMessage)msg;
                        Object count = null;
                        if(shortTextMsg.counts != null) {
                            count = shortTextMsg.counts.get("dig");
                        }
                        if(mMessageListener != null && count != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_FAVOR, count);
                        }
                    } else if (msgType == 10003) {
                        BaseMessage.ShareMessage shareMsg = BaseMessage.ShareMessage.parseFrom(msg.data);
                        Product product = new Product();
                        // shareType is parsed as the product id; if extraInfo does not parse as a
                        // float, price keeps Product's default while the other fields are still
                        // filled.
                        product.id = Long.parseLong(shareMsg.shareType);
                        product.img = shareMsg.imageUrl;
                        try {
                            product.price = Float.parseFloat(shareMsg.extraInfo);
                        } catch (Exception e) {
                        }
                        
                        product.title = shareMsg.content;
                        product.itemUrl = shareMsg.url;
                        if(mMessageListener != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_PRODUCT, product);
                        }
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void setMessageListener(IMessageListener listener) {
        mMessageListener = listener;
    }

    /**
     * Clears the chat buffer before subscribing so earlier messages are not returned again. The
     * nick is empty when no login strategy exists. Result 1000 counts as success and 2000 as
     * failure, and other codes are ignored.
     */
    public void enterChatRoom() {
        msgs.clear();
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        String nick = loginStrategy != null ? loginStrategy.getNick() : "";
        PowerMsgService.subscribe(1, mCCode, nick, new IPowerMsgCallback() {
            @Override
            public void onResult(int resultType, Map<String, Object> returnMap, Object... args) {
                if (resultType == 1000) {
                    onEnterSuccess();
                } else if (resultType == 2000) {
                    onEnterFail();
                }
            }
        });
    }
    
    /**
     * Mirrors enterChatRoom with unSubscribe, but keeps the buffer, and its failures retry through
     * onLeaveFail.
     */
    public void exitChatRoom() {
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        String nick = loginStrategy != null ? loginStrategy.getNick() : "";
        PowerMsgService.unSubscribe(1, mCCode, nick, new IPowerMsgCallback() {
            @Override
            public void onResult(int resultType, Map<String, Object> returnMap, Object... args) {
                if (resultType == 1000) {
                    onLeaveSuccess();
                } else if (resultType == 2000) {
                    onLeaveFail();
                }
            }
        });
    }
    
    // re-subscribes without a callback when the alive check finds the connection dead
    private void rebind() {
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        String nick = loginStrategy != null ? loginStrategy.getNick() : "";
        // Unlike enterChatRoom the buffer is kept, and no result can set mAlive.
        PowerMsgService.subscribe(1, mCCode, nick, null);
    }
    
    /**
     * Only registers the dispatcher; subscribing to the room is done separately by enterChatRoom.
     */
    public void start() {
        PowerMsgService.registerDispatcher(1, mDispatcher);
    }
    
    /**
     * Stops only the alive check; this method neither unregisters the dispatcher nor unsubscribes.
     */
    public void stop() {
        stopAliveCheck();
    }
    
    /**
     * Messages already queued on the handler before the flag is set are still handled, since
     * handleMessage does not read mPaused.
     */
    public void pause(){
        stopAliveCheck();
        mPaused = true;
    }
    
    /**
     * Restarting the check clears mAlive, so unless an enter succeeds within 30 s the first check
     * re-subscribes.
     */
    public void resume(){
        startAliveCheck();
        mPaused = false;
    }
    
    /**
     * startAliveCheck must run before setAlive because it clears the flag; the reverse order would
     * leave mAlive false and force a rebind on the next check.
     */
    public void onEnterSuccess() {
        startAliveCheck();
        setAlive(true);
        if(mMessageListener != null) {
            mMessageListener.onMessageReceived(MSG_TYPE_ENTER_SUCCESS, 0);
        }
    }
    
    /**
     * With MAX_RETRY_COUNT 3, failures one to three each trigger a new enterChatRoom; the fourth
     * failure since the counter was last zeroed logs an event, reports MSG_TYPE_ENTER_FAIL and
     * zeroes the counter.
     */
    public void onEnterFail() {
        if (mRetryCount < MAX_RETRY_COUNT) {
            ++mRetryCount;
            enterChatRoom();
        } else {
            TBS.Adv.ctrlClicked(CT.Button, "RetryFaild");
            if(mMessageListener!=null){
                mMessageListener.onMessageReceived(MSG_TYPE_ENTER_FAIL, 0);
            }
            mRetryCount = 0;
        }
    }
    
    public void onLeaveSuccess() {
    }
    
    /**
     * Same bound as onEnterFail, but once the retries are used up it only zeroes the counter and
     * the listener is not told.
     */
    public void onLeaveFail() {
        if (mLeaveRetryCount < MAX_RETRY_COUNT) {
            ++mLeaveRetryCount;
            exitChatRoom();
        } else {
            mLeaveRetryCount = 0;
        }
    }
    
    public void asyncGetMessages(long fromIndex, int maxCount, IGetMessagesCallBack callback) {
    }
    
    private void startAliveCheck(){
        // mAlive is set to true only by onEnterSuccess, so after this reset it stays false unless
        // an enter succeeds before the check fires.
        resetAlive();
        if(mHandler==null){
            mHandler=new WeakHandler(this);
        }
        // Removing any pending check first keeps one check scheduled, so calls from resume,
        // onEnterSuccess and handleMessage do not stack timers.
        mHandler.removeMessages(MSG_CHECK_ALIVE);
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_ALIVE, CHECK_ALIVE_PERIOD);
    }
    
    private void stopAliveCheck(){
        if(mHandler!=null){
            mHandler.removeMessages(MSG_CHECK_ALIVE);
        }
    }
    
    private boolean isAlive(){
        return mAlive;
    }

    private void setAlive(boolean b){
        this.mAlive=b;
    }
    
    private void resetAlive(){
        mAlive=false;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            // Each check reschedules itself, so checks repeat every 30 s until stopAliveCheck.
            // Since rebind passes no callback and the restart clears mAlive, the next check
            // rebinds again unless onEnterSuccess ran in between.
            case MSG_CHECK_ALIVE:
                if(!isAlive()){
                    rebind();
                    TBS.Adv.ctrlClicked(CT.Button, "NotAlive");
                }
                startAliveCheck();
                break;
            case MSG_POWER_MSG:
                handlePowerMessage((PowerMessage)msg.obj);
                break;
        }
    }
    
    @Override
    public ArrayList<ChatMessage> syncGetMessages(long fromIndex, int maxCount) {
        List<TextPowerMessage> ret = msgs.getFrom(fromIndex, maxCount);
        ArrayList<ChatMessage> messages = null;
        String userId = "";
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        if (loginStrategy != null) {
            userId = loginStrategy.getUserId();
        }
        if(ret != null && ret.size() > 0) {
            messages = new ArrayList<ChatMessage>();
            for(TextPowerMessage msg : ret) {
                // skip messages sent by the current user
                if (!String.valueOf(msg.userId).equals(userId)) {
                    messages.add(MsgUtil.toChatMessage(msg));
                }
            }
        }
        return messages;
    }
}
