/*
 * Turns incoming push messages into typed callbacks on an IMessageListener. dispatchPowerMessage
 * posts each message to a lazily created WeakHandler, and handleMessage then passes it to
 * handlePowerMessage. That method branches on the numeric message type and parses the payload as a
 * raw string, fastjson JSON or protobuf nano. It then calls onMessageReceived with one of the
 * MSG_TYPE_* codes, sometimes twice for one incoming message. Text messages of type 101 are also
 * kept in a sorted pool of capacity 100, which getMessagesFromPool reads and enterChatRoom and
 * stop empty. stop also drops the listener, so later messages are still parsed but reach nobody
 * until setMessageListener is called again.
 */
package com.taobao.taolive.sdk.model;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.taobao.tao.powermsg.common.CountPowerMessage;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.powermsg.common.Utils.SortedFixedSizeMap;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.model.common.AuctionSliceItem;
import com.taobao.taolive.sdk.model.common.LiveItem;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.message.BarrageMessage;
import com.taobao.taolive.sdk.model.message.BiffMessage;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.LiveEndMessage;
import com.taobao.taolive.sdk.model.message.LiveGiftMessage;
import com.taobao.taolive.sdk.model.message.LiveInteractiveMessage;
import com.taobao.taolive.sdk.model.message.LiveSystemMessage;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.taolive.sdk.utils.ActionUtils;
import com.taobao.taolive.utils.IHandler;
import com.taobao.taolive.sdk.utils.MsgUtil;
import com.taobao.taolive.sdk.utils.TaoLog;
import com.taobao.taolive.utils.WeakHandler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 聊天消息Provider，将收到的Pms消息解析后通过IMessageListener对外分发
 */
public class TBMessageProvider implements IHandler {
    private static final String TAG = TBMessageProvider.class.getSimpleName();

    /**
     * Handler "what" code used only between dispatchPowerMessage and handleMessage; it shares the
     * value 1000 with MSG_TYPE_TXT, but the two live in separate code spaces (handler messages
     * versus listener types).
     */
    private static final int MSG_POWER_MSG = 1000;
    /**
     * 普通消息
     */
    public static final int MSG_TYPE_TXT = 1000;
    /**
     * 商品消息
     */
    public static final int MSG_TYPE_PRODUCT = 1001;
    /**
     * 喜欢消息
     */
    public static final int MSG_TYPE_FAVOR = 1002;
    /**
     * 进入房间
     */
    public static final int MSG_TYPE_USER_UPDATE = 1003;
    /**
     * 直播结束
     */
    public static final int MSG_TYPE_LIVE_END = 1004;
    /**
     * 进房间成功消息
     */
    public static final int MSG_TYPE_ENTER_SUCCESS = 1005;
    /**
     * 进房间失败消息
     */
    public static final int MSG_TYPE_ENTER_FAIL = 1006;
    /**
     * 主播掉线消息
     */
    public static final int MSG_TYPE_ANCHOR_LEAVE = 1007;
    /**
     * 主播回来消息
     */
    public static final int MSG_TYPE_ANCHOR_BACK = 1008;
    /** 礼物消息 */
    public static final int MSG_TYPE_GIFT = 1009;
    /** 商品列表消息 */
    public static final int MSG_TYPE_PRODUCT_LIST = 1010;
    /** 关闭消息 */
    public static final int MSG_TYPE_CLOSE_SHOWCASE = 1011;
    /** 特卖消息 */
    public static final int MSG_TYPE_TRADE_SHOW = 1012;
    /** 获取用户列表 */
    public static final int MSG_TYPE_GET_USERS = 1013;
    /** 获取房间相关信息 */
    public static final int MSG_TYPE_GET_ROOM_INFO = 1014;
    /** 直播互动升级消息 */
    public static final int MSG_TYPE_INTERACTIVE = 1015;
    /** 广播节目消息 */
    public static final int MSG_TYPE_SYSTEM_BROADCAST = 1016;
    /** 切换镜头消息 */
    public static final int MSG_TYPE_ACTOR_SWITCH = 1017;
    /** 切换横竖屏消息 */
    public static final int MSG_TYPE_PLAYER_SWITCH = 1018;
    /** 默认消息 */
    public static final int MSG_TYPE_DEFAULT = 1019;
    /** 自定义主播消息广播消息 */
    public static final int MSG_TYPE_ANCHOR_BROADCAST = 1020;
    /** 连麦消息  */
    public static final int MSG_TYPE_LINK_LIVE = 1021;
    /**弹幕消息*/
    public static final int MSG_TYPE_BARRAGE = 1022;
    /**角标消息*/
    public static final int MSG_TYPE_BIFF = 1023;
    /**公告消息*/
    public static final int MSG_TYPE_NOTICE_MSG = 1024;
    /**h265消息*/
    public static final int MSG_TYPE_H265_MSG = 1025;
    /**
     * 九宫格help消息
     */
    public static final int MSG_TYPE_NINE_GRID_MSG = 1026;
    /**
     * 播放器报错消息
     */
    public static final int MSG_TYPE_PLAY_ERROR_MSG = 1027;
    /**
     * 消息派发异常
     */
    public static final int MSG_TYPE_DISPATCH_ERROR = 1028;
    /**
     * 联麦游戏消息
     */
    public static final int MSG_TYPE_LINKLIVE_GAME = 1029;
    /**
     * 拉消息
     */
    public static final int MSG_TYPE_PULL_MESSAGE = 1030;
    /**
     * 结束编辑商品消息
     */
    public static final int MSG_TYPE_END_EDIT_ITEM = 1031;
    /**
     * 切片推送商品列表
     */
    public static final int MSG_TYPE_SLICE_GOODS = 1032;
    /**
     * 切片推送weex商品列表
     */
    public static final int MSG_TYPE_SLICE_GOODS_FOR_WEEX = 1033;
    /**
     * 更新主播分数
     */
    public static final int MSG_TYPE_UPDATE_BROADCASTER_SCORE = 1034;
    /**
     * 投票消息
     */
    public static final int MSG_TYPE_ADDVOTE = 1035;

