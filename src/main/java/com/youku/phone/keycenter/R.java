package com.youku.phone.keycenter;

public final class R {
    /**
     * Every id is copied from com.youku.player.fat.R$string in the static block, so both classes
     * resolve to the same string resources.
     */
    public static final class string {
        public static final int app_name;
        public static final int app_scheme_host;
        public static final int app_scheme_hostbp;
        public static final int detail_page_http2_host;
        public static final int detail_page_http_host;
        public static final int detail_page_http_pathPrefix;
        public static final int detail_page_http_pathPrefix2;
        public static final int detail_page_http_pathPrefix3;
        public static final int detail_page_http_scheme;
        public static final int detail_page_https_scheme;

        static {
            // Each final field must be assigned exactly once in the static block, or the class will
            // not compile.
            int i = com.youku.player.fat.R.string.app_name;
            app_name = i;
            app_scheme_host = com.youku.player.fat.R.string.app_scheme_host;
            app_scheme_hostbp = com.youku.player.fat.R.string.app_scheme_hostbp;
            detail_page_http_scheme = com.youku.player.fat.R.string.detail_page_http_scheme;
            detail_page_https_scheme = com.youku.player.fat.R.string.detail_page_https_scheme;
            detail_page_http_host = com.youku.player.fat.R.string.detail_page_http_host;
            detail_page_http2_host = com.youku.player.fat.R.string.detail_page_http2_host;
            detail_page_http_pathPrefix = com.youku.player.fat.R.string.detail_page_http_pathPrefix;
            detail_page_http_pathPrefix2 = com.youku.player.fat.R.string.detail_page_http_pathPrefix2;
            detail_page_http_pathPrefix3 = com.youku.player.fat.R.string.detail_page_http_pathPrefix3;
        }
    }
}
