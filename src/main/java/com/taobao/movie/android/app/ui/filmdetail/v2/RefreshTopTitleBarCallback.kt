/*
 * Passes topModel to the fragment's top title bar, then updates the bar with the fragment's title
 * bar, toolbar, background color and inverted visibility flag. It returns null without doing
 * anything when no top title bar exists.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

class RefreshTopTitleBarCallback(
        private val fragment: FilmDetailFragmentV2,
        private val topModel: FilmDetailTopModel
) : () -> Unit? {

    override fun invoke(): Unit? {
        val topTitleBar = fragment.filmDetailTopTitleBar ?: return null
        topTitleBar.setTopModel(topModel)
        topTitleBar.updateTitleBar(
                fragment.titleBar,
                fragment.toolBar,
                fragment.titleBarBgColor,
                fragment.currentTopTitleBarVisible.not()
        )
        return Unit
    }

}
