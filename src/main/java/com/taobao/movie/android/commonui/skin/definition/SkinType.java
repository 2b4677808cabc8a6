/*
 * Two enums of fixed strings that name skin areas and the individual resources inside them. Style
 * covers areas such as the home tab, title bar, loading state and seat map, and Key covers images,
 * colours and animations for those areas. Each constant stores a string returned by getDesc, and
 * that string, not the constant's name, is what gets matched. For example, HomeAnimation maps to
 * "home_aniation", and BannerBg maps to the camel-case "bannerBg".
 */
package com.taobao.movie.android.commonui.skin.definition;

public class SkinType {
    public static enum Style {
        HomeTab("home_tab"),
        TitleBar("title_bar"),
        LoadingState("loading_animation"),
        HomeAnimation("home_aniation"),
        HomeMarketing("home_marketing"),
        Seat("seat");

        /**
         * Set once by the constructor and never reassigned.
         */
        private String desc;

        Style(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static enum Key {
        //loading
        LoadingItem1("loading_item_1"),
        LoadingItem2("loading_item_2"),
        LoadingItem3("loading_item_3"),
        LoadingItem4("loading_item_4"),
        LoadingItem5("loading_item_5"),
        LoadingItem6("loading_item_6"),
        LoadingItem7("loading_item_7"),
        LoadingItem8("loading_item_8"),
        MainBg("main_background"),
        MainTitle("main_title"),
        MainButton("main_button"),
        MainStatusBar("main_status_bar"),
        SubBg("sub_background"),
        SubTitle("sub_title"),
        SubButton("sub_button"),
        SubStatusBar("sub_status_bar"),
        WrapperImage("wrapper_image"),
        /**
         * From here the strings switch from snake_case to camelCase, so lookups must use the exact
         * getDesc value.
         */
        BannerBg("bannerBg"),
        BizEntryBg("bizEntryBg"),
        BreadBannerBg("breadBannerBg"),
        TitleBarBg("titleBarBg"),
        WeexBg("weexBg"),
        PullRefreshBg("pullRefreshBg"),
        PullLottie("pullLottie"),
        RefreshLottie("refreshLottie"),

        //BottomTab
        HomeNormal("home_normal"),
        HomeSelected("home_selected"),
        FilmNormal("film_normal"),
        FilmSelected("film_selected"),
        CinemaNormal("cinema_normal"),
        CinemaSelected("cinema_selected"),
        DamaiNormal("damai_normal"),
        DamaiSelected("damai_selected"),
        MineNormal("mine_normal"),
        MineSelected("mine_selected"),
        TabBackground("tab_background"),
        //选座页样式
        SeatIndicatorSale("seat_ind_sale_"),
        SeatIndicatorSold("seat_ind_sold_"),
        SeatIndicatorSelected("seat_ind_selected_"),

        SeatNormalSale("seat_sale_"),
        SeatNormalSold("seat_sold_"),
        SeatNormalSelected("seat_selected_"),

        SeatLoveSale("seat_love_sale_"),
        SeatLoveSold("seat_love_sold_"),
        SeatLoveSelected("seat_love_selected_"),

        SeatDeafultId("default"),
        SeatCinemaId("cinema_"),

        /**
         * These five keys belong to the HomeAnimation and HomeMarketing styles rather than to the
         * seat group above them.
         */
        HomeAnimationImage("home_animation_img"),
        HomeMarketingNeedAnimation("marketing_need_animation"),
        HomeMarketingCustomAnimation("marketing_custom_animation"),
        HomeMarketingBackgroundImg("marketing_background"),
        HomeMarketingAnimationImg("marketing_animation_img");

        /**
         * Like Style.desc, this is fixed per constant and read only through getDesc.
         */
        private String desc;

        Key(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }


}
