/*
 * Holds the comment models returned for a comment listing in one public list field.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.CommentMo;

import java.util.ArrayList;

public class CommentListInfo {
    public ArrayList<CommentMo> commentList;
}
