/*
 * Enumerates popup kinds, each pairing a component id string with a display description. Both are
 * fixed by the constructor and read only through the two getters. No constant has behavior of its
 * own, and no two constants share a component id.
 */
package com.taobao.movie.android.app.home.popup;

import org.jetbrains.annotations.NotNull;

/*
    目前支持的弹窗类型
 */
public enum PopupType {
    TicketRemind("tpp_home_pick_ticket", "取票提醒弹窗"), // 取票知悉弹窗
    RedPacket("tpp_home_red_packet", "天将红包弹窗"), // 红包
    BirthDay("tpp_home_birthday", "生日弹窗"), // 生日弹窗
    MemberUpgrade("tpp_home_member_up", "会员升级弹窗（大麦Vip、黑钻）"), //会员升级弹窗
    MasterMember("tpp_home_user_message", "达人弹窗"), // 达人弹窗
    CommentGuide("tpp_home_film_comment", "影评提醒弹窗"), // 影评提醒弹窗
    PerformCommentGuide("tpp_home_damai_comment_order", "演出评价"), // 演出评价
    PerformWantFloatLayer("tpp_home_damai_wantsee", "演出想看浮层"), // 演出想看浮层

    NewerGift("tpp_home_new_person", "新人礼弹窗"), // 新人礼弹窗

    MinusDialog("tpp_home_market_layer", "全屏活动提示弹框｜立减"), //立减弹窗
    AlphaVideo("tpp_home_video", "透明视频弹窗"), //透明视频弹窗

    HomeSecondFloor("taopiaopiao_home_second_floor_component", "首页二楼tips"), //首页二楼tips

    MARKET_WATCHWORD("tpp_home_watchword", "口令分享"), // 口令分享

    BENEFITS_FLOAT("tpp_home_equity", "权益浮层弹窗"), // 权益浮层弹窗

    LOGIN_REMIND_FLOAT("tpp_home_unlogin_pop", "登录召回浮层弹窗"), // 登录召回浮层弹窗
    /**
     * The lone semicolon closes the constant list so the fields and constructor can follow.
     */
    ;

    @NotNull
    private final String componentId;
    @NotNull
    private final String des;

    /**
     * Enum constructors are implicitly private, so the fifteen constants above are the only
     * instances.
     */
    PopupType(String componentId, String des) {
        this.componentId = componentId;
        this.des = des;
    }

    @NotNull
    public final String getComponentId() {
        return componentId;
    }

    @NotNull
    public final String getDes() {
        return des;
    }
}
