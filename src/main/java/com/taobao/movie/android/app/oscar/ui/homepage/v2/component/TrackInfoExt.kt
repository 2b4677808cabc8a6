/*
 * Extends TrackInfo so a list position can be appended to an underscore-terminated spmd.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component

import com.velnotor.oneservice.ut.TrackInfo

/**
 * 对spmd末尾默认添加了_符合，举例："a211xo.c1.2.d47_" ---> "a211xo.c1.2.d47_1"
 */
fun TrackInfo.appendIndexToSpmd(index: Int){
    if (spmd.endsWith("_")){
        spmd += index
    }
}
