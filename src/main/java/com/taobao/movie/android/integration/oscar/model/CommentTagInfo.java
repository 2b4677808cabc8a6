/*
 * Serializable holder wrapping a single TagInfo, with no behavior.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.model.show.TagInfo;

import java.io.Serializable;

public class CommentTagInfo implements Serializable {

    public TagInfo tag;
}
