/*
 * Holds an optional show module and an optional preview video module as one value; either may be
 * null.
 */
package com.taobao.movie.android.integration.oscar.uiInfo

data class HomeMovieModuleV0(
    val showModuleVO: ShowModuleVO?,
    val previewVideoModule: PreviewVideoModuleVO?
)
