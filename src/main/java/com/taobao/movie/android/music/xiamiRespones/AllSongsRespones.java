/*
 * Adds a data field holding a SongData to the base message and state.
 */
package com.taobao.movie.android.music.xiamiRespones;

import com.taobao.movie.android.music.entities.SongData;

public class AllSongsRespones
extends BaseRespones {
    public SongData data;
}
