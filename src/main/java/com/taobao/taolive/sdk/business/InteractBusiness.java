/*
 * Wraps PowerMsgService calls for a live chat room: room statistics, paged user lists, subscribing
 * and unsubscribing, sending text or typed messages, and adding to a favor counter. Every call
 * passes 1 as its first argument, runs asynchronously and treats result code 1000 as success. The
 * anonymous callbacks turn that code, plus the type of the returned data for queries, into calls
 * on the caller's listener. Sender nicks come from the login strategy held by TBLiveRuntime;
 * without one the sender is blank or left unset. No state is kept between calls.
 */
package com.taobao.taolive.sdk.business;

import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.core.interfaces.IRoomDataProvider;
import com.taobao.taolive.sdk.model.IEnterListener;
import com.taobao.taolive.sdk.model.ILeaveListener;
import com.taobao.taolive.sdk.model.ISendStudioMessageCallback;
import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.utils.ActionUtils;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InteractBusiness {
    private static final String TAG = "InteractBusiness";

    /**
     * Requests room statistics with request code 402 and no paging. Success needs result 1000 and
     * a map whose "data" entry is a SysBizV1.TopicStat, so a 1000 result with a null map or
     * another data type still ends in onGetChatRoomInfoFail.
     */
    @Deprecated
    public void getChatRoomInfo(String topic, final IRoomDataProvider.IGetChatRoomInfoListener listener) {
        PowerMsgService.sendRequest(1, topic, 402, 0, 0, new IPowerMsgCallback() {
            @Override
            public void onResult(int responseCode, Map<String, Object> map, Object... objects) {
                if (responseCode == 1000) {
                    TaoLog.Logi(TAG, "getChatRoomInfo SUCCESS");
                    if (map != null) {
                        Object data = map.get("data");
                        if (data instanceof SysBizV1.TopicStat) {
                            SysBizV1.TopicStat topicStat = (SysBizV1.TopicStat) data;
                            TaoLog.Logi(TAG, "TopicStat " + topicStat.totalNum);
                            // digNum becomes favorNum, onlineNum becomes onlineCount and totalNum
                            // becomes totalCount.
                            ChatRoomInfo info = new ChatRoomInfo();
                            info.favorNum = topicStat.digNum;
                            info.onlineCount = topicStat.onlineNum;
                            info.totalCount = topicStat.totalNum;
                            if (listener != null) {
                                listener.onGetChatRoomInfoSuccess(info);
                            }
                            // Returning here keeps the fall-through failure call below from firing
                            // after a success.
                            return;
                        }
                    }
                    if (listener != null) {
                        listener.onGetChatRoomInfoFail();
                    }
                } else {
                    TaoLog.Logi(TAG, "getChatRoomInfo FAIL");
                    if (listener != null) {
                        listener.onGetChatRoomInfoFail();
                    }
                }
            }
        });
    }

    /**
     * Same pattern as getChatRoomInfo with request code 403, passing pageIndex and pageSize
     * through unchanged; the result holds one UserAvatar per returned user, in the order received.
     */
    public void getChatRoomUsers(String topic, int pageIndex, int pageSize, final ILiveDataProvider.IGetChatRoomUsersListener listener) {
        PowerMsgService.sendRequest(1, topic, 403, pageIndex, pageSize, new IPowerMsgCallback() {
            @Override
            public void onResult(int responseCode, Map<String, Object> map, Object... objects) {
                if (responseCode == 1000) {
                    TaoLog.Logi(TAG, "getChatRoomUsers SUCCESS");
                    if (map != null) {
                        Object data = map.get("data");
                        if (data instanceof SysBizV1.TopicUser) {
                            SysBizV1.TopicUser topicUser = (SysBizV1.TopicUser) data;
                            SysBizV1.TopicUser.User[] users = topicUser.users;
                            TaoLog.Logi(TAG, "TopicUser " + users.length);
                            ArrayList<UserAvatar> avatarList = new ArrayList<>();
                            for (int i = 0; i < users.length; i++) {
                                SysBizV1.TopicUser.User user = users[i];
                                UserAvatar avatar = new UserAvatar();
                                // Each userId string is parsed as a long, so a non-numeric id
                                // throws NumberFormatException out of the callback and neither
                                // listener method is called; the head image URL is derived from
                                // the parsed id.
                                avatar.id = Long.parseLong(user.userId);
                                avatar.headImg = ActionUtils.getHeadImageUrl(avatar.id);
                                avatarList.add(avatar);
                            }
                            if (listener != null) {
                                listener.onGetChatRoomUsersSuccess(avatarList);
                            }
                            return;
                        }
                    }
                    if (listener != null) {
                        listener.onGetChatRoomUsersFail();
                    }
                } else {
                    TaoLog.Logi(TAG, "getChatRoomUsers FAIL");
                    if (listener != null) {
                        listener.onGetChatRoomUsersFail();
                    }
                }
            }
        });
    }

    /**
     * Subscribes under the current nick, or an empty string when no login strategy is set; only
     * result 1000 maps to onEnterSuccess, and every other code maps to onEnterFail.
     */
    public void enterChatRoom(String topic, final IEnterListener listener) {
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        PowerMsgService.subscribe(1, topic, loginStrategy != null ? loginStrategy.getNick() : "", "tb", new IPowerMsgCallback() {
            @Override
            public void onResult(int i, Map<String, Object> map, Object... objects) {
                TaoLog.Logi(TAG, "subscribe onResult----- result = " + i);
                if (i == 1000) {
                    if (listener != null) {
                        listener.onEnterSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.onEnterFail();
                    }
                }
            }
        });
    }

    /**
     * Mirror of enterChatRoom using unSubscribe, with the same nick rule and the same 1000 success
     * test.
     */
    public void leaveChatRoom(String topic, final ILeaveListener listener) {
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        PowerMsgService.unSubscribe(1, topic, loginStrategy != null ? loginStrategy.getNick() : "", "tb", new IPowerMsgCallback() {
            @Override
            public void onResult(int i, Map<String, Object> map, Object... objects) {
                TaoLog.Logi(TAG, "unSubscribe onResult----- result = " + i);
                if (i == 1000) {
                    if (listener != null) {
                        listener.onLeaveSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.onLeaveFail();
                    }
                }
            }
        });
    }

    /**
     * Static, so it needs no instance. msgType is echoed to the callback on both outcomes, so a
     * caller sending several types through one callback can tell the replies apart; atMe becomes
     * the message tags as given.
     */
    public static void sendStudioMessage(String topic, final int msgType, String info, String[] atMe, final ISendStudioMessageCallback callback) {
        PowerMessage message = new PowerMessage();
        message.topic = topic;
        message.bizCode = 1;
        message.type = msgType;
        message.tags = atMe;

        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        if (loginStrategy != null) {
            message.from = loginStrategy.getNick();
        }
        // A null info leaves data null. On UnsupportedEncodingException a stack trace is printed
        // and data stays unassigned, and the message is sent in both cases.
        try {
            message.data = info != null ? info.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        PowerMsgService.sendMessage(1, message, new IPowerMsgCallback() {
            @Override
            public void onResult(int responseCode, Map<String, Object> map, Object... objects) {
                if (responseCode == 1000) {
                    if (callback != null) {
                        callback.onSuccess(msgType);
                    }
                    TaoLog.Logi(TAG, "sendStudioMessage SUCCESS type = " + msgType);
                } else {
                    if (callback != null) {
                        callback.onFail(msgType);
                    }
                    TaoLog.Logi(TAG, "sendStudioMessage FAIL type = " + msgType);
                }
            }
        });
    }

    /**
     * The outcome is only logged, so the caller gets no success or failure signal; the sender
     * stays unset when there is no login strategy.
     */
    public void sendMessage(String topic, String text) {
        TextPowerMessage message = new TextPowerMessage();

        message.bizCode = 1;
        message.topic = topic;
        message.text = text;
        ILoginStrategy loginStrategy = TBLiveRuntime.getInstance().getLoginStrategy();
        if (loginStrategy != null) {
            message.from = loginStrategy.getNick();
        }
        PowerMsgService.sendText(1, message, new IPowerMsgCallback() {
            @Override
            public void onResult(int responseCode, Map<String, Object> map, Object... objects) {
                if (responseCode == 1000) {
                    TaoLog.Logi(TAG, "sendMessage SUCCESS");
                } else {
                    TaoLog.Logi(TAG, "sendMessage FAIL");
                }
            }
        });
    }

    /**
     * Adds count to the topic's "dig" value. The long is widened to double, which is exact up to
     * 2^53, and the caller's callback goes straight to the service, so it receives the raw result
     * code.
     */
    public void addFavor(String topic, long count, IPowerMsgCallback callback) {

        // Double-brace initialization creates an anonymous HashMap subclass whose instance
        // initializer captures count.
        HashMap<String, Double> valueMap = new HashMap<String, Double>() {
            {
                put("dig", (double) count);
            }
        };
        PowerMsgService.countValue(1, topic, valueMap, false, callback);

    }
}
