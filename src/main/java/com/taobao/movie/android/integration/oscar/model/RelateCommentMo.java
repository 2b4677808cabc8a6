/*
 * Serializable holder for a block of related show comments, with its title, the comment list, an
 * IP city name and recommend and total counts.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.ArrayList;

public class RelateCommentMo implements Serializable {
    public CommentTitle commentTitle;
    public String ipCityName;
    public long recommendCount;
    public ArrayList<ShowComment> relatedList;
    public long totalCount;
}
