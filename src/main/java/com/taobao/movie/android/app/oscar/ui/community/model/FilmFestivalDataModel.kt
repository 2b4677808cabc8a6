/*
 * Serializable holder for a list of festival groups, empty rather than null by default.
 */
package com.taobao.movie.android.app.oscar.ui.community.model

import java.io.Serializable

/**
 *  影节数据
 */
class FilmFestivalDataModel : Serializable {

    var filmFestivalItemModelList: List<FilmFestivalItemModel> = ArrayList()

}
