package com.taobao.android.protodb;

public final class R {
    public static final class string {
        /**
         * Compile-time constant: callers inline the value instead of reading the field.
         */
        public static final int app_name = 2131886376;

        private string() {
        }
    }
}
