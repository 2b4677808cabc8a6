/*
 * Maps display flags to a numeric code and a label. Codes 101–106 form one group of flags and
 * 201–203 another. Each constant carries its code and text.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

/**
 * Description: 影片打标 => 展示样式
 */
public enum ShowFlagEnum {
    /**
     * 101 : 新片首发
     */
    Y_FIST_SHOW(101, "新片首发"),

    /**
     * 102 : 热门影片
     */
    Y_HOT_SHOW(102, "热门影片"),

    /**
     * 103 : 超前预售
     */
    Y_PRE_SHOW(103, "超前预售"),

    /**
     * 104 : 新片特惠
     */
    Y_NEW_SHOW(104, "新片特惠"),

    /**
     * 105 : 会员抢票
     */
    Y_MENBER_SELL(105, "会员抢票"),

    /**
     * 106 : 特价点映
     */
    Y_PRESELL(106, "特价点映"),

    /**
     * 201 : 3DIMAX
     */
    P_3D_IMAX(201, "3D/IMAX"),

    /**
     * 202 : 3D
     */
    P_3D(202, "3D"),

    /**
     * 203 : IMAX
     */
    P_IMAX(203, "IMAX");

    private int code;
    private String text;

    ShowFlagEnum(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the code as a decimal string, so for example P_IMAX gives "203".
     */
    public String getCodeStr() {
        return String.valueOf(code);
    }

    public String getText() {
        return text;
    }
}
