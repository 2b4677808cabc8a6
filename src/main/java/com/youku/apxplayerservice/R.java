package com.youku.apxplayerservice;

public final class R {
    /**
     * Each attribute id here is taken from com.youku.player.fat.R$attr.
     */
    public static final class attr {
        public static final int proportionRelation = com.youku.player.fat.R.attr.proportionRelation;
        public static final int renderDevice = com.youku.player.fat.R.attr.renderDevice;
    }

    /**
     * Every view id mirrors the field of the same name in com.youku.player.fat.R$id, so both classes
     * give identical resource ids.
     */
    public static final class id {
        public static final int aspectRatio = com.youku.player.fat.R.id.aspectRatio;
        public static final int fillScreen = com.youku.player.fat.R.id.fillScreen;
        public static final int moveableTexture = com.youku.player.fat.R.id.moveableTexture;
        public static final int origin = com.youku.player.fat.R.id.origin;
        public static final int player_view_transition_play = com.youku.player.fat.R.id.player_view_transition_play;
        public static final int scaleToFit = com.youku.player.fat.R.id.scaleToFit;
        public static final int stvAddress = com.youku.player.fat.R.id.stvAddress;
        public static final int surface = com.youku.player.fat.R.id.surface;
        public static final int texture = com.youku.player.fat.R.id.texture;
    }

    /**
     * The subtitle layout id is forwarded from com.youku.player.fat.R$layout.
     */
    public static final class layout {
        public static final int opr_subtitle_layout = com.youku.player.fat.R.layout.opr_subtitle_layout;
    }

    /**
     * Each string id equals the field of the same name in com.youku.player.fat.R$string. The scheme,
     * host and path prefix entries are separate resources, one per variant.
     */
    public static final class string {
        public static final int app_name = com.youku.player.fat.R.string.app_name;
        public static final int app_scheme_host = com.youku.player.fat.R.string.app_scheme_host;
        public static final int app_scheme_hostbp = com.youku.player.fat.R.string.app_scheme_hostbp;
        public static final int detail_page_http2_host = com.youku.player.fat.R.string.detail_page_http2_host;
        public static final int detail_page_http_host = com.youku.player.fat.R.string.detail_page_http_host;
        public static final int detail_page_http_pathPrefix = com.youku.player.fat.R.string.detail_page_http_pathPrefix;
        public static final int detail_page_http_pathPrefix2 = com.youku.player.fat.R.string.detail_page_http_pathPrefix2;
        public static final int detail_page_http_pathPrefix3 = com.youku.player.fat.R.string.detail_page_http_pathPrefix3;
        public static final int detail_page_http_scheme = com.youku.player.fat.R.string.detail_page_http_scheme;
        public static final int detail_page_https_scheme = com.youku.player.fat.R.string.detail_page_https_scheme;
    }

    public static final class styleable {
        /**
         * The PlayerView index constants below point to positions within this same array.
         */
        public static final int[] PlayerView = com.youku.player.fat.R.styleable.PlayerView;
        public static final int PlayerView_proportionRelation = com.youku.player.fat.R.styleable.PlayerView_proportionRelation;
        public static final int PlayerView_renderDevice = com.youku.player.fat.R.styleable.PlayerView_renderDevice;
    }
}
