/*
 * Bridges H5 page calls to PowerMsgService. execute parses the JSON params string, picks an
 * operation by action name, and forwards bizCode, topic, context and other fields to the matching
 * method. Most methods give PowerMsgService an IPowerMsgCallback whose onResult packs errorCode,
 * data and the caller's context into a JSON string for the same WVCallBackContext. Incoming
 * messages take another path: the subscribe methods register a Dispatcher under "windvane", and it
 * flattens each PowerMessage with toMap and passes it, with the stored webView, to
 * WVStandardEventCenter under "powermsg.dispatch". The webView field is set only by
 * registerCallback, so dispatches are skipped until a register action has run.
 */
package com.taobao.tao.powermsg.outter;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.taobao.windvane.webview.IWVWebView;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.powermsg.common.CountPowerMessage;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5 API入口
 */
public class PowerMsg4WW extends WVApiPlugin {

    /**
     * Web view taken from the callback of the latest registerCallback. Both Dispatcher methods do
     * nothing while it is null, and each register call replaces it, so only the latest registered
     * page receives events.
     */
    private IWVWebView webView;
    /**
     * Holds the Dispatcher created by the latest subscribe call; the unsubscribe methods set it
     * back to null.
     */
    private Dispatcher dispatcher;

    /**
     * Receives messages and errors from PowerMsgService after registerDispatcher and forwards them
     * to the page as JSON strings under "powermsg.dispatch". As an inner class it reads the outer
     * webView field when each call arrives, not when it is constructed.
     */
    class Dispatcher implements IPowerMsgDispatcher {
        private Dispatcher() {}

        @Override
        public void onDispatch(final PowerMessage message) {
            if (webView != null) {
                String log = "onDispatch " + message.topic;
                // Message events always carry errorCode 1000, the same code the request callbacks
                // treat as success, so the page can handle both kinds the same way.
                WVStandardEventCenter.a(webView, "powermsg.dispatch", new JSONObject() {{
                    put("errorCode", 1000);
                    put("data", PowerMsg4WW.this.toMap(message));
                }}.toString());
            }
        }

