// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package com.alibaba.security.realidentity.biz.config;

public class RPBizConfig {
    private final BasicsConfig basicsConfig = new BasicsConfig();

    public static RPBizConfig create() {
        return new RPBizConfig();
    }

    public BasicsConfig getBasicsConfig() {
        return basicsConfig;
    }

    public static class BasicsConfig {
        private String verifyToken;

        public String getVerifyToken() {
            return verifyToken;
        }

        public void setVerifyToken(String verifyToken) {
            this.verifyToken = verifyToken;
        }
    }
}
