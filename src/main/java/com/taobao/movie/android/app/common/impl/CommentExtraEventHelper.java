/*
 * Holds no state or behavior; it has only a public no-argument constructor.
 */
package com.taobao.movie.android.app.common.impl;

public class CommentExtraEventHelper {

    public CommentExtraEventHelper() {
    }

}
