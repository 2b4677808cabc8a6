/*
 * Holds an optional soon-show module and an optional show rank module as one value; either may be
 * null.
 */
package com.taobao.movie.android.integration.oscar.uiInfo

data class HomeSoonShowMovieModuleVO(
    val soonShowModuleVO: SoonShowModuleVO?,
    val showRankModuleVO: ShowRankModuleVO?
)
