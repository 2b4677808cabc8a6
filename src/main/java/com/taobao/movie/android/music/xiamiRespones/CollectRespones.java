/*
 * Adds a data field holding a CollectInfo to the base message and state.
 */
package com.taobao.movie.android.music.xiamiRespones;

import com.taobao.movie.android.music.entities.CollectInfo;

public class CollectRespones
extends BaseRespones {
    public CollectInfo data;
}
