/*
 * Renders a generic "more" item: the content TextView is looked up once, and renderContent writes
 * whatever string the presenter supplies into it.
 */
package com.velnotor.onearch.adapter.component.more

import android.view.View
import android.widget.TextView
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

open class GenericMoreView(val view: View) : AbsView<GenericItem<ItemValue>, GenericMoreModel, GenericMorePresent>(view), GenericMoreContract.View {
    private val content = view.findViewById<TextView>(R.id.content)

    override fun renderContent(content: String) {
        this.content.text = content
    }
}
