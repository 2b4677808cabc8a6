/*
 * Lists the skin resource keys as enum constants, and each one carries a fixed descriptor string
 * that getDesc returns. The keys cover loading frames, main and sub page elements, bottom tab
 * icons and background, seat states, and home marketing animation.
 */
package com.taobao.movie.android.commonui.skin.definition;

public enum SkinType$Key {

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
     * From BannerBg to RefreshLottie the descriptors use camelCase instead of underscores, and
     * getDesc returns them exactly as spelled here.
     */
    BannerBg("bannerBg"),
    BizEntryBg("bizEntryBg"),
    BreadBannerBg("breadBannerBg"),
    TitleBarBg("titleBarBg"),
    WeexBg("weexBg"),
    PullRefreshBg("pullRefreshBg"),
    PullLottie("pullLottie"),
    RefreshLottie("refreshLottie"),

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
    TabBackgroundColor("tab_background_color"),
    /**
     * These seat descriptors, down to SeatLoveSelected, end with a trailing underscore, as
     * SeatCinemaId does, unlike every other descriptor in this enum.
     */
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

    HomeAnimationImage("home_animation_img"),
    HomeMarketingNeedAnimation("marketing_need_animation"),
    HomeMarketingCustomAnimation("marketing_custom_animation"),
    HomeMarketingBackgroundImg("marketing_background"),
    HomeMarketingAnimationImg("marketing_animation_img");

    /**
     * Only the constructor sets this, and nothing here reassigns it, so each constant's descriptor
     * stays as declared.
     */
    private String desc;

    SkinType$Key(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