        @Override
        public void onError(final int errorCode, final Object data) {
            if (webView != null) {
                String log = "onError " + errorCode;
                // Errors reuse the "powermsg.dispatch" event name, so the page tells them apart
                // only by errorCode; data is put exactly as received.
                WVStandardEventCenter.a(webView, "powermsg.dispatch", new JSONObject() {{
                    put("errorCode", errorCode);
                    put("data", data);
                }}.toString());
            }
        }
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // Parsing happens before the try block, so an exception thrown here is not caught by the
        // handler below.
        JSONObject data = JSON.parseObject(params);
        try {
            // getIntValue yields 0 when bizCode is absent, while topic and context stay null and
            // are passed on as null.
            int bizCode = data.getIntValue("bizCode");
            String topic = data.getString("topic");
            String context = data.getString("context");
            // Each matched action returns true; an action name that matches none falls through to
            // return false.
            if ("registerCallback".equals(action)) {
                registerCallback(bizCode, callback);
                return true;

            } else if ("multiRegisterCallback".equals(action)) {
                multiRegisterCallback(bizCode, callback);
                return true;

            } else if ("setMsgFetchMode".equals(action)) {
                setMsgFetchMode(bizCode, topic, data.getIntValue("mode"));
                return true;

            } else if ("subscribeByTag".equals(action)) {
                // The page's "topic" goes into the business parameter and "from" into the
                // parameter named topic, so this argument order decides what reaches
                // PowerMsgService.
                subscribeByTag(bizCode, topic, data.getString("from"), data.getString("bizTag"), context, callback);
                return true;

            } else if ("unSubscribeByTag".equals(action)) {
                unSubscribeByTag(bizCode, topic, data.getString("from"), data.getString("bizTag"), context, callback);
                return true;

            } else if ("multiSubscribeByTag".equals(action)) {
                multiSubscribeByTag(bizCode, topic, data.getString("from"), data.getString("bizTag"), context, callback);
                return true;

            } else if ("multiUnSubscribeByTag".equals(action)) {
                multiUnSubscribeByTag(bizCode, topic, data.getString("from"), data.getString("bizTag"), context, callback);
                return true;

            } else if ("sendMessage".equals(action)) {
                sendMessage(bizCode, data, context, callback);
                return true;

            } else if ("sendTextMessage".equals(action)) {
                sendTextMessage(bizCode, data, context, callback);
                return true;

            } else if ("requestTopicUserList".equals(action)) {
                // index and pageSize become 0 when absent, like bizCode.
                requestTopicUserList(bizCode, topic, data.getIntValue("index"), data.getIntValue("pageSize"), context, callback);
                return true;

            } else if ("requestTopicStatus".equals(action)) {
                requestTopicStatus(bizCode, topic, context, callback);
                return true;

            } else if ("count".equals(action)) {
                // Each value of the "param" object is converted through its string form to a
                // Double, so {"like":3} gives like = 3.0. A missing "param" or a non-numeric value
                // throws, and the catch below turns that into a false return.
                JSONObject jsonObject = data.getJSONObject("param");
                Map<String, Double> param = new HashMap<>();
                for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                    param.put(entry.getKey(), Double.parseDouble(entry.getValue().toString()));
                }
                sendCount(bizCode, topic, data.getBooleanValue("needAck"), param, context, callback);
                return true;
            }
        } catch (Exception e) {
            // Any exception during dispatch is printed and execute returns false, so no result
            // reaches the page through callback.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only stores the callback's web view in webView; bizCode has no effect on the stored state.
     */
    public void registerCallback(int bizCode, WVCallBackContext callback) {
        String log = "registerDispatcher " + bizCode;
        webView = callback.a();
    }

    /**
     * Behaves exactly like registerCallback; bizCode does not select a separate target.
     */
    public void multiRegisterCallback(int bizCode, WVCallBackContext callback) {
        registerCallback(bizCode, callback);
    }

    public void setMsgFetchMode(int bizCode, String business, int msgFetchMode) {
        String log = "setMsgFetchMode " + bizCode + " " + msgFetchMode;
        PowerMsgService.setMsgFetchMode(bizCode, business, msgFetchMode);
    }

    public void subscribeByTag(final int bizCode, String business, String topic, String bizTag, final String context, final WVCallBackContext callback) {
        String log = "subscribe " + bizCode + business;
        // Every subscribe registers a fresh Dispatcher under the name "windvane", and the field
        // keeps only the newest one.
        PowerMsgService.registerDispatcher(bizCode, "windvane", (dispatcher = new Dispatcher()));
        PowerMsgService.subscribe(bizCode, business, topic, bizTag, new IPowerMsgCallback() {
            @Override
            public void onResult(int errorCode, Map<String, Object> data, Object... param) {
                replyResult(errorCode, data, context, callback);
            }
        }, context);
    }

    public void unSubscribeByTag(final int bizCode, String business, String topic, String bizTag, final String context, final WVCallBackContext callback) {
        String log = "unSubscribe " + bizCode + business;
        PowerMsgService.unSubscribe(bizCode, business, topic, bizTag, new IPowerMsgCallback() {
            @Override
            public void onResult(int errorCode, Map<String, Object> data, Object... param) {
                replyResult(errorCode, data, context, callback);
            }
        }, context);
        // Cleared as soon as the request is issued, before onResult reports whether the
        // unsubscribe succeeded.
        dispatcher = null;
    }

    public void multiSubscribeByTag(final int bizCode, String business, String topic, String bizTag, final String context, final WVCallBackContext callback) {
        String log = "multiSubscribeByTag " + bizCode + business;
        PowerMsgService.registerDispatcher(bizCode, "windvane", (dispatcher = new Dispatcher()));
        // Unlike the single variant, the multi calls also pass "windvane" to PowerMsgService
        // alongside business.
        PowerMsgService.multiSubscribe(bizCode, business, "windvane", topic, bizTag, new IPowerMsgCallback() {
            @Override
            public void onResult(int errorCode, Map<String, Object> data, Object... param) {
                replyResult(errorCode, data, context, callback);
            }
        }, context);
    }

    public void multiUnSubscribeByTag(final int bizCode, String business, String topic, String bizTag, final String context, final WVCallBackContext callback) {
        String log = "multiUnSubscribeByTag " + bizCode + business;
        PowerMsgService.multiUnSubscribe(bizCode, business, "windvane", topic, bizTag, new IPowerMsgCallback() {
            @Override
            public void onResult(int errorCode, Map<String, Object> data, Object... param) {
                replyResult(errorCode, data, context, callback);
            }
        }, context);
        dispatcher = null;
    }

    public void sendMessage(final int bizCode, Map<String, Object> params, final String context, final WVCallBackContext callback) {
        String log = "sendMessage " + bizCode;
        // msgType 0 makes buildMessage produce a plain PowerMessage whose subType comes from
        // params.
        PowerMsgService.sendMessage(bizCode, buildMessage(0, bizCode, params), new IPowerMsgCallback() {
            @Override
            public void onResult(int errorCode, Map<String, Object> data, Object... param) {
                replyResult(errorCode, data, context, callback);
            }
        }, context);
    }

    public void sendTextMessage(final int bizCode, Map<String, Object> params, final String context, final WVCallBackContext callback) {
        String log = "sendTextMessage " + bizCode;
        // msgType 101 makes buildMessage return a TextPowerMessage, which is what makes this cast
        // hold.
        PowerMsgService.sendText(bizCode, (TextPowerMessage) buildMessage(101, bizCode, params), new IPowerMsgCallback() {
            @Override
            public void onResult(int errorCode, Map<String, Object> data, Object... param) {
                replyResult(errorCode, data, context, callback);
            }
        }, context);
    }

    public void requestTopicUserList(final int bizCode, String topic, int index, int pageSize, final String context, final WVCallBackContext callback) {
        String log = "requestTopicUserList " + bizCode + topic;
        // Request type 403 with the page's paging values; the reply's data entry is expected to be
        // a SysBizV1.TopicUser.
        PowerMsgService.sendRequest(bizCode, topic, 403, index, pageSize, new IPowerMsgCallback() {
            @Override
            public void onResult(final int errorCode, Map<String, Object> data, Object... param) {
                // Starts empty, so a failed or mismatched reply still gives the page an empty
                // users array together with errorCode and context.
                final List<Map<String, Object>> userList = new ArrayList<Map<String, Object>>();
                // Only errorCode 1000 with a non-null map is parsed; any other code replies
                // without users.
                if (errorCode == 1000 && data != null) {
                    Object object = data.get("data");
                    if (object instanceof SysBizV1.TopicUser) {
                        SysBizV1.TopicUser result = (SysBizV1.TopicUser) object;
                        SysBizV1.TopicUser.User[] users = result.users;
                        // Each User becomes its own map of userId, nick and addTime, so three
                        // users give a three-element array.
                        for (SysBizV1.TopicUser.User user : users) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("userId", user.userId);
                            map.put("nick", user.nick);
                            map.put("addTime", user.addTime);
                            userList.add(map);
                        }
                        String log = "TopicUser " + users.length;
                    }
                }
                callback.a(new JSONObject() {{
                    put("errorCode", errorCode);
                    put("users", userList.toArray());
                    put("context", context);
                }}.toString());
            }
        }, context);
    }

