/*
 * Shows one scenic tab as a vertical stack: a fixed-height header title, a list of items and a
 * "more" footer, over a white rounded panel painted below the header. bind stores the tab and page
 * context, fills the title and items, then checkMoreViewStatus sets the footer's visibility and
 * label. Tapping the footer either collapses or expands the local items or fetches the tab's data
 * from the server and calls bind again. After either path, listener is told so the outer layout
 * can react to the height change.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicUT

import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.tradecore.R
import com.velnotor.onearch.adapter.request.RemoteDataSource
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.youku.arch.v3.core.PageContext
import com.youku.arch.v3.data.DataLoadCallback
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.util.DisplayUtils

import unnamed.DensityUtil3
import unnamed.IntPair2
import unnamed.MecRequestFactory
import unnamed.ScenicTabParser

class ScenicItemsGroupLayoutSpec @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Gets requestForceLayout after a local toggle or after a successful server rebind; when null,
     * nobody is notified.
     */
    var listener: ForceLayoutListener? = null
        set(value) {
            field = value
        }
        get() = field


    private val firstTitleTv: TextView
    private val itemsLayout: ScenicItemsLinearLayoutV2
    private val moreView: View
    /**
     * Set by bind; the click handler, changeThirdTab and checkMoreViewStatus skip their work while
     * it is null.
     */
    private var curTab: ScenicTabV2? = null

    /**
     * Taken from curTab in bind; its size decides footer visibility, the footer label and whether
     * doExpandOrNot can toggle.
     */
    private var contentList: List<ScenicItem>? = null


    @JvmField
    var pageContext: PageContext? = null
    /**
     * Cached panel outline, rebuilt in onDraw when the size changes; stays null while the view is
     * too small for the panel.
     */
    private var mBgPath: Path? = null
    private val topTab = DensityUtil3.dip2px(getContext(), 36.5f).toFloat()
    private val headerHeight = DisplayUtils.dp2px(38)
    private val bgRadius = DensityUtil3.dip2px(context, 9f).toFloat()
    private val borderWidth = DensityUtil3.dip2px(context, 3f).toFloat()
    /**
     * Last drawn width and height; starting at -1 forces the first onDraw to build the path.
     */
    private val viewSize = IntPair2(-1, -1)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        orientation = LinearLayout.VERTICAL
        // A ViewGroup skips onDraw by default, so without this the white panel would never be
        // painted.
        setWillNotDraw(false)
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_scenic_spec_title, this, false) as FrameLayout
        // The header height is also the top offset of the panel drawn in onDraw, so the panel
        // starts below the title.
        addView(headerView, LayoutParams(LayoutParams.MATCH_PARENT, headerHeight))
        firstTitleTv = headerView.findViewById(R.id.scenic_spec_title)
        itemsLayout = ScenicItemsLinearLayoutV2(getContext())
        itemsLayout.orientation = VERTICAL
        addView(itemsLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        moreView = LayoutInflater.from(context)
            .inflate(R.layout.bricks_component_vertical_tab_check_more, this, false)
        addView(moreView)
        // Hidden until bind runs checkMoreViewStatus.
        moreView.visibility = View.GONE
        // Toggles the local items when there are several, otherwise loads the next tab from the server
        moreView.setOnClickListener {
            curTab?.let {
                ScenicUT.clickMoreViewSpec(it.firstLevel?.name, null, null)
            }
            curTab?.contentList?.let {
                // With two or more items the tap toggles locally. With exactly one item it fetches
                // from the server. With an empty or null list it does nothing.
                if (it.size > 1) {
                    doExpandOrNot()
                    listener?.requestForceLayout()
                } else {
                    changeThirdTab()
                }
            }
        }
    }

    /**
     * Builds a GET request keyed by the tab's first-level id, injects common parameters and runs
     * it on the loader thread. The response is handled on the UI thread, where the captured tab is
     * filled from it and bound again.
     */
    private fun changeThirdTab() {
        val params: MutableMap<String, Any> = LinkedHashMap()
        val headers: MutableMap<String, String> = LinkedHashMap()
        headers["patternName"] = "tourist"
        headers["patternVersion"] = "2.0"
        curTab?.let {
            params["firstLabelId"] = it.firstLevel.id
            // venueId is sent only when the page bundle holds one.
            pageContext?.bundle?.getString("venueId")?.let { params["venueId"] = it }
            val request = MecRequestFactory.buildGetRequest(
                context, 2L,
                params, headers, curTab?.moduleId, curTab?.componentId
            )
            RequestParamsInjector.getInstance().inject(request, LinkedHashMap())
            pageContext?.runOnLoaderThread { RemoteDataSource.getInstance().get(request, object : DataLoadCallback{
                override fun onResponse(response: IResponse) {
                    pageContext?.runOnUIThread {
                        try {
                            if (response.isSuccess) {
                                ScenicTabParser.fillScenicTab(it, response)
                                bind(it, pageContext)
                                // Posted so the listener runs after the rebind's view changes have
                                // been queued.
                                post { listener?.requestForceLayout() }
                            } else {
                                BricksToastUtil.showToast("小二很忙，系统很累，稍后再试吧")
                            }
                        } catch (e: Throwable) {
                            BricksToastUtil.showToast("小二很忙，系统很累，稍后再试吧")
                        }
                    }
                }

                override fun onFilter(response: IResponse) {
                }

            }) }

        }
    }

    /**
     * The footer shows when the server reports more data or there are at least two local items.
     * Example: three items give a visible footer in its expanded style, because bind shows all
     * items. One item with hasMoreData gives a visible footer with the down-arrow label.
     */
    private fun checkMoreViewStatus() {
        curTab?.let {
            val fullCount = contentList?.size ?: 0
            val flag = hasMore(it) || fullCount > 1
            moreView.visibility = if (flag) {
                View.VISIBLE
            } else {
                View.GONE
            }
            moreViewStyleUpdate(moreView, fullCount > FIRST_SHOW_COUNT)
        }
    }


    /**
     * Treats a child count above FIRST_SHOW_COUNT as expanded and collapses it; otherwise it
     * expands. Lists of FIRST_SHOW_COUNT or fewer items are left untouched.
     */
    private fun doExpandOrNot() {
        val fullCount = contentList?.size ?: 0
        if (fullCount <= FIRST_SHOW_COUNT) {
            return
        }
        if (itemsLayout.childCount > FIRST_SHOW_COUNT) {
            itemsLayout.expand(false, FIRST_SHOW_COUNT)
            moreViewStyleUpdate(moreView, false)
        } else {
            itemsLayout.expand(true, FIRST_SHOW_COUNT)
            moreViewStyleUpdate(moreView, true)
        }
    }


    /**
     * A missing firstLevel counts as no more data.
     */
    private fun hasMore(v: ScenicTabV2): Boolean {
        return v.firstLevel?.hasMoreData ?: false
    }


    /**
     * Stores the expanded flag in the view's tag. Exposure is reported only while the footer is
     * visible, and checkMoreViewStatus sets visibility before calling this.
     */
    private fun moreViewStyleUpdate(view: View?, expanded: Boolean) {
        view?.tag = expanded
        val titleTv = view?.findViewById<TextView>(R.id.id_scenic_vertical_check_more_tv)
        val arrowTv = view?.findViewById<TextView>(R.id.id_scenic_vertical_check_more_arrow)
        if (expanded) {
            titleTv?.text = "收起"
            arrowTv?.text = context.getString(R.string.iconfont_xiangshangjiantou_)
        } else {
            titleTv?.text = "查看更多"
            arrowTv?.text = context.getString(R.string.iconfont_xiangxiajiantou_)
        }
        if (view != null && view.visibility == View.VISIBLE) {
            curTab?.let {
                ScenicUT.exposeMoreViewSpec(view, it.firstLevel?.name, null, null)
            }
        }

    }

    /**
     * A null tab is still stored, but the title and items keep their old content.
     * curTab.contentList must be non-null. Passing the full size binds every item, so the list
     * starts expanded.
     */
    fun bind(curTab: ScenicTabV2?, pageContext: PageContext?) {
        this.curTab = curTab
        this.pageContext = pageContext
        curTab ?: return
        firstTitleTv.text = curTab.firstLevel?.subTitle ?: ""
        contentList = curTab.contentList
        itemsLayout.bind(curTab, true, true, contentList!!.size, pageContext)
        checkMoreViewStatus()
        this.setBackgroundResource(R.drawable.bg_scenic_group)
    }

    /**
     * The panel is inset by borderWidth on every side and its top is shifted down by headerHeight.
     * It is built only when the width is at least four radii and the height is at least four radii
     * plus topTab; with a 9dp radius, the view needs a width of at least 36dp. Exceptions are
     * printed and drawing goes on.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        try {
            val width = width
            val height = height
            if (viewSize.first != width || viewSize.second != height || mBgPath == null) {
                mBgPath = if (width >= bgRadius * 4 && height >= bgRadius * 4 + topTab) {
                    val path = Path()
                    val rectF = RectF(
                        0f + borderWidth,
                        0f + borderWidth + headerHeight,
                        width - borderWidth,
                        height - borderWidth
                    )
                    path.addRoundRect(rectF, bgRadius, bgRadius, Path.Direction.CCW)
                    path
                } else {
                    null
                }
            }
            mBgPath?.let {
                canvas?.drawPath(it, paint)
            }
            // Recorded after drawing so that later frames at the same size reuse the cached path.
            viewSize.first = width
            viewSize.second = height
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * The number of items shown when collapsed, and the count a list must exceed before it can
         * toggle.
         */
        const val FIRST_SHOW_COUNT = 1
    }


}
