// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package com.taobao.tao.messagekit.core.model;

/** A message of the kit: its header (topic, id, whether it wants an ack) and body (its type). */
public class BaseMessage {

    public final Header header = new Header();
    public final Body body = new Body();

    public static class Header {
        public String topic;
        public String messageId;
        public int ackFlag;
    }

    public static class Body {
        public int type;
    }
}
