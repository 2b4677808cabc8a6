/*
 * Binds a page item to a horizontal RecyclerView, using either the item's component's inner
 * adapter or the adapter of a component it builds from the item's property children. setStyle
 * reads a component config file and turns its dimension resources into bottom padding and a
 * spacing item decoration. A scroll listener records the first laid-out child's position and left
 * offset so scrollToPosition can restore them. For one client app, showCellAnim plays a guided
 * scroll on a specific remote cell: a global layout listener waits until the list is on screen and
 * smooth-scrolls toward a target position. A scroll listener then returns the list to the start,
 * and a count and flag kept through CalendarUtils2 limit how often this runs.
 */
package com.alibaba.pictures.bricks.component

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.cornerstone.APPClient
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.util.ViewUtil
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager
import com.youku.arch.v3.view.render.GenericRenderConfig
import unnamed.AppEnvironment
import unnamed.CalendarUtils2
import unnamed.DensityUtil5
import unnamed.ErrorLogger3

open class AutoScrollGenericHorizontalViewHolder(
    val view: View
) : BaseViewHolder<IItem<ItemValue>>(view) {

    /**
     * Config entry for this item's type, looked up in setStyle; when no config file path is found,
     * the entry from an earlier bind is kept.
     */
    private var componentConfig: ComponentConfigBean.ComponentBean? = null
    /**
     * Adapter that update swaps into recyclerView; taken from the item's component or from
     * fakeComponent, and may stay null when neither has an inner adapter.
     */
    var listAdapter: VBaseAdapter<IItem<ItemValue>, VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>? =
        null
    var recyclerView: RecyclerView
    /**
     * Component built in bindData when the item's component has no inner adapter; holding it keeps
     * the adapter in listAdapter tied to a live component.
     */
    var fakeComponent: GenericComponent<*>? = null
    /**
     * Pool borrowed from the page fragment's RecyclerView on the first bind that has a fragment,
     * so later binds reuse it rather than fetching it again.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Current spacing decoration; setStyle removes it before adding a new one so repeated binds do
     * not stack offsets.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Left edge in pixels of the first laid-out child, which is negative when that child is partly
     * scrolled off the left side.
     */
    private var lastOffset = 0
    /**
     * Adapter position of that child; starts at 0, so a restore before any scroll goes to the
     * start.
     */
    private var lastPosition = 0
    /**
     * 63dp converted to pixels on first use in isViewVisible; 0 means not yet computed.
     */
    var bottomH: Int = 0
    /**
     * Guided-scroll layout listener, created at most once per holder; it stays non-null after
     * removal, so later binds do not register a new one.
     */
    private var onLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Guided-scroll listener that ends the animation; created once, like onLayoutListener.
     */
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    init {
        recyclerView = view.findViewById<View>(R.id.horizontal_container) as RecyclerView
        // Records position and offset on every scroll state change, including the change to idle,
        // so the values saved reflect where scrolling settled.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    getPositionAndOffset()
                }
            }
        })
    }

    /**
     * Resolves the dimen resource whose name is params[key]; gives 0 when the key is absent, and
     * the cast to String? throws if the value is of another type.
     */
    private fun getDimenId(context: Context, params: Map<String, Any>, key: String): Int {
        return if (params.containsKey(key)) {
            ViewUtil.getIdentifier(context, params[key] as String?, "dimen")
        } else 0
    }

    /**
     * Sets up a horizontal, non-reversed layout manager with prefetch off; bindData and
     * showCellAnim cast the layout manager back to LinearLayoutManager and
     * CustomLinearLayoutManager.
     */
    override fun onCreate() {
        super.onCreate()
        recyclerView.itemAnimator =
            DefaultItemAnimator()
        val layoutManager: LinearLayoutManager =
            CustomLinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.isItemPrefetchEnabled = false
        recyclerView.layoutManager = layoutManager
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Runs only while no pool is held, so the fragment's pool is attached once and kept even
        // if the fragment later changes.
        if (recycledViewPool == null && item.pageContext.fragment != null) {
            val genericFragment = item.pageContext.fragment
            val recyclerView = genericFragment?.recyclerView
            recycledViewPool = recyclerView?.recycledViewPool
            this.recyclerView.setRecycledViewPool(recycledViewPool)
        }
        // Styling runs before the adapter is chosen, so the decoration is in place before update
        // swaps the adapter in.
        setStyle(item)
        // When the component already has an inner adapter, it is pointed at the current activity
        // and swapped in immediately through update.
        if (item.component.adapter?.innerAdapter != null) {
            val activity = item.component.pageContext.activity
            if (activity != null) {
                item.component.adapter?.innerAdapter?.setContext(activity)
            }
            listAdapter = item.component.adapter?.innerAdapter
            update()
        } else {
            // Otherwise a component is built through the module's factory from the item's page
            // context, type and property; a null result leaves listAdapter unchanged.
            val component =
                item.component.module.componentFactory?.create(
                    Config(
                        item.pageContext,
                        item.type,
                        item.property
                    )
                ) as GenericComponent<ComponentValue>?
            if (component != null) {
                fakeComponent = component
                component.initProperties(item.property)
                val children = component.property.children
                if (children != null) {
                    children.forEachIndexed { index, child ->
                        try {
                            val childItem =
                                component.createItem(
                                    Config(
                                        component.pageContext,
                                        child.type,
                                        child
                                    )
                                )
                            if (childItem != null) {
                                // Each child is appended after the ones already added. A child that throws is
                                // rethrown in debuggable builds and skipped otherwise.
                                component.childItems.add(childItem)
                                // The index is the child's slot in childItems, not in children: if
                                // the second of three children throws, the first and third get
                                // indices 0 and 1.
                                childItem.index = component.childItems.size - 1
                                childItem.onAdd()
                                component.childIndexUpdater.onChildAdded(component)
                            }
                        } catch (e: Exception) {
                            if (OneContext.isDebuggable()) {
                                throw RuntimeException(e)
                            }
                        }
                    }
                }
                // The built component is attached to the item's module only after its children
                // exist; this branch does not call update, so the adapter is swapped in later, for
                // example on an onViewSelected message.
                component.setModule(item.component.module)
                val activity = item.component.pageContext.activity
                if (activity != null) {
                    component.adapter?.innerAdapter?.setContext(activity)
                }
                listAdapter = component.adapter?.innerAdapter
            }
        }
        // Positions come from the current layout and are NO_POSITION (-1) when nothing is laid out
        // yet; they are passed to showCellAnim only for logging.
        val firstVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val dataSource = pageContext.bundle?.getString("datasource")

        val title = (item.component as GenericComponent<ComponentValue>).node.data?.getString("title")

        // Only the DM client runs the guided scroll; other clients skip it.
        when (AppEnvironment.INSTANCE.appClientName) {
            APPClient.DM.clientName -> {
                showCellAnim(
                    title,
                    dataSource,
                    item,
                    firstVisibleItemPosition,
                    lastVisibleItemPosition
                )
            }
        }
    }

    /**
     * True only when the view's visible rectangle, clipped to the display, covers at least the
     * view's full area, meaning the view is entirely on screen. Example: a 100x50 view with 40 px
     * cut off shows 60x50 = 3000 < 5000, so it returns false. Zero-size and null views return
     * false.
     */
    @Throws(Throwable::class)
    fun isViewExposed(view: View?): Boolean {
        if (view != null) {
            if (view.width == 0 || view.height == 0) {
                return false
            }
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect)) {
                val displayMetrics = view.resources.displayMetrics
                rect.intersect(
                    0, 0,
                    com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics),
                    com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(displayMetrics)
                )
                return (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(rect)
                        * com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(rect)) >= (view.width
                        * view.height)
            }
        }
        return false
    }

    /**
     * Uses the view's top y on screen: true when that top is below 0 and the view plus a 63dp
     * bottom band fits above the screen height. Example: screen 2000 px, view 600 px, band 189 px
     * at density 3, so y must lie strictly between 0 and 1211.
     */
    fun isViewVisible(view: View): Boolean {

        // Bottom inset of 63dp, computed once
        if (bottomH == 0) {
            bottomH = DensityUtil5.dpToPx(view.context, 63f)
        }

        // 获取View的可见范围
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewWidth: Int =
            com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(Resources.getSystem().getDisplayMetrics())
        val viewHeight: Int =
            com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(Resources.getSystem().getDisplayMetrics())
        val h = view.height
        return viewY > 0 && viewY < (viewHeight - h - bottomH) && view.width > 0 && view.height > 0
    }

    /**
     * swapAdapter with true drops and recycles the current item views; the render callback reports
     * the holder view's size after every swap.
     */
    open fun update() {
        if (listAdapter != null) {
            recyclerView.swapAdapter(listAdapter, true)
            if (onRenderListener != null) {
                onRenderListener!!.onRenderSuccess(null, view, view.getWidth(), view.height)
            }
        }
    }

    /**
     * Being selected again re-swaps the adapter so the list reflects current data; the message is
     * still passed on to the base class.
     */
    override fun onMessage(type: String, data: Map<String, Any>?): Boolean {
        when (type) {
            "onViewSelected" -> {
                val selected = data?.get("selected") as? Boolean
                if (selected == true) {
                    update()
                }
            }
            else -> {
            }
        }
        return super.onMessage(type, data)
    }

    /**
     * Restores the saved first child and its left offset, so a child saved at -40 reappears 40 px
     * cut off on the left.
     */
    open fun scrollToPosition() {
        if (recyclerView.layoutManager != null && lastPosition >= 0) {
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager =
                if (layoutManager is LinearLayoutManager) layoutManager else null
            linearLayoutManager?.scrollToPositionWithOffset(lastPosition, lastOffset)
        }
    }

    /**
     * getChildAt(0) is the leftmost laid-out child, which can be partly off screen; with no
     * children the saved values are left unchanged.
     */
    private fun getPositionAndOffset() {

        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val topView = linearLayoutManager.getChildAt(0)

        // 得到对应的view
        if (topView != null) {

            // 获得view当前的偏移
            lastOffset = topView.left
            // 获得当前view的位置
            lastPosition = linearLayoutManager.getPosition(topView)
        }
    }

    /**
     * Guided scroll runs only for a remote data source, the one named title, and an idle list;
     * otherwise it only logs.
     */
    private fun showCellAnim(
        title: String?,
        source: String?,
        item: IItem<ItemValue>,
        firstOne: Int,
        lastOne: Int
    ) {
        if (source == "remote" && "必看演出" == title && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.e(
                "firstVisiosition",
                "$title   return recyclerView.scrollState else: " + recyclerView.scrollState.toString() + " "
            )
            // Default target position, clamped later to the last child index.
            var targetPos = 6

            // Stored count of guided scrolls played; once it exceeds 3, nothing further is set up.
            val totalCount = CalendarUtils2.getInt(HOME_SHOW_GUIDE_COUNT)
            Log.e(
                "firstVisiosition",
                " $title totalCount $totalCount ".toString()
            )
            if (totalCount > 3) {
                return
            }
            // Once the flag is set, any layout listener left by an earlier bind is detached and
            // the method returns.
            var showOnce: Boolean = CalendarUtils2.getBoolean(HOME_SHOW_GUIDE_SWITCH_ONCE, false)
            Log.e(
                "firstVisiosition",
                " $title showOnce $showOnce ".toString()
            )
            if (showOnce) {
                if (onLayoutListener != null) {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                        onLayoutListener!!
                    )
                }
                return
            }
            // Listeners are set up only the first time for this holder; later binds with the same
            // conditions add nothing.
            if (onLayoutListener == null) {
                Log.e(
                    "firstVisiosition",
                    "$title   source : $source , "
                )
                // Runs on every layout pass of the list until removed; it plays the scroll only on
                // a pass where the list is fully placed within the visible band.
                onLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    isViewVisible(recyclerView)
                    //当View发生变化时会调用这里
                    // 获得当前模块的子组件
                    val children = (item.component as GenericComponent<ComponentValue>).node.children
                    if (children != null) {
                        val size = children.size
                        if (targetPos >= size) {
                            Log.e(
                                "firstVisiosition",
                                "$title   source : $source , targetPos --- : $targetPos "
                            )
                            // Example: with 4 children, a target of 6 becomes 3, so the scroll
                            // stops at the last child.
                            targetPos = size - 1
                        }
                    }
                    val isexposed = isViewVisible(recyclerView)
                    if (isexposed) {

                        Log.e(
                            "firstVisiosition",
                            "$title   source : $source , isexposed $isexposed , move ----- first : $firstOne , last: $lastOne"
                        )

                        // showOnce is the captured local, so after the first play, later layout
                        // passes take this branch and detach the listener.
                        if (showOnce) {
                            ErrorLogger3.logError(
                                title,
                                "  firstInit return   ", "firstVisiosition"
                            )
                            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                                onLayoutListener
                            )
                        } else {
                            // The flag and count are written before scrolling starts, so an
                            // interrupted animation still counts as shown; each play raises the
                            // stored count by 1.
                            showOnce = true
                            ErrorLogger3.logError(
                                title,
                                "  firstInit move   ", "firstVisiosition"
                            )
                            CalendarUtils2.putBoolean(HOME_SHOW_GUIDE_SWITCH_ONCE, showOnce)
                            CalendarUtils2.putInt(
                                HOME_SHOW_GUIDE_COUNT,
                                totalCount + 1
                            )
                            (recyclerView.layoutManager as CustomLinearLayoutManager).smoothScrollToPosition(
                                recyclerView,
                                RecyclerView.State(),
                                targetPos
                            )
                        }
                    }
                }
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(onLayoutListener)
                // Once the last visible position reaches the target, it waits 400 ms, stops the
                // scroll and scrolls back to position 0 at speed 120f. It also removes itself and
                // the layout listener, so the sequence runs once.
                if (onScrollListener == null) {
                    onScrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            if (lastVisibleItemPosition >= targetPos) {
                                Log.e(
                                    "firstVisiosition",
                                    " $title onScrolled lastVisibleItemPosition : " + lastVisibleItemPosition + " , stop "
                                )
                                recyclerView.postDelayed({
                                    recyclerView.stopScroll()
                                    Log.e(
                                        "firstVisiosition",
                                        " $title postDelayed stopScroll "
                                    )
                                    (recyclerView.layoutManager as CustomLinearLayoutManager).smoothScrollToPositionWithSpeed(
                                        recyclerView,
                                        0, 120f
                                    )
                                }, 400)
                                recyclerView.removeOnScrollListener(this)
                                recyclerView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(onLayoutListener)
                            }
                        }
                    }
                }
                // Added inside the branch that creates onLayoutListener, so the scroll listener is
                // registered once per holder.
                recyclerView.addOnScrollListener(onScrollListener!!)
            }
        } else {
            Log.e(
                "firstVisiosition",
                "$title   return recyclerView.scrollState if: " + recyclerView.scrollState.toString() + " "
            )
        }
    }

    /**
     * Looks up this item's type in the file named by the component_config_file path; types above
     * 32768 use their upper 16 bits as the key, so 0x20005 (131077) looks up 2.
     */
    fun setStyle(item: IItem<ItemValue>) {
        val configManager = item.pageContext.configManager
        var file: String? = null
        if (configManager != null) {
            file = configManager.getPathConfig("component_config_file")
        }
        if (file != null) {
            val packages = ComponentConfigManager.getInstance()
                .getComponentConfigs(context, file)
            componentConfig = packages?.get(
                if (item.type > 32768)
                    item.type shr 16 else item.type
            )
        }
        // Nothing changes unless a gap dimen resolves; without one, margins are ignored and any
        // earlier decoration stays in place.
        if (componentConfig != null && componentConfig!!.layout != null && componentConfig!!.layout.params != null) {
            val layoutParams = componentConfig!!.layout.params
            val gapid = getDimenId(context, layoutParams, "gap")
            if (gapid != 0) {
                val gap = context.resources.getDimensionPixelSize(gapid)
                val listMarginLeftId = getDimenId(context, layoutParams, "listMarginLeft")
                val listMarginLeft =
                    if (listMarginLeftId != 0) context.resources.getDimensionPixelSize(
                        listMarginLeftId
                    ) else 0
                val listMarginRightId = getDimenId(context, layoutParams, "listMarginRight")
                val listMarginRight =
                    if (listMarginRightId != 0) context.resources.getDimensionPixelSize(
                        listMarginRightId
                    ) else 0
                val listMarginBottomId = getDimenId(context, layoutParams, "listMarginBottom")
                if (listMarginBottomId != 0) {
                    val listMarginBottom =
                        context.resources.getDimensionPixelSize(listMarginBottomId)
                    // Bottom margin is applied as bottom padding on the holder view, keeping its
                    // other paddings.
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        listMarginBottom
                    )
                }
                val rec = recyclerView
                if (itemDecoration != null) {
                    rec.removeItemDecoration(itemDecoration!!)
                }
                itemDecoration = HorizontalViewItemDecoration(gap, listMarginLeft, listMarginRight)
                rec.addItemDecoration((itemDecoration)!!)
            }
        }
    }

    /**
     * Sets horizontal spacing: the first item gets leftMargin (or gap if 0) on its left; the last
     * gets rightMargin (or gap if 0) on its right; all others get gap/2 on their right. Example:
     * gap 20, no margins, 3 items gives lefts 20/0/0 and rights 10/10/20. A single item gets both
     * edges.
     */
    inner class HorizontalViewItemDecoration(
        gap: Int,
        leftMargin: Int,
        rightMargin: Int
    ) :
        RecyclerView.ItemDecoration() {
        private val gap: Int
        private val leftMargin: Int
        private val rightMargin: Int
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            // Without an attached adapter, no offsets are set.
            val adapter = parent.adapter ?: return
            if (itemPosition == 0) {
                if (leftMargin != 0) {
                    outRect.left = leftMargin
                } else {
                    outRect.left = gap
                }
            }
            if (itemPosition == adapter.itemCount - 1) {
                if (rightMargin != 0) {
                    outRect.right = rightMargin
                } else {
                    outRect.right = gap
                }
            } else {
                outRect.right = gap / 2
            }
        }

        init {
            this.gap = gap
            this.leftMargin = leftMargin
            this.rightMargin = rightMargin
        }
    }

    /**
     * Keys passed to CalendarUtils2 for the guided-scroll count and the shown flag.
     */
    companion object {

        const val HOME_SHOW_GUIDE_COUNT = "HOME_SHOW_GUIDE_COUNT"
        const val HOME_SHOW_GUIDE_SWITCH_ONCE = "HOME_SHOW_GUIDE_SWITCH_ONCE"
    }
}
