/*
 * Immutable holder for an ad request's pass-through payload; the only way to get one is through
 * the nested Builder, whose build copies the payload set so far into a new AdSlot.
 */
package com.youku.insightvision.sdk.openadsdk;

/**
 * 广告位配置
 */
public class AdSlot {
    //透传字段
    private String payload;

    private AdSlot() {
    }

    public static class Builder {
        //透传字段
        private String payload;


        public Builder() {
        }


        /**
         * 透传返回
         * @param payload 非必填
         */
        public Builder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Each call returns a new AdSlot, so later setPayload calls do not change slots already
         * built.
         */
        public AdSlot build() {
            AdSlot adSlot = new AdSlot();
            adSlot.payload = this.payload;
            return adSlot;
        }
    }

    public String getPayload() {
        return payload;
    }
}
