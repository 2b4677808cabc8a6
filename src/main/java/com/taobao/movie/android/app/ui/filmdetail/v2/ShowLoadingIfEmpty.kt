/*
 * Switches the fragment's page state to LOADING only when the loader reports zero or fewer real
 * items, and otherwise leaves the state unchanged.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.youku.arch.v3.page.state.State

class ShowLoadingIfEmpty(
    private val loader: FilmDetailFragmentV2.FilmDetailPageLoader,
    private val fragment: FilmDetailFragmentV2
) : Function0<Unit> {

    override fun invoke() {
        if (loader.realItemCount <= 0) {
            fragment.pageStateManager.state = State.LOADING
        }
    }
}
