/*
 * A serializable result carrying the recommended title strings; the list is null until filled.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import java.io.Serializable;
import java.util.List;

public class CommentMetaResult implements Serializable {
    public List<String> recommendTitleList;
}
