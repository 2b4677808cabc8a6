/*
 * Adds a data field holding an AlibumInfo to the base message and state.
 */
package com.taobao.movie.android.music.xiamiRespones;

import com.taobao.movie.android.music.entities.AlibumInfo;

public class AlibumRespones
extends BaseRespones {
    public AlibumInfo data;
}
