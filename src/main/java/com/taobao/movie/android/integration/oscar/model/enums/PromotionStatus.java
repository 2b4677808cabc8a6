/*
 * Enumerates promotion lifecycle states, pairing each with a fixed integer code and a Chinese
 * display label.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

public enum PromotionStatus {
    STATUS_PRODUCTION(1,"正式发布"),
    STATUS_PAUSE(2,"暂停"),
    STATUS_PRE(3,"预发"),;
    /**
     * Codes run 1 to 3 in declaration order.
     */
    private  int code;
    private String text;

    PromotionStatus(int code,String text){
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
