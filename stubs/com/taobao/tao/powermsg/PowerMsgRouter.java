// Stand-in for the message kit's router (the PowerMsg service behind PowerMsgService, which reaches the
// server over the kit's long connection). It connects nowhere: it keeps the dispatchers it is given,
// sends and subscribes deliver nothing, and no message or result callback ever arrives.
package com.taobao.tao.powermsg;

import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.IPowerMsgService;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.TextPowerMessage;

import java.util.HashMap;
import java.util.Map;

public class PowerMsgRouter implements IPowerMsgService {
    private final Map<String, IPowerMsgDispatcher> dispatchers = new HashMap<>();

    public int registerDispatcher(int messageType, IPowerMsgDispatcher dispatcher) {
        return registerDispatcher(messageType, null, dispatcher);
    }

    public synchronized int registerDispatcher(int messageType, String channel, IPowerMsgDispatcher dispatcher) {
        dispatchers.put(messageType + "/" + channel, dispatcher);
        return 0;
    }

    public void sendTextMessage(int messageType, TextPowerMessage message, IPowerMsgCallback callback, Object... ext) {}

    public void queryCount(int messageType, String topic, int start, int len, int ack, IPowerMsgCallback callback, Object... ext) {}

    public void subscribe(int messageType, String topic, String subKey, IPowerMsgCallback callback, Object... ext) {}

    public void reportStats(int messageType, String topic, Map<String, Double> stats, boolean isEvent, IPowerMsgCallback callback, Object... ext) {}

    public void unsubscribe(int messageType, String topic, String unsubKey, IPowerMsgCallback callback, Object... ext) {}

    public void subscribe(int messageType, String topic, String channel, String subKey, String tag, IPowerMsgCallback callback, Object... ext) {}

    public void unSubscribe(int messageType, String topic, String channel, String subKey, String tag, IPowerMsgCallback callback, Object... ext) {}

    public void sendMessage(int messageType, PowerMessage message, IPowerMsgCallback callback, Object... ext) {}

    public void sendText(int messageType, TextPowerMessage message, IPowerMsgCallback callback, Object... ext) {}

    public void sendRequest(int messageType, String topic, int requestType, int index, int size, IPowerMsgCallback callback, Object... ext) {}

    public void countValue(int messageType, String topic, Map<String, Double> value, boolean needAck, IPowerMsgCallback callback, Object... ext) {}

    public void report(int messageType, PowerMessage message, int code) {}

    public void setMsgFetchMode(int messageType, String topic, int mode) {}
}
