/*
 * Film-detail tab layout that keeps OneTabLayout's layout and titles and changes only selection
 * handling: errors from the base handling are printed and swallowed, and when select is false, a
 * visible rich bubble in the tab's custom view is hidden.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.bricks.R

class FilmDetailOneTabLayout : OneTabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The bubble cleanup runs even when the base call threw.
     */
    override fun setSelectedTab(tab: TabLayout.Tab, select: Boolean) {
            try {
                super.setSelectedTab(tab, select)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!select) {
                tab.customView?.let {
                    val richBubble = it.findViewById<TextView>(R.id.rich_bubble)
                    if (richBubble.visibility == View.VISIBLE) {
                        richBubble.visibility = View.GONE
                    }
                }
            }
    }
}
