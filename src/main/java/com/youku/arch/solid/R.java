package com.youku.arch.solid;

public final class R {
    /**
     * Holds resource identifier constants; code refers to the field by name.
     */
    public static final class string {
        public static final int app_name = 2131886326;

        /**
         * Private constructor prevents instances.
         */
        private string() {
        }
    }
}
