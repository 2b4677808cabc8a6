/*
 * Hot comments of a show: the comment list and a count.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.model.comment.ShowComment;

import java.util.List;

public class ShowHotComment {
    public List<ShowComment> comments;
    public int count;
}
