/*
 * Serializable pair of type and rank strings; the constructor takes type first, then rank, and
 * checks neither.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.model;

import java.io.Serializable;

public class ExtendsParamsModel implements Serializable {
    public String rank;
    public String type;

    public ExtendsParamsModel(String type, String rank) {
        this.type = type;
        this.rank = rank;
    }
}
