package com.taobao.slide;

public final class R {
    public static final class string {
        /**
         * Resource ID for app_name; it must agree with the packaged resource table.
         */
        public static final int app_name = 0x7f120128;

        private string() {
        }
    }
}
