/*
 * Serializable response holding a count and a list of festivals, which default to zero and empty.
 */
package com.taobao.movie.android.app.oscar.ui.community.model

import java.io.Serializable

/**
 *  影展
 */
class FilmFestivalResponse : Serializable {

    var count: Int = 0
    var showFestivals: List<FilmFestivalModel> = ArrayList()
}
