/*
 * Serializable ArticleComment list and count; the list starts null, not empty.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ArticleCommentList implements Serializable{

    public int count = 0;
    public List<ArticleComment> returnValue = null;
}
