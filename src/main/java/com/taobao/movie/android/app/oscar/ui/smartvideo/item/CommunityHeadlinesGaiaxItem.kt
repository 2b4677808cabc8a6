/*
 * Renders a ranked list of headline entries through a GaiaX template inside a recycler item,
 * rebuilding the template data on every bind. onBindViewHolder turns the view object into JSON and
 * adds rank, colors, a divider flag and a report block to each headline entry. It then binds the
 * template with one delegate for taps and one for exposures. Both delegates read back the report
 * block written during binding, so the keys written there and the keys read there must stay in
 * step. A fold change runs the bind again through onResponsiveLayout.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.community.CommunityHeadlinesVO
import com.taobao.movie.android.community.R
import com.youku.gaiax.GaiaX
import com.youku.gaiax.LoadType
import com.youku.gaiax.api.data.EventParams
import com.youku.gaiax.api.data.TrackParams

import java.util.HashMap

import unnamed.AppEntry
import unnamed.TextViewHelper2
import unnamed.JsonUtils2
import unnamed.DisplayHelper
import unnamed.UtTracker
import com.alibaba.pictures.responsive.MoResponsiveManagerHelper

class CommunityHeadlinesGaiaxItem(private val headlinesVO: CommunityHeadlinesVO) : RecyclerExtDataItem<CommunityHeadlinesGaiaxItem.ViewHolder, CommunityHeadlinesVO>(headlinesVO), IResponsivePage {

    override fun getLayoutId() = R.layout.community_marketing_and_head_lines_item

    /**
     * Only the folded case triggers a rebind, and it uses boundHolder; if that is null,
     * onBindViewHolder returns at once.
     */
    override fun onResponsiveLayout(configuration: Configuration?, mode: Int, folded: Boolean) {
        if (folded) {
            AppEntry.getDeviceInfo().log("fold=onResponsiveLayout=true")
            onBindViewHolder(boundHolder)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        if (holder == null) return

        // Registration happens on every bind, so this item can receive the responsive callbacks
        // handled above.
        MoResponsiveManagerHelper.registerResponsePage(holder.context, this)

        val data = JSONObject()
        // Serializing and parsing the VO turns each headline into a JSONObject, so template-only
        // keys can be added to it; if parsing yields null, data stays empty and the template is
        // bound with no fields.
        val dataJSONObject = JsonUtils2.parseJsonObject(JsonUtils2.toJsonString(headlinesVO))
        if (dataJSONObject != null) {
            data["titleText"] = headlinesVO.title
            data["subTitleText"] = headlinesVO.notice
            // Without a headlinesList in the JSON, the method returns here and the template is
            // never bound.
            val headlinesList = dataJSONObject.getJSONArray("headlinesList") ?: return
            // Entry i of headlinesVO.headlinesList is paired with entry i of the parsed array, so
            // both lists must keep the same order and length.
            headlinesVO.headlinesList?.forEachIndexed { index, vo ->
                val item = headlinesList.getJSONObject(index)
                item["rank"] = "${index + 1}"
                item["titleText"] = "${vo.title}"
                item["tag"] = "${vo.tag}"
                item["tagColor"] = vo.tagColor ?: "#000000"
                var tagBorderColor = vo.tagColor ?: "#000000"
                // the border uses the tag color with a 0x66 alpha prefix
                if (tagBorderColor.startsWith("#") && tagBorderColor.length == 7) {
                    tagBorderColor = StringBuilder(tagBorderColor).insert(1, "66").toString()
                }
                item["tagBorderColor"] = tagBorderColor
                item["jumpUrl"] = "${vo.jumpUrl}"
                // With three entries, indexes 0 and 1 get "true" and index 2 gets "false", so no
                // divider follows the last row.
                item["showPartLine"] = "${index != headlinesVO.headlinesList.size - 1}"
                // The first three ranks get their own colors, and rank four onward share one gray.
                item["rankColor"] = when (index) {
                    0 -> "#FF335C"
                    1 -> "#FF7E27"
                    2 -> "#F3AF18"
                    else -> "#959AA5"
                }
                val report = JSONObject()
                report["exposeKeyName"] = "TodayheadlineCellExpose"
                report["clickKeyName"] = "TodayheadlineCellClick"
                report["SPMc"] = "todayheadline"
                // The first entry gets ditem_0, and the delegates later join it with SPMc into
                // todayheadline.ditem_0.
                report["SPMd"] = "ditem_$index"
                val args = JSONObject()
                args["contentlable"] = vo.title
                args["tag"] = vo.tag
                args["number"] = index
                report["exposeArgs"] = args
                item["report"] = report
                headlinesList[index] = item
            }
            data["rankList"] = headlinesList
        }

        // The template business is chosen by app type, and the layout width is the full screen
        // width.
        val clientParams = GaiaX.Params.Builder()
                .templateBiz(if (TextViewHelper2.isTppApp()) "tpp" else "damai")
                .templateId("tpp_art_headline")
                .container(holder.gaiaxHeadLineContainer)
                .data(data)
                .mode(LoadType.ASYNC_NORMAL)
                .width(DisplayHelper.instance.screenWidth().toFloat())
                .build()

        clientParams.setEventDelegate(object : GaiaX.IEventDelegate {
            override fun onEvent(eventParams: EventParams) {
                // The template position indexes headlinesVO.headlinesList directly, which matches
                // rankList because both keep the same order.
                if ("contentView" == eventParams.viewId) {
                    val position = eventParams.position
                    if (position != null) {
                        val item = headlinesVO.headlinesList[position.toInt()] ?: return
                        // A missing entry or jumpUrl skips both navigation and click tracking;
                        // otherwise navigation runs before the click is reported.
                        val jumpUrl = item.jumpUrl ?: return
                        AppEntry.getSession().from(holder.context).withUrl(jumpUrl).toPage()
                        // The report block comes back in the event data exactly as it was written
                        // during binding.
                        val report = eventParams.data?.get("report") as? JSONObject
                        if (report != null) {
                            val spm = "${report["SPMc"]}.${report["SPMd"]}"
                            val jsonArgs = report["exposeArgs"]
                            var clickArgs = jsonArgs as? JSONObject
                            val clickKey = "${report["clickKeyName"]}"
                            val params = HashMap<String, String>()
                            clickArgs?.let {
                                params["contentlable"] = "${it["contentlable"]}"
                                params["tag"] = "${it["tag"]}"
                                params["number"] = "${it["number"]}"
                            }
                            // Clicks also carry the entry's dmtr at level 2, which exposures do
                            // not send.
                            UtTracker.instance.createClick(clickKey).spm(spm).withDmtr(DMTRPageLevel.LEVEL2, item.dmtr).withParams(params).commit()
                        }
                    }
                }
            }
        })

        clientParams.setTrackDelegate3(object : GaiaX.ITrackDelegate3 {
            override fun onTrack(trackParams: TrackParams) {
                if ("contentView" == trackParams.viewId) {
                    // Exposure tracking uses the same report block as clicks, but takes
                    // exposeKeyName instead of clickKeyName.
                    val report = trackParams.data?.get("report") as? JSONObject
                    if (report != null) {
                        val spm = "${report["SPMc"]}.${report["SPMd"]}"
                        val jsonArgs = report["exposeArgs"]
                        var showArgs = jsonArgs as? JSONObject
                        val showKey = "${report["exposeKeyName"]}"
                        val params = HashMap<String, String>()
                        showArgs?.let {
                            params["contentlable"] = "${it["contentlable"]}"
                            params["tag"] = "${it["tag"]}"
                            params["number"] = "${it["number"]}"
                        }
                        // trackParams.view is asserted non-null, so a track event without a view
                        // throws.
                        UtTracker.instance.withView(trackParams.view!!).exposeKey(showKey).spm(spm).params(params).send()
                    }
                }
            }
        })

        // Binding runs after both delegates are set, so the first events and exposures reach them.
        GaiaX.getInstance().bindView(clientParams)
    }


    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityHeadlinesGaiaxItem>(itemView) {
        val gaiaxHeadLineContainer: FrameLayout = itemView.findViewById(R.id.community_marketing_head_lines)
    }

}
