/*
 * Presents a view-pager tab component whose tabs become HeadBean entries for an
 * ArtistTaskTourView, and handles their click, exposure and jump tracking. For each tab node,
 * initTabData registers a title, the node and an empty button array with the base presenter. It
 * then parses the node data into a HeadBean whose tracking info is filled in from the component
 * tree. init resets that list, attaches this presenter to the fragment lifecycle, and shows the
 * list once the base init returns; onStateChanged detaches it again on destroy. Each method first
 * asks the surgeon hook whether it supports that method's key; if so, it hands over the call and
 * returns early.
 */
package com.alibaba.pictures.bricks.component.artist.task

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.component.artist.HeadInTourViewHolder
import com.alibaba.pictures.bricks.component.artist.bean.HeadBean
import com.alibaba.pictures.bricks.component.artist.task.bean.ArtistTaskHeadBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.component.tab.generic.GenericTabModel
import com.velnotor.onearch.adapter.component.tab.viewpager.ViewPagerTabPresenter
import com.velnotor.onearch.adapter.widget.RichTitle
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.page.GenericFragment
import unnamed.AppEntry
import unnamed.JsonUtil

class ArtistTaskTourPresent(
    mClassName: String, vClassName: String,
    view: View?, eventHandler: EventHandler, extra: String?
) :
    ViewPagerTabPresenter(mClassName, vClassName, view, eventHandler, extra), LifecycleEventObserver,
    ExtraPlayConditionProvider, OnHeadActionListener {

    /**
     * Head beans in tab order, rebuilt from empty on every init and handed as a whole to the view.
     */
    private val mList: MutableList<HeadBean> = arrayListOf()
    private var cardTitleDes: String? = null
    /**
     * Stays false until init has finished, so responsiveLayoutStateChanged cannot show the view
     * with a half-built list.
     */
    private var hasInit: Boolean = false
    /**
     * Counts every initTabData call, even ones whose data fails to parse, so it matches the tab's
     * position among child nodes rather than its position in mList.
     */
    private var mIndex = 0
    private var mLifecycle: Lifecycle? = null
    private var mFragment: GenericFragment? = null

    override fun onMessage(eventType: String, data: Map<String, Any>?): Boolean {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return surgeon!!.`surgeon$dispatch`("6", arrayOf(this, eventType, data)) as Boolean
        }
        return super.onMessage(eventType, data)
    }

    override fun initTabData(node: Node, data: JSONObject) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf(this, node, data))
            return
        }
        // A missing title becomes an empty string, so the title, node and button lists always grow
        // together by one entry.
        val subTitle = data.getString("title") ?: ""
        childComponentTitles.add(RichTitle(subTitle, 0, null, null))
        childComponentNodes.add(node)
        childComponentBtns.add(JSONArray())
        JsonUtil.fromJson(data, ArtistTaskHeadBean::class.java)?.let {
            val headBean = HeadBean()
            headBean.artisId = it.bizId
            headBean.tabName = it.bizName
            headBean.tabImage = it.bizPic
            // Parsed fields are copied one by one, and the node's type is kept so the bean can be
            // told apart by component type.
            headBean.artisId = it.artisId
            headBean.bizPageUrl = it.bizPageUrl
            headBean.action = it.action
            headBean.type = node.type
            val action = headBean.action?.get(ACTION_ITEM_JUMP)
            // Every action in the map gets the spmc of the "item" action. If there is no item
            // action, or it has no spmc, they get null, and ensureSetUpTrackInfo then replaces
            // that with its default.
            headBean.action?.forEach { (_, value) ->
                val trackInfo = value?.trackInfo ?: return@forEach
                trackInfo.spmc = action?.trackInfo?.spmc
            }
            ensureSetUpTrackInfo(node, headBean.action, mIndex)
            mList.add(headBean)
        }
        // Incremented after the bean is built, so the first tab uses index 0 in its spmd suffix.
        mIndex++
    }

    /**
     * Fills spma and spmb from the "spmab" value of the node's great-grandparent data, for example
     * "a1.b2" gives spma "a1" and spmb "b2", with any further parts ignored. When spmab is missing
     * or has no dot, both are set to null. Any exception is printed and the remaining actions are
     * left as they are.
     */
    private fun ensureSetUpTrackInfo(node: Node, action: HashMap<String, Action>?, index: Int) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf(this, node, action, index))
            return
        }
        try {
            var a: String? = null
            var b: String? = null
            val component = node.parent?.parent?.parent?.data
            val spmab: String? = component?.getString("spmab")
            if (!spmab.isNullOrEmpty()) {
                val splits = spmab.split(".")
                if (splits.isNotEmpty() && splits.size > 1) {
                    a = splits[0]
                    b = splits[1]
                }
            }
            // Default spmc comes from the tab model's own item action, falling back to "activity".
            val spmcDef =
                (model as GenericTabModel).componentActions?.get(ACTION_ITEM_JUMP)?.trackInfo?.spmc
                    ?: "activity"
            action?.forEach { (_, actionData) ->
                actionData ?: return@forEach
                actionData.trackInfo?.apply {
                    this.spma = a
                    this.spmb = b
                    if (spmc.isNullOrEmpty()) {
                        this.spmc = spmcDef
                    }
                    if (!this.spmd.isNullOrEmpty()) {
                        // Only an spmd ending in an underscore gets the tab index appended, for
                        // example "head_" at index 2 becomes "head_2"; other values are kept.
                        if (this.spmd.endsWith("_")) {
                            this.spmd += "$index"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by all instances; while null, every method runs its own body.
         */
        private var surgeonFlag: ISurgeon? = null
        const val TYPE_ARTIST_TASK_COMPONENT = 7985
        /**
         * Key of the action used for jump, click and exposure tracking.
         */
        const val ACTION_ITEM_JUMP = "item"
    }

    override fun isCanPlay(): Boolean {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return surgeon!!.`surgeon$dispatch`("11", arrayOf(this)) as Boolean
        }
        // With no fragment this is false, so playing also needs a known, visible fragment whose
        // lifecycle is resumed.
        val isVisible = mFragment?.isFragmentVisible ?: false
        val isResume = mLifecycle?.currentState == Lifecycle.State.RESUMED
        return isVisible && isResume
    }

    override fun onHeadHighlight(bean: HeadBean, pos: Int, holder: HeadInTourViewHolder, isClick: Boolean) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf(this, bean, pos, holder, isClick))
            return
        }
        // Highlight changes from user clicks are tracked with clicktype "0". Other highlights only
        // update the component view.
        if (isClick) {
            bean.action?.get(ACTION_ITEM_JUMP)?.trackInfo?.apply {
                this.args?.put("clicktype", "0")
                UserTrackProviderProxy.click(this, false)
            }
        }
        view.setupComponentView(holder.itemView, pos)
    }

    override fun onHeadClick2Jump(bean: HeadBean, pos: Int, holder: HeadInTourViewHolder) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf(this, bean, pos, holder))
            return
        }
        // Tracked with clicktype "1" before navigating to the bean's page URL from the view's
        // context.
        bean.action?.get(ACTION_ITEM_JUMP)?.trackInfo?.apply {
            this.args?.put("clicktype", "1")
            UserTrackProviderProxy.click(this, true)
        }
        AppEntry.getSession()
            .from(view.context)
            .withUrl(bean.bizPageUrl)
            .navigate()
    }

    override fun onHeadViewExpose(bean: HeadBean, pos: Int, holder: HeadInTourViewHolder) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf(this, bean, pos, holder))
            return
        }
        bean.action?.get(ACTION_ITEM_JUMP)?.trackInfo?.apply {
            UserTrackProviderProxy.expose(holder.mHeadImg, this)
        }
    }

    override fun enableAutoClickTrack(): Boolean {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return surgeon!!.`surgeon$dispatch`("10", arrayOf(this)) as Boolean
        }
        // Clicks are tracked by hand in the head handlers, so automatic click tracking stays off.
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`("12", arrayOf(this, source, event))
            return
        }
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                (view as? ArtistTaskTourView)?.onFragmentResume()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Removing the observer runs on the UI thread, to match the addObserver in init.
                item.pageContext.runOnUIThread {
                    item.pageContext.fragment?.lifecycle?.removeObserver(this)
                }
            }
            else -> {
            }
        }
    }

    override fun responsiveScreenChanged(): Boolean {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf(this)) as Boolean
        }
        return true
    }

    override fun responsiveLayoutStateChanged(isShow: Boolean) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this, isShow))
            return
        }
        super.responsiveLayoutStateChanged(isShow)
        when {
            // Re-shows the list only once init has completed; hiding needs nothing beyond the base
            // call.
            isShow && hasInit -> {
                (view as? ArtistTaskTourView)?.show(mList, cardTitleDes, this, this)
            }
        }
    }

    override fun init(item: GenericItem<ItemValue>) {
        val surgeon = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        // Clearing before super.init keeps a repeated init from adding beans twice and restarts
        // spmd indexes at 0.
        mList.clear()
        mIndex = 0
        item.pageContext.runOnUIThread {
            item.pageContext.fragment?.lifecycle?.addObserver(this)
        }
        mFragment = item.pageContext.fragment
        // Stored so isCanPlay can check visibility and state without going back through the page
        // context.
        mLifecycle = item.pageContext.fragment?.lifecycle
        val sectionTitle = (item.component.property.data)
        cardTitleDes = sectionTitle?.getString("title")
        // hasInit is set only after this returns, and the view is shown with whatever mList holds
        // at that point.
        super.init(item)
        hasInit = true
        (view as? ArtistTaskTourView)?.show(mList, cardTitleDes, this, this)
    }
}
