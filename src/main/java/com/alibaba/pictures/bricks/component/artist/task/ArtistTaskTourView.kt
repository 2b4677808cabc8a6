/*
 * Shows a row of artist heads above a pager of child components and keeps the two in step.
 * Clicking an unselected head highlights it, scrolls the row and refreshes the tasks of the child
 * at the same index. Clicking the selected head is passed to the action listener instead. When the
 * pager builds its holders, `onViewHoldersCreated` reuses or creates one holder per child node and
 * stores the list. `refreshCuArtistTasks` later reads that list with `currentSelectedIndex`. The
 * highlighted head is tracked both by that index and by the `isSelected` flag on each `HeadBean`.
 */
package com.alibaba.pictures.bricks.component.artist.task

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.HeadClickListener
import com.alibaba.pictures.bricks.component.artist.HeadInTourViewHolder
import com.alibaba.pictures.bricks.component.artist.bean.HeadBean
import com.alibaba.pictures.bricks.view.BricksStrokeRelativeLayout
import com.alibaba.pictures.kit.ui.TMFontTypeface
import com.alibaba.pictures.kit.ui.TMTextView
import com.velnotor.onearch.adapter.component.tab.viewpager.ViewPagerTabView
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.youku.arch.v3.IItem
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.adapter.ViewTypeConfig
import com.youku.arch.v3.adapter.ViewTypeSupport
import com.youku.arch.v3.core.ConfigManager
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.util.DisplayUtils
import com.youku.arch.v3.view.render.AbsRenderPlugin
import com.youku.arch.v3.view.render.GenericRenderConfig
import com.youku.arch.v3.view.render.GenericRenderPlugin
import com.youku.arch.v3.view.render.RenderPluginConfigCenter
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.JsonUtil
import unnamed.TextViewHelper2

/**
 * The suppression covers the reflective write to `HorizontalScrollView`'s private `mScroller` in
 * the init block.
 */
