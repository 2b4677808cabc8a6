package com.taobao.movie.android.app.oscar.ui.film.fragment

/**
 * Supplies the show id parameter for a tracking event.
 */
class ShowIdPairSource(private val showId: String) : Function0<Pair<String, String>> {
    /**
     * Always pairs the key "show_id" with the id passed in.
     */
    override fun invoke(): Pair<String, String> {
        return "show_id" to showId
    }
}
