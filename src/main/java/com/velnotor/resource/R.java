package com.velnotor.resource;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class dimen {
        public static final int font_author_home = 2131222578;
        public static final int font_button = 2131222579;
        public static final int font_information = 2131222580;
        public static final int font_layer_selected = 2131222581;
        public static final int font_layer_uncheck = 2131222582;
        public static final int font_news_title = 2131222583;
        public static final int font_price_home = 2131222584;
        public static final int font_price_icon_home = 2131222585;
        public static final int font_score_home = 2131222586;
    }
    public static final class raw {
        public static final int token = 2131877919;
    }
}
