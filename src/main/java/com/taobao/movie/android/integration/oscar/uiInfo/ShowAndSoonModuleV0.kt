/*
 * Pairs a show module with a soon-show module as one value; unlike the other two holders, neither
 * field may be null.
 */
package com.taobao.movie.android.integration.oscar.uiInfo

data class ShowAndSoonModuleV0(
    val showModuleVO: ShowModuleVO,
    val soonShowModuleVO: SoonShowModuleVO
)
