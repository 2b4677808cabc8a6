/*
 * Each support combination has its own code from 0 to 7, but they are listed out of numeric order.
 * Because of this, ordinal() does not equal the code, for example SEAT has ordinal 2 and code 1.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

/**
 * 支持类型，用于主体打标信息
 */
public enum SupportType {
    NONE(0, "无"),
    JU(5, "聚划算券"),
    SEAT(1, "选座"),
    JU_SEAT(7, "聚划算+选座"),
    ETICKET(4, "集市券"),
    ETICKET_JU(2, "聚划算+集市券"),
    ETICKET_SEAT(6, "集市券+选座"),
    ALL(3, "全部支持");

    private int code;
    private String text;

    SupportType(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
