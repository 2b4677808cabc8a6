package com.alibaba.emas.datalab;

public final class R {
    public static final class id {
        private id() {
        }

        /**
         * Fixed resource id that must match the packaged app resources.
         */
        public static final int name = 0x7f0a14de;
    }

    public static final class string {
        private string() {
        }

        /**
         * Fixed resource id that must match the packaged app resources.
         */
        public static final int app_name = 0x7f120128;
    }
}
