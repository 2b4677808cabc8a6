/*
 * Refreshes the title bar from a top model, first broadcasting the favor count to the reputation
 * component.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.youku.kubus.Event

class RefreshTopTitleBarTask(
        private val topModel: FilmDetailTopModel,
        private val fragment: FilmDetailFragment) : () -> Unit? {

    override fun invoke(): Unit? {
        // Posts only when guideVO and favorCount are both present.
        topModel.guideVO?.favorCount?.toInt()?.run {
            fragment.pageContext.eventBus?.post(Event("film_detail_reputation_component_refresh").apply {
                data = mutableMapOf("favorCount" to this@run)
            })
        }

        return fragment.filmDetailTopTitleBar?.run {
            setTopModel(topModel)
            // Passes the inverse of currentTopTitleBarVisible, and yields null when there is no
            // title bar.
            bindTitleBar(
                    fragment.titleBar, fragment.toolBar, fragment.titleBarBgColor, !fragment.currentTopTitleBarVisible)
        }
    }
}
