/*
 * Renders a headlines list row from a template through the x engine passed in. getLayoutView
 * builds a template description and hands it to the engine to produce the row's view.
 * bindHeadlines copies the headlines object into JSON, adds display, color and exposure fields for
 * each entry, and passes the result to the engine with the holder's root view. The holder's item
 * view must be a DXRootView, because binding casts it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.taobao.android.dinamicx.DXRootView
import com.taobao.android.dinamicx.template.download.h
import com.taobao.android.dinamicx.x
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.community.CommunityHeadLineItemVO
import com.taobao.movie.android.app.presenter.community.CommunityHeadlinesVO
import com.taobao.movie.android.utils.JsonUtils

class CommunityHeadlinesItem(private val engine: x, private val headlinesVO: CommunityHeadlinesVO) : RecyclerExtDataItem(headlinesVO) {





    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        bindHeadlines(holder as ViewHolder?)
    }

    fun bindHeadlines(holder: ViewHolder?) {
        if (holder == null) return

        // The object is round-tripped through a JSON string to get a mutable copy whose fields can
        // be extended. If parsing gives null, data stays null and is still passed to the engine
        // below.
        val data = JSON.parseObject(JsonUtils.toJsonString(headlinesVO))

        if (data != null) {

            data.put("titleText", headlinesVO.title)
            data.put("subTitleText", headlinesVO.notice)

            // Without a headlinesList array the method returns before calling the engine.
            val jsonArray = data.getJSONArray("headlinesList") ?: return
            // The loop runs to the VO list's size and reads the JSON array at the same indices, so
            // both lists are expected to line up.
            val headlinesListSize = headlinesVO.headlinesList.size
            for (index in 0 until headlinesListSize) {
                val item = jsonArray.getJSONObject(index)

                val headLineItemVO = headlinesVO.headlinesList[index]
                item.put("rank",(index + 1).toString())
                item.put("titleText",headLineItemVO.title.toString())
                item.put("tag",headLineItemVO.tag.toString())
                item.put("tagColor",headLineItemVO.tagColor ?: "#000000")
                // The border color is the tag color with an alpha prefix, so "#FF4361" becomes
                // "#66FF4361".
                item.put("tagBorderColor",applyTagAlpha(headLineItemVO.tagColor ?: "#000000"))

                item.put("jumpUrl",headLineItemVO.jumpUrl.toString())
                // Every row but the last shows a separator. With three entries, indices 0 and 1
                // get "true" and index 2 gets "false".
                item.put("showPartLine",(index != headlinesListSize - 1).toString() )

                // The first three ranks get their own colors, and rank 4 onward share one gray.
                val rankColor = when(index) {
                    0 -> "#FF4361"
                    1 -> "#FF7E27"
                    2 -> "#F3AF18"
                    else -> "#959AA5"
                }
                item.put("rankColor",rankColor )

                item.put("exposeKeyName","TodayheadlineCellExpose")
                item.put("SPMc","todayheadline")
                // The SPMd suffix uses the zero-based index while rank is one-based, so index 0
                // gives rank "1" and "ditem_0".
                item.put("SPMd","ditem_$index")
                item.put("exposeArgs",buildItemJson(headLineItemVO,index))

                jsonArray.set(index,item)

            }
            data.put("rankList",jsonArray)

        }

        val containerView = holder.itemView as DXRootView

        engine.a(containerView,data)
    }




    /**
     * Each call builds a new h with fixed a, b and c values and passes it to engine.a. It then
     * renders with the parent's context and returns null when the result is null.
     */
    override fun getLayoutView(parent: ViewGroup?): View? {
        val dxTemplateItem: h = h().apply {
            a = "tpp_art_headline"
            b = 15L
            c =
                "https://ossgw.alicdn.com/rapid-oss-bucket/1621911174917/tpp_art_headline.zip"
        }
        val fetchedTemplate = engine.a(dxTemplateItem)
        val dxResult = engine.a(
                parent?.context,
                fetchedTemplate
        )
        return dxResult?.a
    }



    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityHeadlinesItem>(itemView)

    private fun buildItemJson(
            item: CommunityHeadLineItemVO,
            index: Int
    ): JSONObject {
        val builder = JSONObject()
        builder["contentlable"] = item.title
        builder["tag"] = item.tag
        builder["number"] = index
        return builder
    }

    /**
     * "66" is inserted after the "#" only for seven-character "#RRGGBB" strings. Null, and colors
     * of any other length such as "#AARRGGBB", come back unchanged.
     */
    private fun applyTagAlpha(tag: String?): String? {
        var result = tag
        if (tag != null && tag.startsWith("#") && tag.length == 7) {
            result = StringBuilder(tag).insert(1, "66").toString()
        }
        return result
    }

}
