package com.taobao.movie.android.app.oscar.ui.homepage.model

/**
 * The "more" cell at the end of a home film row: how many films the row holds in all and the
 * posters shown stacked on the cell.
 */
class ComingSoonMoreModel {
    var totalCount: Int = 0
    var moreImageList: List<String>? = null
}
