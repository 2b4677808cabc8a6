/*
 * Supplies a "tab_name" tracking parameter from fixed text, turned into a String on each call.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class OnBindItemTabNamePair(private val text: CharSequence) :
    Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        return Pair("tab_name", text.toString())
    }
}
