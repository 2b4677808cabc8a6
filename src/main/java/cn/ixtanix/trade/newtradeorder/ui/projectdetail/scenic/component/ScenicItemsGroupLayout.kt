/*
 * Builds a vertical card with a title row, a dashed divider, a list of scenic items and a "more"
 * toggle row, all painted over a white rounded background that has a half-circle notch cut into
 * each side edge. bind() applies a ScenicTab: it picks the one-tab or multi-tab style, fills the
 * list, shows the toggle only when there are more than FIRST_SHOW_COUNT items, and restores the
 * expand state saved on the tab. Clicking the toggle reports the click, flips expansion and then
 * asks listener for a forced layout. onDraw rebuilds the cached background path only when the size
 * or style changes.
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
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicUtil

import com.alibaba.pictures.tradecore.R

import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.IntPair
import unnamed.ViewUtil

/**
 * 组件化扩展：[ScenicItemsLinearLayout]+fix title,固定头部过度区域
 */
class ScenicItemsGroupLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Radius of the two side notches; the other dp values set the rounded-rect corner radius and,
     * for each style, the notch top offset.
     */
    private val cropRadius = DensityUtil.dp2px(context, 4.5f).toFloat()
    private val bgRadius = DensityUtil.dp2px(context, 9f).toFloat()
    private val topOneTab = DensityUtil.dp2px(context, 38.5f).toFloat()
    private val topMultiTab = DensityUtil.dp2px(context, 35.5f).toFloat()
    /**
     * Width and height at the last draw; onDraw compares against these to decide whether mBgPath
     * is stale.
     */
    private val viewSize = IntPair(-1, -1)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val titleTv: TextView
    private val itemsLayout: ScenicItemsLinearLayout
    private val moreView: View
    /**
     * Cached background outline; null means it must be rebuilt, or that the view is too small to
     * draw it.
     */
    private var mBgPath: Path? = null

    private var isOneTabStyle = false
    private var curTab: ScenicTab? = null
    private var contentList: List<ScenicItem>? = null

    /**
     * The order of the addView calls fixes the vertical order of rows: title, divider, items, then
     * the toggle last.
     */
    init {
        orientation = VERTICAL
        setWillNotDraw(false)

        titleTv = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            gravity = Gravity.CENTER_VERTICAL
            addView(this)
        }

        View(context).apply {
            val height = DensityUtil.dp2px(context, 2f)
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, height)
            val margin = DensityUtil.dp2px(context, 12f)
            lp.leftMargin = margin
            lp.rightMargin = margin
            layoutParams = lp
            setBackgroundResource(R.drawable.bg_component_scenic_dash_line)
            addView(this)
        }

        itemsLayout = ScenicItemsLinearLayout(getContext()).apply {
            orientation = VERTICAL
            this@ScenicItemsGroupLayout.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        moreView = LayoutInflater.from(context).inflate(R.layout.bricks_component_vertical_tab_check_more, this, false).apply {
            addView(this)
            visibility = View.GONE
            setOnClickListener {
                val moreTextView = findViewById<TextView>(R.id.id_scenic_vertical_check_more_tv)
                val moreViewText = moreTextView?.text?.toString() ?: ""
                // The first item's type picks the code passed to ScenicUtil: 1 for scenic items,
                // otherwise 2.
                val firstItem = CollectionUtils.getItem(curTab?.contentList, 0) as ScenicItem?
                ScenicUtil.clickMoreView(if (firstItem?.isScenicType() ?: false) 1 else 2, moreViewText)

                // Expansion must run first so that the forced layout sees the new child count.
                doExpandOrNot()
                listener?.requestForceLayout()
            }
        }

        // isOneTabStyle is already false here, so this call only applies the multi-tab sizes and
        // text style and does not invalidate.
        toOneTabStyle(false)
    }

    /**
     * Uses a child count above FIRST_SHOW_COUNT as the sign that the list is expanded. For
     * example, 5 items with 3 children shown leads to expansion, and the choice is stored on the
     * tab. Lists of 3 or fewer are left unchanged.
     */
    private fun doExpandOrNot() {
        if (contentList?.size ?: 0 > FIRST_SHOW_COUNT) {
            if (itemsLayout.childCount > FIRST_SHOW_COUNT) {
                curTab?.expandStateSaved = false
                itemsLayout.expand(false)
                moreViewStyleUpdate(moreView, false)
            } else {
                curTab?.expandStateSaved = true
                itemsLayout.expand(true)
                moreViewStyleUpdate(moreView, true)
            }
        }
    }

    /**
     * Stores the state in the view's tag and swaps the label and arrow glyph. An exposure is
     * reported only while the row is visible.
     */
    private fun moreViewStyleUpdate(view: View?, expandNow: Boolean) {
        view?.tag = expandNow
        val textView = view?.findViewById<TextView>(R.id.id_scenic_vertical_check_more_tv)
        val imageView = view?.findViewById<TextView>(R.id.id_scenic_vertical_check_more_arrow)
        if (expandNow) {
            textView?.text = "收起"
            imageView?.text = context.getString(R.string.iconfont_xiangshangjiantou_)
        } else {
            textView?.text = "查看更多"
            imageView?.text = context.getString(R.string.iconfont_xiangxiajiantou_)
        }

        if (view != null && view.visibility == View.VISIBLE) {
            val moreViewText = textView?.text?.toString() ?: ""
            val firstItem = CollectionUtils.getItem(curTab?.contentList, 0) as ScenicItem?
            ScenicUtil.exposeMoreView(view, if (firstItem?.isScenicType() ?: false) 1 else 2, moreViewText)
        }
    }

    /**
     * One-tab style uses a 16dp bold title with 9dp top padding, a 43dp title row and a 48dp
     * toggle row. Multi-tab style uses a 12dp title, a 40dp title row and a 36dp toggle row.
     */
    private fun toOneTabStyle(to: Boolean) {
        val sizeMatchParent = LinearLayout.LayoutParams.MATCH_PARENT
        val spaceStart = DensityUtil.dp2px(context, 12f)
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (to) 16f else 12f)
        titleTv.setTextColor(Color.parseColor(if (to) "#2E333E" else "#E669717C"))
        if (to) {
            titleTv.paint.isFakeBoldText = true
            titleTv.setPadding(spaceStart, DensityUtil.dp2px(context, 9f), 0, 0)
        } else {
            titleTv.paint.isFakeBoldText = false
            titleTv.setPadding(spaceStart, 0, 0, 0)
        }
        ViewUtil.setSize(
            titleTv,
            sizeMatchParent,
            DensityUtil.dp2px(context, if (to) 43f else 40f)
        )

        ViewUtil.setSize(
            moreView,
            sizeMatchParent,
            DensityUtil.dp2px(context, if (to) 48f else 36f)
        )
        // The path is reset only when the style actually flips, because the notch height depends
        // on it.
        if (isOneTabStyle != to) {
            isOneTabStyle = to
            mBgPath = null // 对mBgPath进行重置，重建
            invalidate()
        }
    }

    fun bind(scenicTab: ScenicTab?) {
        curTab = scenicTab
        // A null tab clears curTab but leaves the previously bound views on screen.
        curTab ?: return

        // A tabTotal of 0 or 1 both select the one-tab style.
        toOneTabStyle(scenicTab!!.tabTotal <= 1)

        titleTv.text = curTab!!.tabName

        contentList = curTab!!.contentList

        val listSize = contentList?.size ?: 0
        //默认只出现3个元素
        itemsLayout.bind(scenicTab)

        //最多3个，就没有更多
        moreView.visibility = if (listSize > FIRST_SHOW_COUNT) VISIBLE else GONE

        //恢复在当前tab下状态
        val isExpand = scenicTab.expandStateSaved && listSize > FIRST_SHOW_COUNT
        // A saved expanded state only counts when there are more than 3 items. With
        // expandStateSaved true and 2 items, the row shows the collapsed label.
        moreViewStyleUpdate(moreView, isExpand)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Any exception while building or drawing the path is printed and that frame's background
        // is skipped.
        try {
            val w = width
            val h = height
            if (viewSize.first != w || viewSize.second != h || mBgPath == null) {
                // The size check always uses topMultiTab: at least 36dp wide (4 × 9) and 71.5dp
                // tall (36 + 35.5), whatever the style.
                if (w.toFloat() < 4 * bgRadius || h.toFloat() < 4 * bgRadius + topMultiTab) {
                    mBgPath = null
                } else {
                    val path = Path()

                    //画基础路径
                    val roundRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
                    path.addRoundRect(roundRect, bgRadius, bgRadius, Path.Direction.CCW)

                    //裁剪掉tab上面两个小半圆
                    val cropHeight = if (isOneTabStyle) topOneTab else topMultiTab
                    // The oval is centred on the left edge at cropHeight + cropRadius, so half of
                    // it lies outside the view and subtracting it cuts a half-circle. One-tab
                    // style gives 38.5 + 4.5 = 43dp and multi-tab gives 35.5 + 4.5 = 40dp, each
                    // equal to that style's title row height.
                    val leftPath = Path().apply {
                        val ovalRect = RectF(
                            -cropRadius, cropHeight,
                            cropRadius, cropHeight + 2 * cropRadius
                        )
                        addOval(ovalRect, Path.Direction.CCW)
                    }

                    val rightPath = Path().apply {
                        val ovalRect = RectF(
                            w - cropRadius, cropHeight,
                            w + cropRadius, cropHeight + 2 * cropRadius
                        )
                        addOval(ovalRect, Path.Direction.CCW)
                    }
                    path.op(leftPath, Path.Op.DIFFERENCE)
                    path.op(rightPath, Path.Op.DIFFERENCE)
                    mBgPath = path
                }
            }

            mBgPath?.let { canvas?.drawPath(it, paint) }

            // The size is recorded even when the path stayed null; the null check still forces
            // another attempt on the next draw.
            viewSize.first = w
            viewSize.second = h

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives a forced-layout request after the toggle changes the list height.
     */
    var listener: ForceLayoutListener? = null

    companion object {
        /**
         * Number of items visible before the toggle appears; longer lists hide the rest until
         * expanded.
         */
        const val FIRST_SHOW_COUNT = 3
    }

}
