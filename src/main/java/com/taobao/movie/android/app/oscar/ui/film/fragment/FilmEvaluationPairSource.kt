package com.taobao.movie.android.app.oscar.ui.film.fragment

/**
 * Supplies a fixed "film_evaluation" parameter of "0" for a tracking event.
 */
object FilmEvaluationPairSource : Function0<Pair<String, String>> {
    /**
     * Every call returns the same key with the value "0".
     */
    override fun invoke(): Pair<String, String> {
        return "film_evaluation" to "0"
    }
}
