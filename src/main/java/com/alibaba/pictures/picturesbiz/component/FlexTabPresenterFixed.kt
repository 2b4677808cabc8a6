/*
 * Collects tab data from child nodes into three lists inherited from FlexTabPresenter: titles,
 * nodes and keyword arrays, which stay aligned by index.
 */
package com.alibaba.pictures.picturesbiz.component

import android.view.View
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.velnotor.onearch.adapter.component.tab.flex.FlexTabPresenter
import com.velnotor.onearch.adapter.widget.RichTitle
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.event.EventHandler

class FlexTabPresenterFixed(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    key: String?
): FlexTabPresenter(mClassName, vClassName, view, eventHandler, key) {

    override fun initTabData(node: Node, data: JSONObject) {
        val title = data.getString("title")
        // Nodes without a title are skipped, so none of the three lists grows and the indices stay
        // matched.
        if (title != null) {
            val picture = data.getString("titleRightImage")
            // fastjson's getIntValue gives 0 when the key is absent.
            val type = data.getIntValue("titleRightImageType")
            childComponentTitles.add(RichTitle(title, type, picture))
            childComponentNodes.add(node)
            val keywords = data.getJSONArray("keywords")
            // A missing keywords entry becomes an empty JSONArray, so every title still has a
            // keywords entry at its index.
            if (keywords == null) childComponentBtns.add(JSONArray()) else childComponentBtns.add(
                keywords
            )
        }
    }
}
