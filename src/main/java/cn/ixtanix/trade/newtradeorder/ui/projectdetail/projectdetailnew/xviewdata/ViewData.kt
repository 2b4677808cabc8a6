package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import unnamed.TypedItem

/**
 * One row of the project detail list: its view type (which holder creator draws it) and its data.
 * The list diff asks rows of the same type whether their content is the same; a row type answers
 * through isContentSame, isSameContent or areItemsTheSame (whichever it overrides), and by
 * default two rows are the same when their data are equal.
 */
abstract class ViewData<T>(viewType: Int, viewItem: T) : TypedItem<T>(viewType, viewItem as (T & Any)) {

    val viewType: Int
        get() = kind

    val viewItem: T
        get() = value

    open fun isContentSame(data: ViewData<T>): Boolean = isSameContent(data)

    open fun isSameContent(data: ViewData<T>): Boolean = areItemsTheSame(data)

    open fun areItemsTheSame(diff: ViewData<T>): Boolean = diff.viewItem == viewItem

    override fun matches(other: TypedItem<T>): Boolean {
        return other is ViewData<T> && isContentSame(other)
    }
}
