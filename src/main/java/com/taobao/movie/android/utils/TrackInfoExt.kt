/*
 * Appends an index to spmd only when it ends with "_", e.g. "item_" with 3 gives "item_3".
 */
package com.taobao.movie.android.utils

import com.velnotor.oneservice.ut.TrackInfo

fun TrackInfo.appendSpmdIndex(i: Int) {
    if (spmd.endsWith("_")) {
        spmd += i
    }
}
