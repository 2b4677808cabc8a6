// Stand-in for the client log SDK's event (no package registry serves it): events are built and
// dropped; nothing is sent.
package com.alipay.mobile.common.logging.api.antevent;

public class AntEvent {

    public void send() {
    }

    public static class Builder {
        public Builder setEventID(String eventId) {
            return this;
        }

        public Builder setBizType(String bizType) {
            return this;
        }

        public Builder setLoggerLevel(int level) {
            return this;
        }

        public Builder addExtParam(String key, String value) {
            return this;
        }

        public AntEvent build() {
            return new AntEvent();
        }
    }
}
