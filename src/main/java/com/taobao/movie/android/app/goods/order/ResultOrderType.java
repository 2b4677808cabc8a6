/*
 * Annotation type holding the string keys for the tickets, snacks and cards result order kinds.
 */
package com.taobao.movie.android.app.goods.order;

public @interface ResultOrderType {
    String TICKET = "tickets";
    String SNACKS = "snacks";
    String CARDS = "cards";

}
