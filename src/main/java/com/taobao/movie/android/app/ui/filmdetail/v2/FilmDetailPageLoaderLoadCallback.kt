/*
 * When invoked, sets the fragment's page state to LOADING only when the loader has no real items,
 * so a page already showing content isn't covered.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.youku.arch.v3.page.state.State

class FilmDetailPageLoaderLoadCallback(
        private val loader: FilmDetailFragmentV2.FilmDetailPageLoader,
        private val fragment: FilmDetailFragmentV2
) : () -> Unit {

    override fun invoke() {
        if (loader.getRealItemCount() <= 0) {
            fragment.pageStateManager.state = State.LOADING
        }
    }

}