    /**
     * 系统消息
     */
    public static final int MSG_TYPE_SYSTEM = 100;
    /**
     * 演播室消息
     */
    public static final int MSG_TYPE_SYSTEM_STUDIO = 101;
    /**
     * 用户更新消息
     */
    public static final int MSG_TYPE_USER_UPDATE_ITEM = 102;

    /**
     * VR消息切换场景
     */
    public static final int MSG_TYPE_VR_SWITCH_SCENE = 1036;

    /**
     * Stays null until the first non-null message reaches dispatchPowerMessage, which creates it
     * with this object as the IHandler target.
     */
    protected WeakHandler mHandler = null;
    /**
     * Receiver of every callback; set by the constructor or setMessageListener and cleared by
     * stop, so every branch below checks it for null before calling it.
     */
    protected IMessageListener mMessageListener;
    private boolean mPaused = false;

    /**
     * Pool of received text messages keyed by their server timestamp, with capacity 100 and
     * ascending key order; filled only by type 101 in handlePowerMessage.
     */
    private SortedFixedSizeMap<Long, TextPowerMessage> msgs = new SortedFixedSizeMap<Long, TextPowerMessage>(100, new Comparator<Long>() {
        @Override
        public int compare(Long lhs, Long rhs) {
            // compare must return an int, so the long difference is reduced to its sign instead of
            // being cast, e.g. lhs 5, rhs 3 gives result 2 and returns 1.
            long result = lhs - rhs;
            return 0 == result ? 0 : (result > 0 ? 1 : -1);
        }
    });

    public TBMessageProvider(IMessageListener listener) {
        mMessageListener = listener;
    }

