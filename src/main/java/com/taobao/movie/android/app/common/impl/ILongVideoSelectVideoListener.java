/*
 * Lets a caller ask whether another video follows, and request it.
 */
package com.taobao.movie.android.app.common.impl;

public interface ILongVideoSelectVideoListener {
    boolean hasNext();

    boolean playNext();
}
