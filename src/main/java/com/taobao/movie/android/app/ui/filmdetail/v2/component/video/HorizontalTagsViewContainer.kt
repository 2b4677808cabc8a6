/*
 * Shows a row of tag tabs above a horizontally scrolling list and reloads that list when a
 * different tag is picked. bindData builds the tab titles from the "tags" array of one child of
 * the bound item's component, installs one tab listener and logs an exposure per tab. Picking a
 * new tag sends a request from the loader thread. RequestCallBack passes success to
 * handleLoadSuccess, which pulls a node out of the response so createItems can rebuild the list,
 * and passes failure to handleLoadFailure, which shows a toast. getTags, the request builder and
 * both handlers read oldItem, so bindData stores it before anything else.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.video

import android.view.View
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.velnotor.onearch.adapter.pom.GenericActionParser
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.velnotor.onearch.adapter.widget.RichTitle
import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.data.Repository
import com.youku.arch.v3.io.Callback
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.NodeParser
import unnamed.AppContext2
import unnamed.FilmDetailRequests
import unnamed.StringJoiner2
import unnamed.ToastHelper2
import unnamed.UtTracker
import unnamed.getBodyTextColor
import unnamed.getComponentTagSelectedBackground
import unnamed.getPioneerAccentColor
import unnamed.getTabNormalBackground

open class HorizontalTagsViewContainer(view: View) : GenericHorizontalViewHolder(view) {

    private val tagsView: OneTabLayout = view.findViewById(R.id.tags)

    /**
     * Index of the chosen tag; it survives rebinds, so setTitles reselects the same tab and
     * createItems stamps that tag's type.
     */
    private var currentSelectTagPosition = 0
    /**
     * Set by getTags from the item's extra "index"; it picks which component child holds the tags.
     */
    private var currentTabIndex = 0
    /**
     * Last bound item; bindData skips work when given the same item again.
     */
    var oldItem: IItem<ItemValue>? = null
    /**
     * Kept so bindData can detach the previous listener before adding a new one, leaving only one
     * attached.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    //支持部分更新
    private fun createItems(node: Node) {
        // Without tags or a component from getFakeComponent nothing is rebuilt and the current
        // list stays.
        val tags = getTags() ?: return
        val fakeComponent = getFakeComponent() ?: return
        try {
            fakeComponent.initProperties(node)
            // Cleared after initProperties so the new children replace the old items instead of
            // being appended.
            fakeComponent.childItems.clear()
            fakeComponent.property.children?.forEachIndexed { i, data ->
                val childNode = data as Node
                // A config object is created when missing so the view type's "bean" param can be
                // copied into it.
                if (childNode.config == null) {
                    childNode.config = JSONObject()
                }
                childNode.config?.let { config ->
                    val bean = fakeComponent.pageContext.viewTypeSupport
                        ?.getViewTypeConfig(data.type)?.params?.get("bean")
                    bean?.let {
                        config["bean"] = it
                    }
                }

                // Tracking data: e.g. the third child under a tag whose type is 4 gets
                // localTagIndex 2 and localTagType 4; a tag that is not a JSONObject gives type 0.
                data.data?.apply {
                    //ut
                    this["localTagIndex"] = i
                    val tag = tags[currentSelectTagPosition] as? JSONObject
                    this["localTagType"] = tag?.getIntValue("type") ?: 0
                }
                val itemImpl =
                    fakeComponent.createItem(
                        Config(fakeComponent.pageContext, childNode.type, childNode)
                    )
                // Children for which createItem returns null get no item.
                itemImpl?.let {
                    fakeComponent.addItem(
                        i,
                        it
                    )
                }
            }
            // Adapter state is changed on the UI thread under lock: the count is set first, then
            // the data, then the whole list is redrawn.
            fakeComponent.pageContext.runOnUIThreadLocked {
                fakeComponent.innerAdapter?.dataCount = fakeComponent.childCount
                fakeComponent.adapter?.innerAdapter?.data = fakeComponent.childItems
                recyclerView.apply {
                    adapter = fakeComponent.adapter?.innerAdapter
                    adapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            // Debug builds rethrow so failures surface; release builds swallow them.
            if (AppContext2.isDebuggable()) {
                throw e
            }
        }
    }

    private fun parseNode(jsonObject: JSONObject): Node? {
        // The payload may be wrapped under "data"; otherwise the whole object is parsed.
        val dataObject = if (jsonObject.containsKey("data")) {
            jsonObject.getJSONObject("data")
        } else {
            jsonObject
        }
        return NodeParser.parse(null, dataObject)
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Same item again: tabs, listener and exposures are left as they are.
        if (item == oldItem) {
            return
        }
        this.oldItem = item
        super.bindData(item)
        tabSelectedListener?.let { tagsView.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        tagsView.apply {
            removeAllTabs()
            setNormalTabTextColor(getBodyTextColor())
            setNormalTextBackground(getTabNormalBackground())
            setSelectedTabTextColor(getPioneerAccentColor())
            setSelectedTextBackground(getComponentTagSelectedBackground())
        }
        val tabs = arrayListOf<RichTitle>()
        val tags = getTags()
        // No tags hides the row, and no listener is attached.
        if (tags == null || tags.isEmpty()) {
            tagsView.visibility = View.GONE
            return
        }
        tagsView.visibility = View.VISIBLE
        tags.forEach { data ->
            val tag = data as? JSONObject
            // Entries that are not objects or lack a title add no tab.
            val title = tag?.getString("title") ?: return@forEach
            val numStr = tag.getString("num")
            val mTitle =
                if (numStr.isNullOrEmpty()) title else StringJoiner2.join(title, ' ', numStr)
            tabs.add(RichTitle(mTitle))
        }
        tagsView.setTitles(tabs, currentSelectTagPosition)
        val fragment = item.pageContext.fragment
        // The show id comes from the fragment arguments and is sent with every click and exposure
        // event.
        val showMo = fragment?.arguments?.getSerializable("KEY_SHOW_MO") as? ShowMo
        val showId = showMo?.id
        // The tagged child's type picks the tracking names: 5031 gives video names, 5032 photo
        // names, any other type empty strings.
        val componentType = oldItem?.component?.property?.children?.get(currentTabIndex)?.type
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // Reselecting the current position does nothing; only a change triggers a reload
                // and a click event.
                if (currentSelectTagPosition != tab.position) {
                    currentSelectTagPosition = tab.position
                    // The request is built and sent off the UI thread, with the chosen tag's title
                    // as its label.
                    item.pageContext.runOnLoaderThread {
                        val tagData = tags[tab.position] as? JSONObject
                        val label = tagData?.getString("title") ?: return@runOnLoaderThread
                        Repository.getInstance().request(
                            RequestVideoBuilder(label).build(mutableMapOf<String, Any>()),
                            RequestCallBack()
                        )
                    }
                    //ut
                    val event = when (componentType) {
                        5031 -> "VideolabelClick"
                        5032 -> "PhotolabelClick"
                        else -> ""
                    }
                    // The spm carries the new position, e.g. choosing tab 2 on a 5031 child gives
                    // "introductionarea.dvideolabel_2".
                    val label = when (componentType) {
                        5031 -> "introductionarea.dvideolabel_${currentSelectTagPosition}"
                        5032 -> "introductionarea.dphotolabel_${currentSelectTagPosition}"
                        else -> ""
                    }
                    val key = when (componentType) {
                        5031 -> "videotag_type"
                        5032 -> "phototag_type"
                        else -> ""
                    }
                    val type = (tags[currentSelectTagPosition] as? JSONObject)?.getString("type")
                    UtTracker.tracker.newClick().setEventName(event).setSpm(label).setFlag(false)
                        .addProperty("show_id", showId).addProperty(key, type).track()
                }
            }
        }.also { tagsView.addOnTabSelectedListener(it) }
        // One exposure per tab, bound to the tab's view; a missing tab ends the loop.
        for (i in 0 until tagsView.tabCount) {
            val tab = tagsView.getTabAt(i) ?: return
            //ut
            val event = when (componentType) {
                5031 -> "VideolabelExpose"
                5032 -> "PhotolabelExpose"
                else -> ""
            }
            val label = when (componentType) {
                5031 -> "introductionarea.dvideolabel_$i"
                5032 -> "introductionarea.dphotolabel_$i"
                else -> ""
            }
            val key = when (componentType) {
                5031 -> "videotag_type"
                5032 -> "phototag_type"
                else -> ""
            }
            val type = (tags[i] as? JSONObject)?.getString("type")
            UtTracker.tracker.newExposure(tab.view).setEventName(event).setSpm(label)
                .addProperty("show_id", showId).addProperty(key, type).expose()
        }
    }

    open fun getTags(): JSONArray? {
        return try {
            // Side effect: this call also updates currentTabIndex. Any exception, such as an index
            // past the children, yields null.
            currentTabIndex = oldItem?.extra?.getInt("index") ?: 0
            val data =
                oldItem?.component?.property?.children?.get(currentTabIndex)?.data
            data?.getJSONArray("tags")
        } catch (e: Exception) {
            null
        }
    }

    fun handleLoadFailure() {
        // The fixed failure toast is shown on the UI thread.
        oldItem?.pageContext?.runOnUIThreadLocked {
            ToastHelper2.showToast(0, "网络开小差了哦，请稍后重试", false)
        }
    }

    fun handleLoadSuccess(response: IResponse) {
        // Parsing and rebuilding run on the loader thread under lock.
        oldItem?.pageContext?.runOnLoaderThreadLocked {
            val jsonObject = response.jsonObject
            var node: Node?
            if (jsonObject != null) {
                try {
                    // After parsing, the code descends to the last child, then that node's last
                    // child, then that node's first child; an empty or missing level yields null
                    // and nothing is rebuilt.
                    node = parseNode(jsonObject)
                    //dnode
                    node = node?.children?.takeIf { it.isNotEmpty() }?.last()?.children
                        ?.takeIf { it.isNotEmpty() }
                        ?.last()?.children
                        ?.takeIf { it.isNotEmpty() }
                        ?.first()
                    if (node != null) {
                        // Actions are parsed into the node before createItems turns its children
                        // into items.
                        GenericActionParser.parse(node)
                        createItems(node)
                    }
                } catch (e: Exception) {
                    if (AppContext2.isDebuggable()) {
                        throw e
                    }
                }
            }
        }
    }

    override fun responsiveLayoutStateChanged(changed: Boolean) {
        // Dropping oldItem after a layout change makes the next bindData rebuild even for the same
        // item.
        if (changed) {
            oldItem = null
        }
    }

    inner class RequestCallBack : Callback {
        override fun onResponse(response: IResponse) {
            // The success flag alone decides between rebuilding the list and showing the failure
            // toast.
            if (response.isSuccess) {
                handleLoadSuccess(response)
            } else {
                handleLoadFailure()
            }
        }
    }

    inner class RequestVideoBuilder(private val label: String) :
        RequestBuilder {
        /**
         * Params hold the show id when the fragment has one, plus the label. nodeId comes from the
         * module data and templateName from the item's own data under the same "nodeId" key.
         */
        override fun build(config: Map<String, Any>): IRequest {
            val header = hashMapOf<String, String>()
            val mJsonParam = hashMapOf<String, Any>()
            val fragment = oldItem?.pageContext?.fragment
            val showMo = fragment?.arguments?.getSerializable("KEY_SHOW_MO") as? ShowMo
            showMo?.id?.let {
                mJsonParam["showId"] = it
            }
            mJsonParam["label"] = label

            val nodeId = oldItem?.module?.property?.data?.get("nodeId") as String?
            val templateName = oldItem?.property?.data?.get("nodeId") as String?

            return FilmDetailRequests.instance.buildRequest(
                2L,
                mJsonParam,
                header,
                nodeId, templateName
            )
        }
    }
}
