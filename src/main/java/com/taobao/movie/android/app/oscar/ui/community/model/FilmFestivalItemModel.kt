/*
 * One Serializable festival group, holding an optional name and its FilmFestivalModel list, which
 * is empty by default.
 */
package com.taobao.movie.android.app.oscar.ui.community.model

import java.io.Serializable

/**
 *  影节item数据
 */
class FilmFestivalItemModel : Serializable {

    var groupName: String? = null

    var filmFestivalList: ArrayList<FilmFestivalModel> = ArrayList()

}