    /**
     * Null messages are ignored; a non-null one is queued on the handler rather than handled
     * inline, so parsing and listener callbacks happen later in handleMessage, in the order the
     * messages were posted.
     */
    protected void dispatchPowerMessage(final PowerMessage message)
    {
        if (null != message) {
            if (null == mHandler) {
                mHandler = new WeakHandler(this);
            }
            // msg.obj carries the PowerMessage; handleMessage casts it back when what equals
            // MSG_POWER_MSG.
            Message msg = mHandler.obtainMessage(MSG_POWER_MSG);
            msg.obj = message;
            msg.sendToTarget();
        }
    }

    /**
     * Expects a non-null message, because type is read at once; both handleMessage and the replay
     * subclass call it directly. Only protobuf parse failures are caught and printed, which means
     * that message produces no callback; other runtime exceptions, such as a failed JSON parse or
     * a non-numeric user id, propagate to the caller.
     */
    protected void handlePowerMessage(PowerMessage powerMessage) {
        TaoLog.Logi(TAG, "handlePowerMessage---");
        int type = powerMessage.type;
        try {
            if (type == 101) {
                // The text message is stored in the pool before the listener is notified, so a
                // listener that reads getMessagesFromPool during the callback already sees it; a
                // type 101 message that is not a TextPowerMessage throws ClassCastException here.
                msgs.putInOrder(powerMessage.timestamp, (TextPowerMessage) powerMessage);
                TaoLog.Logi(TAG, "onDispatch  textMessage data = " + ((TextPowerMessage)powerMessage).text);
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_TXT, (TextPowerMessage) powerMessage);
                }
            } else if (type == 10001) {
                // 直播系统消息
                String systemMsg = new String(powerMessage.data);
                TaoLog.Logi(TAG, "onDispatch  systemMsg data = " + systemMsg);
                if (systemMsg != null) {
                    if (mMessageListener != null) {
                        // The raw JSON string always goes out first as MSG_TYPE_SYSTEM; the
                        // sub-type read by MsgUtil may then add a second, parsed callback.
                        mMessageListener.onMessageReceived(MSG_TYPE_SYSTEM, systemMsg);
                    }
                    String type_system = MsgUtil.parseLiveSystemMessageType(systemMsg);
                    if ("endLiveVideo".equals(type_system)) {
                        if (mMessageListener != null) {
                            LiveEndMessage liveEndMsg = JSON.parseObject(systemMsg, LiveEndMessage.class);
                            mMessageListener.onMessageReceived(MSG_TYPE_LIVE_END, liveEndMsg);
                        }
                    } else if ("actorswitch".equals(type_system)){
                        LiveSystemMessage liveSystemMsg = JSON.parseObject(systemMsg, LiveSystemMessage.class);
                        if (mMessageListener != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_ACTOR_SWITCH, liveSystemMsg);
                        }
                    }else if ("playerswitch".equals(type_system)){
                        LiveSystemMessage liveSystemMsg = JSON.parseObject(systemMsg, LiveSystemMessage.class);
                        if (mMessageListener != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_PLAYER_SWITCH, liveSystemMsg);
                        }
                    } else if ("1".equals(type_system)
                            || "2".equals(type_system)
                            || "3".equals(type_system)) { // 广播节目消息
                        // 广播中包含liveInfo
                        LiveSystemMessage liveSystemMsg = JSON.parseObject(systemMsg, LiveSystemMessage.class);
                        if (mMessageListener != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_SYSTEM_BROADCAST, liveSystemMsg);
                        }
                    } else if ("liveVideoPlayerBroadcast".equals(type_system)) {
                        // 广播中包含liveInfo
                        LiveSystemMessage liveSystemMsg = JSON.parseObject(systemMsg, LiveSystemMessage.class);
                        if (mMessageListener != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_ANCHOR_BROADCAST, liveSystemMsg);
                        }
                    }
                }
            } else if (type == 10002) {
                // 演播中心消息
                String studioMsg = new String(powerMessage.data);
                TaoLog.Logi(TAG, "onDispatch  studioMsg data = " + studioMsg);
                if (studioMsg != null) {
                    if (mMessageListener != null) {
                        // As with system messages, the raw string is delivered first and a typed
                        // callback may follow, depending on the studio sub-type.
                        mMessageListener.onMessageReceived(MSG_TYPE_SYSTEM_STUDIO, studioMsg);
                    }
                    String studioMessageType = MsgUtil.parseLiveSystemMessageType(studioMsg);
                    if ("liveVideoStreamBreak".equals(studioMessageType)) {
                        if (mMessageListener != null) {
                            // Stream break and restore carry no payload; the listener receives
                            // null as the object.
                            mMessageListener.onMessageReceived(MSG_TYPE_ANCHOR_LEAVE, null);
                        }
                    } else if ("liveVideoStreamRestore".equals(studioMessageType)) {
                        if (mMessageListener != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_ANCHOR_BACK, null);
                        }
                    } else if ("liveGift".equals(studioMessageType)) {
                        LiveGiftMessage liveGiftMsg = JSON.parseObject(studioMsg, LiveGiftMessage.class);
                        // The gift gets the transport timestamp as its id, so two gifts with the
                        // same timestamp share an id.
                        liveGiftMsg.msgId = powerMessage.timestamp;
                        if (mMessageListener != null) {
                            mMessageListener.onMessageReceived(MSG_TYPE_GIFT, liveGiftMsg);
                        }
                    }
                }
            } else if (type == 10004) {
                // 互动升级消息
                LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
                liveInteractiveMessage.messageId = powerMessage.messageId;
                // The interactive payload is passed on as an unparsed string, together with the
                // transport message id.
                liveInteractiveMessage.data = new String(powerMessage.data);
                TaoLog.Logi(TAG, "onDispatch  bizMsg data = " + liveInteractiveMessage.data);
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_INTERACTIVE, liveInteractiveMessage);
                }
            } else if (type == 10005) {
                // 进入房间
                TaoLog.Logi(TAG, "onDispatch  joinMsg----");
                // A malformed protobuf payload throws here and is caught at the end, so neither
                // user callback fires.
                TBLiveMessage.JoinNotify joinNotify = TBLiveMessage.JoinNotify.parseFrom(powerMessage.data);
                if (joinNotify != null) {
                    Map<String, String> userMap = joinNotify.addUsers;
                    if (userMap != null) {
                        // 用户列表，不含当前登录用户
                        ArrayList<UserAvatar> userList = new ArrayList<UserAvatar>();
                        // Builds avatars for the joined users, skipping the logged-in user; when
                        // no login strategy is registered, every user is kept. For example, with
                        // ids "11" and "22" and login id "22", only user 11 is listed.
                        for (String userId : userMap.keySet()) {
                            ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
                            if (loginStrategy == null || !userId.equals(loginStrategy.getUserId())) {
                                UserAvatar userAvatar = new UserAvatar();
                                userAvatar.id = Long.parseLong(userId);
                                userAvatar.name = userMap.get(userId);
                                userAvatar.headImg = ActionUtils.getHeadImageUrl(userAvatar.id);
                                userList.add(userAvatar);
                            }

                        }
                        if (mMessageListener != null) {
                            // Two callbacks in a fixed order: first the raw JoinNotify, then the
                            // filtered avatar list, which may be empty if the only joiner was the
                            // current user.
                            mMessageListener.onMessageReceived(MSG_TYPE_USER_UPDATE_ITEM, joinNotify);
                            mMessageListener.onMessageReceived(MSG_TYPE_USER_UPDATE, userList);
                        }
                    }
                }
            } else if (type == 102) {
                TaoLog.Logi(TAG, "onDispatch  dig----");
                // 点赞消息
                if (powerMessage instanceof CountPowerMessage) {
                    CountPowerMessage countPowerMessage = (CountPowerMessage) powerMessage;
                    Long digCount = null;
                    if (countPowerMessage.value != null) {
                        digCount = countPowerMessage.value.get("dig");
                    }
                    if (mMessageListener != null && digCount != null) {
                        mMessageListener.onMessageReceived(MSG_TYPE_FAVOR, digCount);
                    }
                }
            } else if (type == 10008) {
                // 商品列表相关通知 广播上新
                if (mMessageListener != null) {
                    // Parsed only when a listener exists, so with no listener a malformed payload
                    // is never read.
                    TBLiveMessage.ShareGoodsListMsg shareGoodsListMsg = TBLiveMessage.ShareGoodsListMsg.parseFrom(powerMessage.data);
                    if (shareGoodsListMsg != null && shareGoodsListMsg.goodsList != null && shareGoodsListMsg.goodsList.length > 0) {
                        // The first item's isEdit flag decides for the whole list. With "true",
                        // the items are converted to LiveItems and sent as MSG_TYPE_SLICE_GOODS,
                        // followed by the raw message as MSG_TYPE_SLICE_GOODS_FOR_WEEX. Otherwise
                        // the raw message goes out once as MSG_TYPE_PRODUCT_LIST. An empty or
                        // missing list sends nothing.
                        if ("true".equals(shareGoodsListMsg.goodsList[0].isEdit)) {
                            AuctionSliceItem auctionSliceItem = new AuctionSliceItem();
                            auctionSliceItem.liveItemDOList = new ArrayList<LiveItem>();
                            for (TBLiveMessage.ShareGood shareGood : shareGoodsListMsg.goodsList) {
                                LiveItem liveItemDO = MsgUtil.parseLiveItem(shareGood);
                                auctionSliceItem.liveItemDOList.add(liveItemDO);
                            }
                            mMessageListener.onMessageReceived(MSG_TYPE_SLICE_GOODS, auctionSliceItem);
                            mMessageListener.onMessageReceived(MSG_TYPE_SLICE_GOODS_FOR_WEEX, shareGoodsListMsg);
                        } else {
                            mMessageListener.onMessageReceived(MSG_TYPE_PRODUCT_LIST, shareGoodsListMsg);
                        }
                    }
                }
            } else if (type == 10009) {
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_CLOSE_SHOWCASE, null);
                }
            }else if (type == 10011){
                //结束编辑商品消息
                TBLiveMessage.EndEditItemMsg msg = TBLiveMessage.EndEditItemMsg.parseFrom(powerMessage.data);
                if (mMessageListener != null){
                    mMessageListener.onMessageReceived(MSG_TYPE_END_EDIT_ITEM, msg);
                }
            }else if (type == 10010) {
                if (mMessageListener != null) {
                    // Only the sender field of the message is passed on, not the payload.
                    mMessageListener.onMessageReceived(MSG_TYPE_TRADE_SHOW, powerMessage.from);
                }
            } else if (type == 10021) {
                TaoLog.Logi(TAG, "onDispatch  linkLiveMsg----");
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_LINK_LIVE, new String(powerMessage.data));
                }
            } else if (type == 20003) {
                if (mMessageListener != null) {
                    BarrageMessage message = JSON.parseObject(new String(powerMessage.data), BarrageMessage.class);
                    // The sender nick from the JSON body is overwritten with the transport sender.
                    message.senderNick = powerMessage.from;
                    mMessageListener.onMessageReceived(MSG_TYPE_BARRAGE, message);
                }
            }else if (type == 20004){
                if (mMessageListener != null){
                    BiffMessage message = JSON.parseObject(new String(powerMessage.data), BiffMessage.class);
                    mMessageListener.onMessageReceived(MSG_TYPE_BIFF, message);
                }
            }else if (type == 20002){
                if (mMessageListener != null) {
                    // The whole PowerMessage is passed on so the listener can read any of its
                    // fields.
                    mMessageListener.onMessageReceived(MSG_TYPE_NOTICE_MSG, powerMessage);
                }
            }else if (type == 10099) {
                if (mMessageListener != null) {
                    LiveSystemMessage liveSystemMsg = JSON.parseObject(new String(powerMessage.data), LiveSystemMessage.class);
                    mMessageListener.onMessageReceived(MSG_TYPE_H265_MSG, liveSystemMsg);
                }
            } else if (type == 10098) {
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_PLAY_ERROR_MSG,new String(powerMessage.data));
                }
            }else if(type == 20005){
                if(mMessageListener!=null){
                    mMessageListener.onMessageReceived(MSG_TYPE_NINE_GRID_MSG,new String(powerMessage.data));
                }
            } else if(type == 10022){
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_LINKLIVE_GAME, new String(powerMessage.data));
                }
            } else if (type == 10013) {
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_UPDATE_BROADCASTER_SCORE, new String(powerMessage.data));
                }
            } else if (type == 10012) {
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_ADDVOTE, powerMessage.from);
                }
            } else if (type == 21001) {
                if (mMessageListener != null) {
                    mMessageListener.onMessageReceived(MSG_TYPE_VR_SWITCH_SCENE, new String(powerMessage.data));
                }
            } else {
                if (mMessageListener != null) {
                    // Any type not matched above is forwarded unparsed as MSG_TYPE_DEFAULT, so new
                    // server types still reach the listener.
                    mMessageListener.onMessageReceived(MSG_TYPE_DEFAULT, powerMessage);
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    public void setMessageListener(IMessageListener messageListener) {
        this.mMessageListener = messageListener;
    }

    /**
     * Empties the text pool so getMessagesFromPool does not return messages from an earlier room.
     */
    public void enterChatRoom() {
        msgs.clear();
    }

    public void exitChatRoom() {

    }

    /**
     * Only clears the paused flag; the listener removed by stop is not restored here.
     */
    public void start() {
        mPaused = false;
    }
    /**
     * Drops the listener and empties the pool. Messages already queued on the handler are still
     * parsed afterwards, and type 101 ones are still added to the pool, but no callback fires.
     */
    public void stop() {
        mPaused = true;
        mMessageListener = null;
        msgs.clear();
    }


    @Override
    public void handleMessage(Message msg) {
        // Only MSG_POWER_MSG is handled; any other what code is ignored.
        switch (msg.what) {
        case MSG_POWER_MSG:
            PowerMessage message = (PowerMessage) msg.obj;
            handlePowerMessage(message);
            break;
        default:
            break;
        }
    }

    /**
     * 从消息池中取聊天消息，过滤掉当前登录用户发送的消息
     *
     * @param timeOffset 时间偏移量
     * @param size 数量
     * @return 聊天消息列表，没有消息时为null
     */
    public ArrayList<ChatMessage> getMessagesFromPool(long timeOffset, int size) {

        // Stays null when the pool returns nothing. If every pooled message is from the logged-in
        // user, the result is an empty list, not null.
        ArrayList<ChatMessage> data = null;

        // timeOffset and size are passed unchanged to the pool's ordered lookup.
        List<TextPowerMessage> textPowerMessages = msgs.getFromOrder(timeOffset, size);

        if (textPowerMessages != null && textPowerMessages.size() > 0) {

            ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
            // Falls back to the empty string when no login strategy is set, so no message is
            // filtered out unless its user id also reads as "".
            String userId = "";
            if (loginStrategy != null) {
                userId = loginStrategy.getUserId();
            }

            data = new ArrayList<>();
            for (TextPowerMessage message : textPowerMessages) {
                // The message's user id is turned into a string for comparison with the login user
                // id, so the same user matches even though the two are held in different types.
                if (String.valueOf(message.userId).equals(userId)) {
                    continue;
                }
                data.add(MsgUtil.PowerMessageToChatMessage(message));
            }
        }

        return data;
    }

    /**
     * Does nothing here; the replay subclass overrides it to play recorded messages for a playback
     * position.
     */
    public void updateMessages(long timeOffset) {

    }

    /**
     * The type of obj depends on the type code: a raw String, a parsed message object, a Long
     * count, a list of avatars, the PowerMessage itself, or null.
     */
    public interface IMessageListener {
        /**
         *  接收到消息
         *
         * @param type 消息类型
         * @param obj 参数
         */
        void onMessageReceived(int type, Object obj);
    }
}
