/*
 * Serializable value holding a count, a type and a state, next to four static int codes numbered 1
 * to 4.
 */
package com.taobao.movie.android.app.ui.schedule.model;

import java.io.Serializable;

public class ExchangeTicketLoadMoreModel implements Serializable {
    public static int COLLAPSE = 2;
    public static int EXCHANGE = 3;
    public static int EXPAND = 1;
    public static int MONEY = 4;
    public int num;
    public int state;
    public int type;

    /**
     * The argument order is num, type, state, which differs from the field declaration order.
     */
    public ExchangeTicketLoadMoreModel(int num, int type, int state) {
        this.num = num;
        this.type = type;
        this.state = state;
    }
}
