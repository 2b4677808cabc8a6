/*
 * Holds public fields for the doubling part of a coin dialog: titles and an int progress that
 * defaults to 0.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class HappyCoinDoubleVo implements Serializable {
    public String double_sub_title;
    public int progress;
    public String success_title;
    public String title;
}
