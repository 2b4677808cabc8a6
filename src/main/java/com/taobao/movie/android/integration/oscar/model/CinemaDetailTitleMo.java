/*
 * Serializable holder for one title row on a cinema detail view. It carries the text, a titleType
 * code from the linked constants, whether the row has an action and that action's label, and a
 * remark count.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class CinemaDetailTitleMo implements Serializable {
    public String title;
    /**
     * {@link com.taobao.movie.android.app.cinema.model.CinameConstant#REMARK_CINAME},
     * {@link com.taobao.movie.android.app.cinema.model.CinameConstant#TEXT},
     * {@link com.taobao.movie.android.app.cinema.model.CinameConstant#NAVIITEMS},
     * {@link com.taobao.movie.android.app.cinema.model.CinameConstant#SESSION},
     * {@link com.taobao.movie.android.app.cinema.model.CinameConstant#EVALUATE}
     */
    public int titleType;
    public boolean optAble;
    public String optDes;
    public int remarkCount;
}
