// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package com.taobao.tao.messagekit.core.model;

/** The answer to a message that was sent: that message and a status. */
public class Ack extends BaseMessage {

    public final BaseMessage message;
    private int status;

    public Ack(BaseMessage message) {
        this.message = message;
        if (message != null) {
            header.topic = message.header.topic;
            header.messageId = message.header.messageId;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
