/*
 * Returns the stored show id under the key "show_id" whenever it is invoked.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist

class ShowIdProvider(
    private val showID: String
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> {
        return "show_id" to showID
    }
}
