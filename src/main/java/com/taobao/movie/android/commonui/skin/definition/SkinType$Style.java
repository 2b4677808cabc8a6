/*
 * Lists skin style groups such as home tab, title bar, loading animation and seat, each paired
 * with a fixed descriptor that getDesc returns.
 */
package com.taobao.movie.android.commonui.skin.definition;

public enum SkinType$Style {

    HomeTab("home_tab"),
    TitleBar("title_bar"),
    LoadingState("loading_animation"),
    HomeAnimation("home_aniation"),
    HomeMarketing("home_marketing"),
    /**
     * 选座皮肤样式枚举
     */
    Seat("seat");

    private String desc;

    SkinType$Style(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
