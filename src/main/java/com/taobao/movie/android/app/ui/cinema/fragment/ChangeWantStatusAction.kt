/*
 * Wraps the fragment as a no-argument callback that forwards each invocation to its presenter's
 * requestWant.
 */
package com.taobao.movie.android.app.ui.cinema.fragment

import com.taobao.movie.android.app.presenter.cinema.CinemaListWithFilmPopupPresenter

class ChangeWantStatusAction(private val fragment: CinemaListWithFilmPopupFragment) : Function0<Unit> {

    /**
     * The cast throws at call time if cinemasPresenter holds a different presenter type.
     */
    override fun invoke() {
        (fragment.cinemasPresenter as CinemaListWithFilmPopupPresenter).requestWant()
    }

}
