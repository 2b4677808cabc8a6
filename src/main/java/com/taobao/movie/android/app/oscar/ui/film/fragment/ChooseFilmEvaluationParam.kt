/*
 * Reports, as a key-value pair, whether a film evaluation option was chosen, reading the
 * fragment's state each time it is invoked.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.view.View

internal class ChooseFilmEvaluationParam(
    private val fragment: FilmCommentEditNewFragment,
) : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> {
        // A hidden cinema evaluate view yields "0" even when the view model holds an option.
        val index =
            if (fragment.binding.cinemaEvaluateView.visibility == View.VISIBLE) {
                val vo = fragment.viewModel.evaluateOptionVO
                if (vo != null) "1" else "0"
            } else {
                "0"
            }
        return "choose_film_evaluation" to index
    }
}
