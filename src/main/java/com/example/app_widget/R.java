package com.example.app_widget;

/**
 * The resource ids that the home-screen widget's classes of this package use (none was shipped with
 * them): each takes the number that the app's table gives the same name.
 */
public final class R {
    public static final class id {
        public static final int date_tv = 2131363841;
        public static final int iv_big = 2131366055;
        public static final int iv_small1 = 2131366182;
        public static final int iv_small2 = 2131366183;
        public static final int mine_order_sales = 2131366959;
        public static final int mine_order_sales_ll = 2131366960;
        public static final int movie_list = 2131367050;
        public static final int movie_list_ll = 2131367051;
        public static final int movie_ticket = 2131367064;
        public static final int movie_ticket_ll = 2131367065;
        public static final int nearby = 2131367175;
        public static final int nearby_ll = 2131367176;
        public static final int rank_movie_poster_fl = 2131368398;
        public static final int tv_rank_list_num = 2131370851;
    }
    public static final class layout {
        public static final int widget_layout = 2131617437;
        public static final int widget_layout_small = 2131617438;
    }
}
