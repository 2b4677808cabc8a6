/*
 * Serializable wrapper around one public list of TabShowComment.TabInfo entries; the list starts
 * as null until assigned.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model;

import com.taobao.movie.android.integration.oscar.model.TabShowComment;

import java.io.Serializable;
import java.util.List;

public class CommentTagInfoMo implements Serializable {
    public List<TabShowComment.TabInfo> tabs;
}
