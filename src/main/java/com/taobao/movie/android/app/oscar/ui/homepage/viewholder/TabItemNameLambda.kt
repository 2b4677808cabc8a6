/*
 * Supplies the tracking pair tab_name to the clicked tab's title as a function object.
 * TabClickListener passes it to UtEventBuilder2.addParam, and the title is read only when the
 * function is invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.widget.tablayout.TabItem

class TabItemNameLambda(
    private val tabClickListener: TabClickListener,
    private val tabItem: TabItem
):() -> Pair<String, String> {
    /**
     * A patch installed in ipChange can return the pair instead.
     */
    override fun invoke(): Pair<String, String> {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17179")) {
            return change!!.`ipc$dispatch`("17179",  arrayOf(this)) as Pair<String, String>
        }
        return "tab_name" to tabItem.title
    }

    companion object {
        var ipChange: IpChange? = null
    }

}
