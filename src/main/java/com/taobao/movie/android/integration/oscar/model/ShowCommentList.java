/*
 * Page of show comments with an IP city name; count starts at 0 and returnValue at null until they
 * are filled.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.List;

public class ShowCommentList implements Serializable {
    public int count = 0;
    public String ipCityName;
    public List<ShowComment> returnValue = null;
}