@SuppressLint("DiscouragedPrivateApi")
open class ArtistTaskTourView(itemView: View) : ViewPagerTabView(itemView),
    HeadClickListener, ArtistTaskTourContract.View {

    /**
     * This index is shared by the head row and the holder list, so head i must pair with child
     * component i. `show` resets it to 0.
     */
    private var currentSelectedIndex: Int = 0

    private val itemView: View = itemView

    /**
     * This stays null until `onViewHoldersCreated` or the setter runs, and `refreshCuArtistTasks`
     * does nothing while it is null.
     */
    private var tComponentViewHolders: MutableList<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>? = null

    private var mTopTitle: TMTextView? = null
    private var mScrollView: HorizontalScrollView? = null
    private var mLinearV: LinearLayout? = null
    private var mLayout: BricksStrokeRelativeLayout? = null

    private var mList: List<HeadBean>? = null
    private var mPlayCondition: ExtraPlayConditionProvider? = null
    private var mActionListener: OnHeadActionListener? = null

    /**
     * The views are looked up once. Any id missing from the layout leaves its field null, and the
     * later calls that use it are skipped.
     */
    init {
        mTopTitle = renderView?.findViewById(R.id.id_bricks_horizontal_head_top_title)
        mScrollView = renderView?.findViewById(R.id.id_bricks_horizontal_head_scroll)
        mLinearV = renderView?.findViewById(R.id.id_bricks_horizontal_head_linear)
        mLayout = renderView?.findViewById(R.id.id_bricks_artist_tour_layout)

        // This swaps the scroll view's internal scroller for a `TourScroller` so that
        // `smoothScrollTo` animates more slowly. If the field cannot be found or set, the trace is
        // printed and the default scroller stays.
        try {
            mScrollView?.context?.let {
                val field = HorizontalScrollView::class.java.getDeclaredField("mScroller")
                field.isAccessible = true
                field.set(mScrollView, TourScroller(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The size check guards against holders not yet being built or there being fewer holders than
     * heads. Holders of any other class are skipped.
     */
    fun refreshCuArtistTasks() {
        val holders = tComponentViewHolders
        if (holders != null && holders.size > currentSelectedIndex) {
            (holders[currentSelectedIndex] as? ArtistTaskViewHolder)?.refreshCuArtistTasks()
        }
    }

    /**
     * The parameter shadows the field, so `this.` is needed when the index is stored. The
     * highlight runs first because it reads only its own arguments, and then the holder refresh
     * uses the new index.
     */
    override fun onHeadClick(bean: HeadBean, currentSelectedIndex: Int, view: HeadInTourViewHolder) {
        if (bean.isSelected) {
            mActionListener?.onHeadClick2Jump(bean, currentSelectedIndex, view)
        } else {
            showHighlight(bean, currentSelectedIndex, true, true)
            this.currentSelectedIndex = currentSelectedIndex
            refreshCuArtistTasks()
        }
    }

    /**
     * This selects the head whose holder holds `bean` and clears the old selection in the same
     * pass over the row's children. The early return on an already selected bean stops
     * `onHeadHighlight` from firing twice for one head.
     */
    private fun showHighlight(bean: HeadBean?, index: Int, animate: Boolean, notify: Boolean = false) {
        if (bean == null || mLinearV == null) return
        if (bean.isSelected) return
        val childCount = mLinearV!!.childCount
        // This is set only when the previously selected head is met before the match in child
        // order. A value lower than i therefore means the selection moved right, and null means it
        // moved left or nothing was selected.
        var currentFullVisiblePosition: Int? = null
        for (i in 0 until childCount) {
            val childItemView = mLinearV!!.getChildAt(i)
            val childItem = childItemView?.tag as? HeadInTourViewHolder
            if (childItem != null) {
                if (bean == childItem.mBean) {
                    bean.isSelected = true
                    mActionListener?.onHeadHighlight(bean, index, childItem, notify)
                    childItem.changeNameBg(true)
                    childItem.changeShadow(true, false)
                    childItem.scale(true, animate)
                    // With i = 0 the row jumps to its start without animation.
                    if (i == 0) {
                        // scroll to head
                        mScrollView?.scrollTo(0, 0)
                    } else if (currentFullVisiblePosition != null && currentFullVisiblePosition < i) {
                        // scroll to bottom end
                        mScrollView?.smoothScrollTo(childItem.itemView.right -
                                (HeadInTourViewHolder.computeHeadSize() * HeadInTourViewHolder.getHeadAniScaleFactor() + DisplayHelper.instance.dpToPx(
                                    9f
                                )).toInt(), 0)
                    } else {
                        // scroll middle
                        mScrollView?.smoothScrollTo(mLinearV!!.getChildAt((i - 1.coerceAtLeast(0)))?.tag.let { it as? HeadInTourViewHolder }?.itemView?.right ?: return, 0)
                    }
                } else {
                    // Only the previously selected head is shrunk and has its flag cleared. Every
                    // other head just has its name background and shadow reset.
                    val headBean = childItem.mBean
                    if (headBean != null) {
                        if (headBean.isSelected) {
                            headBean.isSelected = false
                            currentFullVisiblePosition = i
                            childItem.scale(false, animate)
                        }
                        childItem.changeNameBg(false)
                        childItem.changeShadow(false, false)
                    }
                }
            }
        }
    }

    /**
     * Page changes always jump without animation, whatever `smooth` the caller passes.
     */
    override fun showCurrentComponent(index: Int, smooth: Boolean) {
        super.showCurrentComponent(index, false)
    }

    /**
     * This aligns the holder list with `childComponentNodes`. With 3 nodes and 5 holders,
     * `getsize` is 2 and the loop removes indices 4 and 3. Each node then reuses the holder at its
     * position if recycling is on and the types match; otherwise a new holder is created there.
     * The nodes are visited in ascending order, so `createChildComponentV2` can append when the
     * index equals the list size.
     */
    fun afterSetChildComponentDataV2(componentViewHolders: MutableList<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>) {
        // remove useless holders if nodes number < holder number
        val nodes = childComponentNodes
        if (nodes != null) {
            if (nodes.size < componentViewHolders.size) {
                val getsize = nodes.size - 1
                for (i in componentViewHolders.size - 1 downTo (getsize + 1)) {
                    componentViewHolders.remove(componentViewHolders[i])
                }
            }
            // A missing key counts as "true". Any other value disables reuse, because `toBoolean`
            // accepts only "true" in any case, and then every node gets a fresh holder.
            val enabledRecycle = AppEntry.notifyGroups.getString(
                "view_holder_reusable",
                "true")?.toBoolean() ?: true
            for (dataPosition in nodes.indices) {
                val dataNode = nodes[dataPosition]
                if (!enabledRecycle || dataPosition >= componentViewHolders.size || dataNode.type != componentViewHolders[dataPosition].data?.type) {
                    createChildComponentV2(componentViewHolders, dataNode, dataPosition)
                } else {
                    // A reused holder keeps its item object, which is rewritten in place. Marking
                    // it dirty forces the child to re-render even if it looks unchanged.
                    val child = componentViewHolders[dataPosition].data
                    //更新父组件的时候强制刷新组件
                    componentViewHolders[dataPosition].data?.dirty = true
                    //更新组件信息
                    (child?.property as? Node)?.type = dataNode.type
                    (child?.property as? Node)?.data = dataNode.data

                    // The bean is re-parsed only when the view-type config names a class under
                    // "bean". Otherwise the old parsed value stays on the item.
                    val tmpViewTypeConfig =
                        containerItem.pageContext.viewTypeSupport?.getViewTypeConfig(dataNode.type)
                    (tmpViewTypeConfig?.params?.get("bean") as? String)?.let { cls ->
                        (child?.property as? BasicItemValue)?.value = JsonUtil.fromJson(dataNode.data, Class.forName(cls))
                    }
                    // `child.property` is cast straight to `Node` here, unlike the safe casts
                    // above.
                    child?.property?.apply {
                        (child.property as Node).children = dataNode.children
                    }
                    // The component and "index" are set again because the holder may now sit at a
                    // different data position than when it was made.
                    child?.component = containerItem.component
                    child?.extra?.putInt(
                        "index",
                        dataPosition
                    )
                    componentViewHolders[dataPosition].data = child
                }
            }
        }
    }

    /**
     * This builds a holder for `dataNode` by reflection through a constructor taking a `View`,
     * wraps the node in a `GenericItem`, and stores it at `index`. Nothing is stored if view-type
     * support, the layout id, the inflated view or the holder class is missing. In that case the
     * list can end up shorter than the node count.
     */
    private fun createChildComponentV2(
        holders: MutableList<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>,
        dataNode: Node,
        index: Int
    ) {
        val viewTypeSupport: ViewTypeSupport? = containerItem.pageContext.viewTypeSupport
        if (viewTypeSupport != null) {
            val viewTypeConfig: ViewTypeConfig? =
                viewTypeSupport.getViewTypeConfig(dataNode.type)
            // The layout is inflated without a parent, so the new view keeps no layout params from
            // a container.
            if (viewTypeConfig?.layoutResId != null) {
                val inflater = LayoutInflater.from(context)
                val layoutView = inflater.inflate(viewTypeConfig.layoutResId!!, null, false)
                if (layoutView != null) {
                    //生成viewHolder
                    val viewHolder: VBaseHolder<IItem<ItemValue>, GenericRenderConfig>? =
                        viewTypeConfig.viewHolderClass
                            ?.getConstructor(View::class.java)
                            ?.newInstance(layoutView) as VBaseHolder<IItem<ItemValue>, GenericRenderConfig>?
                    val config: ConfigManager? = containerItem.pageContext.configManager
                    val configPath = config?.getPathConfig("component_config_file")
                    // The render-plugin check is keyed by the configured component file path and
                    // the view type as a string.
                    val supportRenderPlugin =
                        RenderPluginConfigCenter.instance.isSupportRenderPlugin(
                            containerItem.pageContext,
                            configPath,
                            viewTypeConfig.viewType.toString()
                        )
                    // 渲染过程接管
                    var absRenderPlugin: AbsRenderPlugin? = null
                    // On the plugin path the view-type config is copied into a
                    // `GenericRenderConfig` and rendering is handed to a plugin from the matching
                    // factory. `onCreate` is not called on this path, unlike the path below.
                    if (supportRenderPlugin) {
                        val baseRenderConfig = GenericRenderConfig()
                        baseRenderConfig.type = viewTypeConfig.viewType.toString()
                        baseRenderConfig.mClassName = viewTypeConfig.model
                        baseRenderConfig.mClassNameOpt = viewTypeConfig.modelOpt
                        baseRenderConfig.vClassName = viewTypeConfig.view
                        baseRenderConfig.vClassNameOpt = viewTypeConfig.viewOpt
                        baseRenderConfig.pClassName = viewTypeConfig.presenter
                        baseRenderConfig.pClassNameOpt = viewTypeConfig.presenterOpt
                        baseRenderConfig.layoutId = viewTypeConfig.layoutResId
                        baseRenderConfig.layoutIdOpt = viewTypeConfig.layoutResIdOpt
                        baseRenderConfig.layoutStr = viewTypeConfig.layoutResString
                        baseRenderConfig.layoutStrOpt = viewTypeConfig.layoutResStringOpt
                        baseRenderConfig.extra = viewTypeConfig.wrapParams(
                            baseRenderConfig.extra
                        )
                        var renderFactory = RenderPluginConfigCenter.instance
                            .getRenderPluginFactory(
                                configPath, viewTypeConfig.viewType.toString()
                            )
                        absRenderPlugin = renderFactory?.create() as? AbsRenderPlugin
                        absRenderPlugin?.attachContext(containerItem.pageContext)
                        // Only a `GenericRenderPlugin` receives the inflated view to render into.
                        if (absRenderPlugin is GenericRenderPlugin) {
                            (absRenderPlugin as GenericRenderPlugin)?.setRenderView(layoutView)
                        }
                        try {
                            absRenderPlugin?.setConfig(baseRenderConfig)
                            if (viewHolder != null) {
                                viewHolder?.pageContext = containerItem.pageContext
                                viewHolder?.context = layoutView.context
                                viewHolder?.renderPlugin = absRenderPlugin
                                val data: IItem<ItemValue> = GenericItem<ItemValue>(containerItem.pageContext)
                                // `sv.value` becomes the JSON of `dataNode.data` parsed into the
                                // class named by the "bean" param. Without that param it is an
                                // empty string.
                                val sv = BasicItemValue(dataNode)
                                sv.data = dataNode.data
                                sv.value =
                                    if (viewTypeConfig.params?.isNotEmpty() == true && viewTypeConfig.params!!["bean"] is String) {
                                        JsonUtil.fromJson(
                                            dataNode.data,
                                            Class.forName(viewTypeConfig.params!!["bean"].toString())
                                        )
                                    } else {
                                        ""
                                    }
                                data.setProperty(sv)
                                data.setType(dataNode.type)
                                data.setComponent(containerItem.component)
                                data.extra.putInt("index", index)
                                viewHolder?.data = data
                                // Storing by position keeps holder i paired with node i. Replacing
                                // covers a type change at an existing position, and appending
                                // covers a new position.
                                if (index < holders.size) {
                                    holders[index] = viewHolder
                                } else {
                                    holders.add(viewHolder)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // Failures are rethrown only in debuggable builds. Otherwise the
                            // holder is still stored at this position so holders stay aligned.
                            if (OneContext.isDebuggable()) {
                                throw e
                            }
                            if (viewHolder != null) {
                                if (index < holders.size) holders[index] = viewHolder else holders.add(viewHolder)
                            }
                        }
                    } else {
                        // Without a render plugin, the holder is initialised through `onCreate`
                        // before its data item is attached.
                        if (viewHolder != null) {
                            try {
                                viewHolder?.pageContext = containerItem.pageContext
                                viewHolder?.context = layoutView.context
                                viewHolder?.onCreate()
                                val data: IItem<ItemValue> = GenericItem<ItemValue>(containerItem.pageContext)
                                val sv = BasicItemValue(dataNode)
                                sv.data = dataNode.data
                                sv.value =
                                    if (viewTypeConfig.params?.isNotEmpty() == true && viewTypeConfig.params!!["bean"] is String) {
                                        JsonUtil.fromJson(
                                            dataNode.data,
                                            Class.forName(viewTypeConfig.params!!["bean"].toString())
                                        )
                                    } else {
                                        ""
                                    }
                                data.setProperty(sv)
                                data.setType(dataNode.type)
                                data.setComponent(containerItem.component)
                                data.extra.putInt("index", index)
                                viewHolder?.data = data
                                if (index < holders.size) {
                                    holders[index] = viewHolder
                                } else {
                                    holders.add(viewHolder)
                                }
                            } catch (e: Exception) {
                                // As on the plugin path, a failure is rethrown only in debuggable
                                // builds. Otherwise the holder is still stored at this position,
                                // possibly without data.
                                if (OneContext.isDebuggable()) {
                                    throw e
                                }
                                if (index < holders.size) holders[index] = viewHolder else holders.add(viewHolder)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getItemView(): View {
        return itemView
    }

    /**
     * Replacing the list changes what `refreshCuArtistTasks` looks up. Passing null turns that
     * refresh off.
     */
    fun setTComponentViewHolders(holders: MutableList<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>?) {
        this.tComponentViewHolders = holders
    }

    fun getTComponentViewHolders(): MutableList<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>? {
        return tComponentViewHolders
    }

    /**
     * Holders are reused or created before the superclass gets the list, so it receives the
     * aligned list. Swiping is turned off, so pages change only through calls such as
     * `showCurrentComponent`.
     */
    override fun onViewHoldersCreated(componentViewHolders: MutableList<VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>) {
        afterSetChildComponentDataV2(componentViewHolders)
        super.onViewHoldersCreated(componentViewHolders)
        tComponentViewHolders = componentViewHolders
        viewPager.setCanSwipe(false)
    }

    /**
     * This resets the selection and listeners and rebuilds the whole head row from `list`. It
     * highlights the first head only when there are at least two heads, then applies the style for
     * the current text mode.
     */
    fun show(
        list: List<HeadBean>,
        title: String?,
        playCondition: ExtraPlayConditionProvider?,
        actionListener: OnHeadActionListener
    ) {
        if (title.isNullOrEmpty()) {
            mTopTitle?.visibility = View.GONE
        } else {
            mTopTitle?.visibility = View.VISIBLE
            mTopTitle?.text = title
        }

        mList = list
        currentSelectedIndex = 0
        mPlayCondition = playCondition
        mActionListener = actionListener

        // The row height is the enlarged head size plus 11dp, so the scaled-up selected head is
        // not clipped.
        mLinearV?.let { linearV ->
            linearV.layoutParams.height = (HeadInTourViewHolder.computeHeadSize() * HeadInTourViewHolder.getHeadAniScaleFactor() + DisplayHelper.instance.dpToPx(
                11f
            )).toInt()

            // Clearing first keeps repeated `show` calls from stacking head views.
            linearV.removeAllViews()
            list.forEachIndexed { index, head ->
                val holder = HeadInTourViewHolder(linearV)
                // Only the first head gets a 12dp left margin. Every head gets a 9dp right margin,
                // which matches the 9dp used in the scroll target.
                val left = if (index == 0) {
                    AppEntry.screenUtil.dp2px(12f)
                } else {
                    0
                }
                (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    rightMargin = AppEntry.screenUtil.dp2px(9f)
                    leftMargin = left
                }
                holder.bind(head, index, this)
                // `showHighlight` finds each head's holder through this tag.
                holder.itemView.tag = holder
                linearV.addView(holder.itemView)
                // The exposure callback fires for every head on every `show`.
                mActionListener?.onHeadViewExpose(head, index, holder)
            }
        }

        // A single head hides the row and no head is highlighted. If head 0 is still flagged
        // selected from an earlier call, `showHighlight` returns at once without scaling it.
        if (mList != null && mList!!.size > 1) {
            mScrollView?.visibility = View.VISIBLE
            showHighlight(mList!![0], 0, false)
        } else {
            mScrollView?.visibility = View.GONE
        }

        mLayout?.setBackgroundColor(ColorResolver.getColor(context, R.color.color_bricks_primary_white))
        // The new style uses the PuHui face with 12dp corners, and the old style uses FakeBold
        // with 9dp corners.
        if (TextViewHelper2.useNewStyle()) {
            mTopTitle?.loadTMFontTypeface(TMFontTypeface.PuHui)
            mLayout?.setCornerAndStroke(DisplayUtils.dp2px(12), 0, 0)
        } else {
            mTopTitle?.loadTMFontTypeface(TMFontTypeface.FakeBold)
            mLayout?.setCornerAndStroke(DisplayUtils.dp2px(9), 0, 0)
        }
    }

    /**
     * On resume, the tasks of the child under the highlighted head are reloaded.
     */
    override fun onFragmentResume() {
        refreshCuArtistTasks()
    }

}