    public void requestTopicStatus(final int bizCode, String topic, final String context, final WVCallBackContext callback) {
        String log = "requestTopicStatus " + bizCode + topic;
        // Request type 402 takes no paging, so index and pageSize are sent as 0; the reply is
        // expected as a SysBizV1.TopicStat.
        PowerMsgService.sendRequest(bizCode, topic, 402, 0, 0, new IPowerMsgCallback() {
            @Override
            public void onResult(final int errorCode, Map<String, Object> data, Object... param) {
                // Stays empty unless the reply succeeds with a TopicStat, so the page always
                // receives a status object, possibly with no keys.
                final Map<String, Object> status = new HashMap<String, Object>();
                if (errorCode == 1000 && data != null) {
                    Object object = data.get("data");
                    if (object instanceof SysBizV1.TopicStat) {
                        SysBizV1.TopicStat stat = (SysBizV1.TopicStat) object;
                        String log = "TopicStat " + stat.totalNum;
                        status.put("visitNum", stat.visitNum);
                        status.put("onlineNum", stat.onlineNum);
                        status.put("totalNum", stat.totalNum);
                        status.put("msgNum", stat.msgNum);
                        status.put("digNum", stat.digNum);
                    }
                }
                callback.a(new JSONObject() {{
                    put("errorCode", errorCode);
                    put("status", status);
                    put("context", context);
                }}.toString());
            }
        }, context);
    }

    public void sendCount(final int bizCode, String topic, boolean needAck, Map<String, Double> param, final String context, final WVCallBackContext callback) {
        String log = "count " + bizCode + topic;
        // countValue takes the param map before needAck, the reverse of this method's own
        // parameter order.
        PowerMsgService.countValue(bizCode, topic, param, needAck, new IPowerMsgCallback() {
            @Override
            public void onResult(int errorCode, Map<String, Object> data, Object... param) {
                replyResult(errorCode, data, context, callback);
            }
        }, context);
    }

