package com.youku.playhistory;

public final class R {
    /**
     * Forwards to the player resource package's id, so the value always matches that package.
     */
    public static final class id {
        public static final int player_view_transition_play = com.youku.player.fat.R.id.player_view_transition_play;
    }

    /**
     * Each constant forwards to the same-named string id in the player resource package. Renaming one
     * there breaks the matching reference here at compile time.
     */
    public static final class string {
        public static final int app_name = com.youku.player.fat.R.string.app_name;
        public static final int app_scheme_host = com.youku.player.fat.R.string.app_scheme_host;
        public static final int app_scheme_hostbp = com.youku.player.fat.R.string.app_scheme_hostbp ;
        public static final int detail_page_http2_host = com.youku.player.fat.R.string.detail_page_http2_host;
        public static final int detail_page_http_host = com.youku.player.fat.R.string.detail_page_http_host;
        public static final int detail_page_http_pathPrefix = com.youku.player.fat.R.string.detail_page_http_pathPrefix;
        public static final int detail_page_http_pathPrefix2 = com.youku.player.fat.R.string.detail_page_http_pathPrefix2;
        public static final int detail_page_http_pathPrefix3 = com.youku.player.fat.R.string.detail_page_http_pathPrefix3;
        public static final int detail_page_http_scheme = com.youku.player.fat.R.string.detail_page_http_scheme;
        public static final int detail_page_https_scheme = com.youku.player.fat.R.string.detail_page_https_scheme;
    }
}
