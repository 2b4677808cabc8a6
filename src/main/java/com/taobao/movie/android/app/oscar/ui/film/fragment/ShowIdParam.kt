/*
 * Returns a "show_id" pair carrying the show id given at construction.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

internal class ShowIdParam(
    private val showId: String
) : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> {
        return "show_id" to showId
    }
}