    /**
     * Shared result path for most request methods: it wraps the service's errorCode and data with
     * the page's context string, echoed back unchanged, so the page can match each reply to its
     * call.
     */
    final void replyResult(final int errorCode, final Map<String, Object> data, final String context, final WVCallBackContext callback) {
        String log = "invoke " + errorCode;
        callback.a(new JSONObject() {{
            put("errorCode", errorCode);
            put("data", data);
            put("context", context);
        }}.toString());
    }

    /**
     * Copies the shared header fields, then picks the body by subType: 101 adds text and params
     * from TextPowerMessage, 102 adds info from CountPowerMessage, and any other value adds the
     * raw data bytes as Base64. The casts rely on subType matching the message's actual subclass.
     */
    public Map<String, Object> toMap(final PowerMessage message) {
        return new HashMap<String, Object>() {{
            put("subType", message.subType);
            put("messageId", message.messageId);
            put("priority", message.priority);
            put("Qos", message.qos);
            put("sendFullTags", message.sendFullTags);
            put("tags", message.tags);
            put("userId", message.userId);
            put("needAck", message.needAck);
            put("bizCode", message.bizCode);
            put("topic", message.topic);
            put("from", message.from);
            put("to", message.to);
            put("timestamp", message.timestamp);
            if (message.subType == 101) {
                put("message", ((TextPowerMessage) message).text);
                put("param", ((TextPowerMessage) message).params);
            } else if (message.subType == 102) {
                put("info", ((CountPowerMessage) message).info);
            } else {
                // NO_WRAP keeps the Base64 text on one line and matches the flag buildMessage
                // decodes with, so data round-trips; bytes 1, 2, 3 become "AQID".
                put("data", Base64.encodeToString(message.data, Base64.NO_WRAP));
            }
        }};
    }

    /**
     * A null params map is treated as empty, giving a message with only bizCode set and defaults
     * elsewhere. Fields are read with direct casts, so a value of the wrong JSON type throws
     * ClassCastException, which execute's catch turns into a false return.
     */
    public PowerMessage buildMessage(int msgType, int bizCode, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        PowerMessage message = new PowerMessage();
        if (msgType == 101) {
            TextPowerMessage pm = new TextPowerMessage();
            pm.text = (String) params.get("message");
            Object param = params.get("param");
            // Only a JSON object param is copied, and each value is cast to String, so a numeric
            // value in it throws.
            if (param instanceof JSONObject) {
                Map<Object, String> tempParam = new HashMap<Object, String>();
                for (Map.Entry<String, Object> entry : ((JSONObject) param).entrySet()) {
                    tempParam.put(entry.getKey(), (String) entry.getValue());
                }
                pm.params = tempParam;
            }
            message = pm;
        } else {
            // For non-text messages subType keeps the PowerMessage default unless params supplies
            // an Integer.
            Integer subType = (Integer) params.get("subType");
            if (subType != null) {
                message.subType = subType;
            }
        }
        message.bizCode = bizCode;
        message.topic = (String) params.get("topic");
        message.userId = (String) params.get("userId");
        message.from = (String) params.get("from");
        message.to = (String) params.get("to");
        Boolean sendFullTags = (Boolean) params.get("sendFullTags");
        if (sendFullTags != null) {
            message.sendFullTags = sendFullTags;
        }
        // Tags are read as a List, which a fastjson JSONArray satisfies, and copied into a String
        // array; absent tags leave the default untouched.
        List<String> tempTags = (List<String>) params.get("tags");
        if (tempTags != null) {
            message.tags = tempTags.toArray(new String[tempTags.size()]);
        }
        // The key is "Qos" with a capital Q, matching the key toMap writes.
        Integer Qos = (Integer) params.get("Qos");
        if (Qos != null) {
            message.qos = Qos;
        }
        Integer priority = (Integer) params.get("priority");
        if (priority != null) {
            message.priority = priority;
        }
        Boolean needAck = (Boolean) params.get("needAck");
        if (needAck != null) {
            message.needAck = needAck;
        }
        String data = (String) params.get("data");
        if (data != null) {
            // Decoded with NO_WRAP, the inverse of toMap, so "AQID" becomes the bytes 1, 2, 3.
            message.data = Base64.decode(data, Base64.NO_WRAP);
        }
        return message;
    }
}
