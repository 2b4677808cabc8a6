/*
 * An empty interface with no methods for implementers to provide.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

public interface NewcomerCommentModule {
}
