/*
 * Serializable show-comment group holding a long count plus hot and latest ShowComment lists,
 * which are null until set.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.List;

public class GroupShowComment implements Serializable {
    public long count;
    public List<ShowComment> hotList;
    public List<ShowComment> latestList;
}
