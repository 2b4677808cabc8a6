package com.taobao.movie.android.integration.model;

/**
 * Codes do not follow declaration order, so map numbers through code, never through ordinal().
 */
public enum SupportType {
    NONE(0, "无"),//不支持选座 or 聚划算 or 集市券
    JU(5, "聚划算券"),//支持聚划算不支持选座
    SEAT(1, "选座"),//支持选座
    JU_SEAT(7, "聚划算+选座"),//支持聚划算 or 选座
    ETICKET(4, "集市券"),//支持集市券
    ETICKET_JU(2, "聚划算+集市券"), //支持聚划算 or 集市券
    ETICKET_SEAT(6, "集市券+选座"), //支持集市券 or 选座
    ALL(3, "全部支持");//三种都支持
    private int code;
    private String text;

    private SupportType(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
