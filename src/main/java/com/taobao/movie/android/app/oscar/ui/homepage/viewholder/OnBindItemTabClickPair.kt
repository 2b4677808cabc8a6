/*
 * Supplies a "tab_name" tracking parameter holding the title of a clicked tab item.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.commonui.widget.tablayout.TabItem

class OnBindItemTabClickPair(
    private val listener: TabClickListener,
    private val item: TabItem
) : Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        // The title is read from the tab item when invoked.
        return Pair("tab_name", item.title)
    }
}
