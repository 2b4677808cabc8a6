/*
 * Sends chat text and like counts to a live topic through PowerMsgService, and requests room
 * statistics and member lists, turning the replies into ChatRoomInfo or UserAvatar lists. Each
 * call passes 1 as the service's first argument. The two send methods discard their results; the
 * two requests report only through the listener given by the caller, which may be null.
 */
package com.taobao.taolive.model;

import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import com.taobao.taolive.ui.model.UserAvatar;
import com.taobao.taolive.utils.ActionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InteractBusiness {

    public void sendTextMessage(String content, String topic) {

        final TextPowerMessage pwret = new TextPowerMessage();
        pwret.bizCode = 1;
        pwret.topic = topic;
        pwret.text = content;
        // The sender nick is set only when a login strategy is present; otherwise from is left
        // unset.
        ILoginStrategy strategy = TBLiveRuntime.getInstance().getLoginStrategy();
        if (strategy != null) {
            pwret.from = strategy.getNick();
        }
        // The callback ignores the outcome, so a failed send is never reported to the caller.
        PowerMsgService.sendText(1, pwret, new IPowerMsgCallback() {
            @Override
            public void onResult(int i, Map<String, Object> map, Object... objects) {
                // 忽略发送结果
            }
        });
    }

    public void sendDig(String topic,final long count) {
        // The count goes out as a double under the key dig, e.g. a count of 3 sends {dig=3.0}; the
        // anonymous HashMap subclass reads the final count parameter.
        PowerMsgService.countValue(1,topic, new HashMap<String, Double>() {{
            put("dig", (double)count);
        }},false,new IPowerMsgCallback() {
            @Override
            public void onResult(int code, Map<String, Object> map, Object... objects) {
                // 忽略发送结果
            }
        });

    }

    public void getChatRoomInfo(String topic, final IGetChatRoomInfoListener listener) {
        // The reply to this request is expected to carry a SysBizV1.TopicStat under the key data.
        PowerMsgService.sendRequest(1, topic, 402, 0, 0, new IPowerMsgCallback() {

            @Override
            public void onResult(int code, Map<String, Object> map, Object... objects) {
                if (code == 1000) {
                    if (map != null) {
                        Object pw = map.get("data");
                        // A reply with a null map, no data, or data of another type falls through
                        // to onFail.
                        if (pw instanceof SysBizV1.TopicStat) {
                            SysBizV1.TopicStat dataMessage = (SysBizV1.TopicStat)pw;
                            String message = "TopicStat " + dataMessage.viewNum;
                            ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
                            chatRoomInfo.onlineCount = dataMessage.onlineNum;
                            chatRoomInfo.totalCount = dataMessage.totalNum;
                            chatRoomInfo.viewCount = dataMessage.viewNum;
                            // The like count digNum is copied into favorCount.
                            chatRoomInfo.favorCount = dataMessage.digNum;
                            if (listener != null) {
                                listener.onSuccess(chatRoomInfo);
                            }
                            // Returning here keeps the success path from also reaching onFail
                            // below.
                            return;
                        }
                    }
                    if (listener != null) {
                        listener.onFail();
                    }
                }else if (code == 2000) {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        });
    }

    public void getUserList(String topic, int joinType, int pageSize,final IGetUserListListener listener) {
        // joinType and pageSize are passed straight through as the request's two int arguments.
        PowerMsgService.sendRequest(1, topic, 403, joinType, pageSize, new IPowerMsgCallback() {

            @Override
            public void onResult(int code, Map<String, Object> map, Object... objects) {
                if (code == 1000) {
                    if (map != null) {
                        Object pw = map.get("data");
                        if (pw instanceof SysBizV1.TopicUser) {
                            SysBizV1.TopicUser dataMessage = (SysBizV1.TopicUser)pw;
                            SysBizV1.TopicUser.User[] users = dataMessage.users;
                            String message = "TopicUser " + users.length;

                            ArrayList<UserAvatar> avatars = new ArrayList<>();
                            for (int i = 0; i < users.length; i++) {
                                SysBizV1.TopicUser.User user = users[i];
                                UserAvatar avatar = new UserAvatar();
                                // A userId that is not a decimal number makes Long.parseLong
                                // throw, ending the callback before either listener method runs.
                                avatar.userId = Long.parseLong(user.userId);
                                // The avatar URL is built from the numeric id alone.
                                avatar.avatarUrl = ActionUtils.getAvatarUrl(avatar.userId);

                                avatars.add(avatar);
                            }

                            if (listener != null) {
                                // The list keeps the order of the users array in the reply and may
                                // be empty.
                                listener.onSuccess(avatars);
                            }
                            return;
                        }
                    }
                    if (listener != null) {
                        listener.onFail();
                    }
                }else if (code == 2000) {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        });
    }
}
