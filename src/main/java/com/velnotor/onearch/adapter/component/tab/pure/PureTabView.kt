/*
 * Tab view variant that keeps GenericTabView's behavior but sets the selected tab's text size to
 * 13.
 */
package com.velnotor.onearch.adapter.component.tab.pure

import android.view.View

import com.velnotor.onearch.adapter.component.tab.generic.GenericTabView

class PureTabView(view: View) : GenericTabView(view) {
    override fun selectedTabTextSize(): Float {
        return 13f
    }
}
