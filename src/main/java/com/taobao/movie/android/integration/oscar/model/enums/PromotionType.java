/*
 * Enumerates promotion pricing kinds (amount off, reduced-to price, discount), each holding an
 * integer code and Chinese label.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

public enum PromotionType {

    REDUCE(1,"立减"),
    REDUCE_TO(2,"减至"),
    DISCOUNT(3,"折扣"),;
    /**
     * Codes run 1 to 3 in declaration order.
     */
    private  int code;
    private String text;

    PromotionType(int code,String text){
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
