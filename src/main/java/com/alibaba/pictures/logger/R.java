package com.alibaba.pictures.logger;

public final class R {
    /**
     * Boolean resource ids. The private constructor blocks instances, and the values come from the
     * resource build.
     */
    public static final class bool {
        private bool() {
        }

        public static final int alihaprotocol_test = 0x7f050003;
        public static final int tlog_remote_test = 0x7f05000c;
    }
}
