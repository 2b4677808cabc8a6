/*
 * Holds a single coin count as an int, which defaults to 0.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class HappyCoinVO implements Serializable {
    public int coin;
}
