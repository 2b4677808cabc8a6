/*
 * Pairs each constant of two enums with a fixed lowercase string returned by getDesc. Style names
 * skin areas such as the home tab, title bar, loading animation and seat. Key names single skin
 * entries such as backgrounds, tab icons, seat states and marketing images. No setters exist, so
 * each string stays as the constructor set it.
 */
package com.taobao.movie.android.common.theme;

public class SkinType {

    public enum Style {
        HomeTab("home_tab"),
        TitleBar("title_bar"),

        LoadingState("loading_animation"),
        HomeAnimation("home_aniation"),
        HomeMarketing("home_marketing"),
        Seat("seat");

        /**
         * Set once by the constructor and read only through getDesc; each Style constant holds a
         * different string.
         */
        private String desc;

        Style(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    public enum Key {
        //loading
        LoadingItem1("loading_item_1"),
        LoadingItem2("loading_item_2"),
        LoadingItem3("loading_item_3"),
        LoadingItem4("loading_item_4"),
        LoadingItem5("loading_item_5"),
        LoadingItem6("loading_item_6"),
        LoadingItem7("loading_item_7"),
        LoadingItem8("loading_item_8"),


        //首页
        MainBg("main_background"),
        MainTitle("main_title"),
        MainButton("main_button"),
        MainStatusBar("main_status_bar"),

        //子级页面
        SubBg("sub_background"),
        SubTitle("sub_title"),
        SubButton("sub_button"),
        SubStatusBar("sub_status_bar"),

        //WebVIew
        WrapperImage("wrapper_image"),

        //首页TabIcon
        FilmNormal("film_normal"),
        FileSelected("film_selected"),

        CinemaNormal("cinema_normal"),
        CinemaSelected("cinema_selected"),

        DamaiNormal("damai_normal"),
        DamaiSelected("damai_selected"),

        DiscoveryNormal("discovery_normal"),
        DiscoverySelected("discovery_selected"),

        MineNormal("mine_normal"),
        MineSelected("mine_selected"),

        //选座指示器
        SeatIndicatorSale("seat_ind_sale_"),
        SeatIndicatorSold("seat_ind_sold_"),
        SeatIndicatorSelected("seat_ind_selected_"),

        //纯色座位
        SeatNormalSale("seat_sale_"),
        SeatNormalSold("seat_sold_"),
        SeatNormalSelected("seat_selected_"),

        //情侣座位
        SeatLoveSale("seat_love_sale_"),
        SeatLoveSold("seat_love_sold_"),
        SeatLoveSelected("seat_love_selected_"),

        //默认ID
        SeatDeafultId("default"),
        SeatCinemaId("cinema_"),

        //首页动画Icon
        HomeAnimationImage("home_animation_img"),

        //首页营销图是否带动画
        HomeMarketingNeedAnimation("marketing_need_animation"),
        //首页营销定制营销图
        HomeMarketingCustomAnimation("marketing_custom_animation"),
        //首页营销色
        HomeMarketingBackgroundImg("marketing_background"),
        //首页营销动画Icon
        HomeMarketingAnimationImg("marketing_animation_img"),

        /**
         * The lone semicolon ends the constant list, so the last constant keeps its trailing comma
         * and new keys can be added above it.
         */
        ;

        private String desc;

        Key(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
