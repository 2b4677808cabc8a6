/*
 * Adds a data field holding an OnlineSong to the base message and state.
 */
package com.taobao.movie.android.music.xiamiRespones;

import com.taobao.movie.android.music.entities.OnlineSong;

public class SongDetailRespones
extends BaseRespones {
    public OnlineSong data;
}
