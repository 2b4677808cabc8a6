/*
 * Supplies the pair tab_name to a tab's text, converted to a String when invoked.
 * AllButtonClickListener builds it from the current tab view's text, and only when that text is
 * non-null.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class TabNameLambda(private val text: CharSequence): () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17191")) {
            return change!!.`ipc$dispatch`("17191", arrayOf(this)) as Pair<String, String>
        }
        return "tab_name" to text.toString()
    }

    companion object {
        var ipChange: IpChange? = null
    }
}
