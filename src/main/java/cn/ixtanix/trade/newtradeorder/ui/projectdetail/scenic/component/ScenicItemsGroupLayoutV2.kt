/*
 * Renders one group of scenic items on a white rounded card: an optional first title, a second
 * title, a row of third-level tabs, a divider, the item list and a "more" button. bind fills these
 * views from a ScenicTabV2. Selecting a third-level tab, or tapping "more" when the tab holds at
 * most FIRST_SHOW_COUNT items, calls changeThirdTab. That method requests data on the page's
 * loader thread, refills the same tab on the UI thread and calls bind again. curTab, contentList
 * and currentThirdLevelPosition are shared by binding, the request and the button, and onDraw
 * caches the card path until the size or the style changes.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicLevel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ThirdLevel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicUT
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.tradecore.R
import com.velnotor.onearch.adapter.request.RemoteDataSource
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.youku.arch.v3.core.PageContext
import com.youku.arch.v3.data.DataLoadCallback
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.util.DisplayUtils
import unnamed.DensityUtil
import unnamed.IntPair
import unnamed.LocationPermissionHelper
import unnamed.MecRequestFactory
import unnamed.ScenicTabParser

class ScenicItemsGroupLayoutV2 @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The tab bound last; it stays null until bind receives one, and the click and request
     * handlers do nothing while it is null.
     */
    private var curTab: ScenicTabV2? = null
    private var isSpec = false
    private var isNew = false

    /**
     * Fixed height of the first title row; onDraw also starts the card this far down when that
     * title is shown.
     */
    private val firstTitleHeight = DensityUtil.dip2px(context, 35f)

    /**
     * Radius of the two notches that onDraw cuts into the card's side edges at the divider's top.
     */
    private val cropRadius = DensityUtil.dip2px(context, 4.5f).toFloat()

    /**
     * Corner radius of the card; together with topTab it also sets the smallest size at which
     * onDraw builds a path.
     */
    private val bgRadius = DensityUtil.dip2px(context, 9f).toFloat()

    /**
     * Used only in onDraw's height threshold.
     */
    private val topTab = DensityUtil.dip2px(context, 36.5f).toFloat()

    /**
     * Width and height recorded at the last draw; both start at -1, so they never match a real
     * size.
     */
    private val viewSize = IntPair(-1, -1)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * Cached card outline; null means it is rebuilt on the next draw, which also happens while the
     * view is too small for a card.
     */
    private var mBgPath: Path? = null

    var pageContext: PageContext? = null

    /**
     * Asked to relayout after a local expand or collapse, and after a response has been bound.
     */
    var listener: ForceLayoutListener? = null

    /**
     * Items from the last bind; their count decides whether "more" toggles locally or sends a
     * request.
     */
    private var contentList: List<ScenicItem>? = null

    /**
     * Index of the selected third-level tab, set from the select flags in bind and by tab clicks;
     * readers check it against the list size or use getOrNull.
     */
    private var currentThirdLevelPosition = 0

    private val firstTitleTv: TextView

    private val secondTitleTv: TextView

    private val thirdTab: ScenicTabLayout

    private val dividerLine: View

    private val itemsLayout: ScenicItemsLinearLayoutV2

    private val moreView: View

    /**
     * Children are added in a fixed vertical order; onDraw reads dividerLine.top, so the divider's
     * place among them shapes the card's notches.
     */
    init {
        orientation = LinearLayout.VERTICAL
        // A LinearLayout skips onDraw by default, so this call is needed for the card background
        // to be painted.
        setWillNotDraw(false)

        firstTitleTv = TextView(context).apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setGravity(Gravity.CENTER_VERTICAL)
        }
        // -1 is MATCH_PARENT, so the title spans the full width at a fixed height.
        addView(firstTitleTv, LinearLayout.LayoutParams(-1, firstTitleHeight))

        secondTitleTv = (LayoutInflater.from(context).inflate(R.layout.layout_scenic_second_title, this, false) as TextView).apply {
            setPadding(0, DisplayUtils.dp2px(9), 0, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            this.paint.isFakeBoldText = true
            setGravity(Gravity.CENTER_VERTICAL)
        }
        addView(secondTitleTv)

        val thirdTabContainer = LayoutInflater.from(context).inflate(R.layout.layout_scenic_filter_tab, this, false)
        addView(thirdTabContainer)
        thirdTab = thirdTabContainer.findViewById<ScenicTabLayout>(R.id.third_tab).apply {
            setOnScenicTabSelectedListener(object : ScenicTabLayout.OnScenicTabSelectedListener {
                override fun onScenicTabSelected(position: Int) {
                    // The position is stored before the request, so changeThirdTab sends the newly
                    // clicked tab's id; passing false adds pageSize 3.
                    currentThirdLevelPosition = position
                    changeThirdTab(false)
                }

            })
        }

        dividerLine = View(context).apply {
            val lineHeight = DensityUtil.dip2px(context, 1f)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight).also {
                it.leftMargin = DensityUtil.dip2px(context, 12f)
                it.rightMargin = it.leftMargin
            }
            setLayoutParams(layoutParams)
            setBackgroundResource(R.drawable.bg_component_scenic_line)
        }
        addView(dividerLine)

        itemsLayout = ScenicItemsLinearLayoutV2(getContext()).apply {
            orientation = LinearLayout.VERTICAL
        }
        // MATCH_PARENT width and WRAP_CONTENT height, so the list grows with its rows.
        addView(itemsLayout, -1, -2)

        moreView = LayoutInflater.from(context).inflate(R.layout.bricks_component_vertical_tab_check_more, this, false)
        addView(moreView)
        // Stays hidden until checkMoreViewStatus decides from the bound data.
        moreView.visibility = View.GONE
        // Tracking is sent first. With more than FIRST_SHOW_COUNT items (for example 5), the list
        // toggles locally and asks for relayout. With 3 or fewer, it reloads through
        // changeThirdTab(true), which sends no pageSize.
        moreView.setOnClickListener {
            curTab?.let { tab ->
                val firstLabelName = tab.firstLevel?.name
                val secondLabelName = tab.secondLevel?.name
                val thirdLabelName = tab.thirdLevels?.getOrNull(currentThirdLevelPosition)?.name
                ScenicUT.clickMoreView(firstLabelName, secondLabelName, thirdLabelName)
            }
            curTab?.contentList?.let { items ->
                if (items.size > FIRST_SHOW_COUNT) {
                    doExpandOrNot()
                    listener?.requestForceLayout()
                } else {
                    changeThirdTab(true)
                }
            }
        }

        // isOneTabStyle already starts false, so this applies the multi-tab paddings and the 36dp
        // button height but does not clear or redraw the path.
        toOneTabStyle(false)
    }

    /**
     * Stores the tab and page context, then refreshes every child from the tab. A null tab returns
     * early and leaves the previous content on screen. changeThirdTab calls this again with the
     * same tab after filling it.
     */
    fun bind(curTab: ScenicTabV2?, pageContext: PageContext?) {
        this.curTab = curTab
        isSpec = isSpec
        isNew = isNew
        this.pageContext = pageContext
        if (curTab == null) {
            return
        }
        // A tabTotal of 0 or 1 selects the single-tab style.
        toOneTabStyle(curTab.tabTotal <= 1)
        firstTitleTv.text = curTab.tabName
        if (curTab.isShowFirstTitle4Right) {
            firstTitleTv.visibility = View.VISIBLE
        } else {
            firstTitleTv.visibility = View.GONE
        }
        // A null or empty second level name leaves the earlier text in place.
        curTab.secondLevel?.let {
            if (!it.name.isNullOrEmpty()) {
                secondTitleTv.text = it.name
            }
        }
        val thirdLevels = curTab.thirdLevels
        if (thirdLevels.isNullOrEmpty()) {
            thirdTab.setTabs(curTab, ArrayList())
        } else {
            // If several levels are flagged as selected, the last one wins; if none is flagged,
            // the previous position is kept.
            thirdLevels.forEachIndexed { index, level ->
                if (level.select) {
                    currentThirdLevelPosition = index
                }
            }
            thirdTab.setTabs(curTab, thirdLevels)
        }
        val list = curTab.contentList
        contentList = list
        itemsLayout.bind(curTab, false, true, list.size, pageContext)
        // Runs after contentList is updated, because the button's visibility and label depend on
        // its size.
        checkMoreViewStatus()
    }

    /**
     * Builds a GET request from the current tab's label ids and sends it on the loader thread; on
     * success the response refills the tab and it is rebound on the UI thread. init true sends no
     * pageSize (the "more" path); false sends pageSize 3 (a tab click).
     */
    private fun changeThirdTab(init: Boolean) {
        val map = mutableMapOf<String, Any>()

        val header = mutableMapOf<String, String>()
        header["patternName"] = "tourist"
        header["patternVersion"] = "2.0"

        curTab?.let { tab ->
            map["firstLabelId"] = tab.firstLevel.id
            if (tab.secondLevel != null) {
                map["secondLabelId"] = tab.secondLevel!!.id
            }

            // venueId is sent only when the page bundle carries one.
            pageContext?.bundle?.getString("venueId")?.let {
                map["venueId"] = it
            }

            val thirdLevels: List<ThirdLevel>? = tab.thirdLevels
            thirdLevels?.let {
                // The select flags are rewritten so only the chosen level is true, because bind
                // and hasMore read them later. With an out-of-range position, the flags stay
                // unchanged and no thirdLabelId is sent.
                if (currentThirdLevelPosition < thirdLevels.size) {
                    for (item in thirdLevels) {
                        item.select = false
                    }
                    thirdLevels[currentThirdLevelPosition].select = true
                    map["thirdLabelId"] = thirdLevels[currentThirdLevelPosition].id
                }
            }

            if (!init) {
                map["pageSize"] = 3
            }

            val request = MecRequestFactory.buildGetRequest(context, 2L, map,
                header, curTab?.moduleId, curTab?.componentId)
            RequestParamsInjector.getInstance().inject(request, mutableMapOf<String, Any>())
            // Without a page context, no request is made.
            pageContext?.runOnLoaderThread {
                RemoteDataSource.getInstance().get(request, object : DataLoadCallback {
                    override fun onResponse(response: IResponse) {
                        // The result is handled back on the UI thread, because bind changes views.
                        pageContext?.runOnUIThread {
                            try {
                                if (response.isSuccess) {
                                    // The same tab object is filled in place and rebound; the
                                    // relayout request is posted so it runs after bind's view
                                    // changes.
                                    ScenicTabParser.fillScenicTab(tab, response)
                                    bind(tab, pageContext)
                                    post { listener?.requestForceLayout() }
                                } else {
                                    // A failed response and any exception thrown while parsing or
                                    // binding show the same toast; the select flags set before the
                                    // request stay as they are.
                                    BricksToastUtil.showToast("\u5c0f\u4e8c\u5f88\u5fd9\uff0c\u7cfb\u7edf\u5f88\u7d2f\uff0c\u7a0d\u540e\u518d\u8bd5\u5427")
                                }
                            } catch (e: Throwable) {
                                BricksToastUtil.showToast("\u5c0f\u4e8c\u5f88\u5fd9\uff0c\u7cfb\u7edf\u5f88\u7d2f\uff0c\u7a0d\u540e\u518d\u8bd5\u5427")
                            }
                        }
                    }

                    // Filter callbacks are ignored.
                    override fun onFilter(response: IResponse) {

                    }

                })
            }
        }

    }

    /**
     * Shows the button when the backend flag from hasMore is set or when more than
     * FIRST_SHOW_COUNT items are held. For example, 2 items with the flag set show it in the
     * collapsed style, and 5 items show it in the expanded style.
     */
    private fun checkMoreViewStatus() {
        curTab?.let {
            // 生态园按需展示更多按钮
            /*
                如果生态园items比较多，那么展示三个，并有更多按钮，如果数量刚好等于3个，那么看后台表示，有更多就显示，没有就不显示
                如果数量少于三个，看后台表示hasMore字段进行展示，如果有更多，则显示更多按钮，更多按钮点击则请求，否则不请求。
            */
            val curContentSize = if (contentList != null) contentList!!.size else 0
            val needShow = if (hasMore(it)) true else curContentSize > FIRST_SHOW_COUNT
            moreView.visibility = if (needShow) View.VISIBLE else View.GONE
            moreViewStyleUpdate(moreView, curContentSize > FIRST_SHOW_COUNT)
        }
    }

    /**
     * Uses the item layout's child count as the current state. More than 3 children counts as
     * expanded, so it collapses to 3; otherwise it expands. It does nothing when there are 3 or
     * fewer items.
     */
    private fun doExpandOrNot() {
        val curContentSize = if (contentList != null) contentList!!.size else 0
        if (curContentSize <= FIRST_SHOW_COUNT) return
        if (itemsLayout.childCount > FIRST_SHOW_COUNT) {
            itemsLayout.expand(false, FIRST_SHOW_COUNT)
            moreViewStyleUpdate(moreView, false)
        } else {
            itemsLayout.expand(true, FIRST_SHOW_COUNT)
            moreViewStyleUpdate(moreView, true)
        }
    }

    /**
     * Takes the flag from the most specific level. With third levels present, it returns the
     * selected one's flag, or false if none is selected, without falling back. Otherwise it uses
     * the second level, then the first.
     */
    private fun hasMore(v: ScenicTabV2): Boolean {
        val thirdLevels: List<ThirdLevel>? = v.thirdLevels
        if (!thirdLevels.isNullOrEmpty()) {
            for (item in thirdLevels) {
                if (item.select) {
                    return item.hasMoreData
                }
            }
        } else {
            val secondLevel: ScenicLevel? = v.secondLevel
            if (secondLevel != null) {
                return secondLevel.hasMoreData
            } else {
                val firstLevel: ScenicLevel? = v.firstLevel
                if (firstLevel != null) {
                    return firstLevel.hasMoreData
                }
            }
        }
        return false
    }

    /**
     * Stores the state as the view's tag and swaps the label and arrow icon. Only while the button
     * is visible, it reports an exposure with the first, second and selected third names.
     */
    private fun moreViewStyleUpdate(moreView: View?, isExpand: Boolean) {
        moreView?.setTag(isExpand)
        val textView: TextView? = moreView?.findViewById(R.id.id_scenic_vertical_check_more_tv) as TextView?
        val arrowTv: TextView? = moreView?.findViewById(R.id.id_scenic_vertical_check_more_arrow) as TextView?
        if (isExpand) {
            textView?.text = "\u6536\u8d77"
            arrowTv?.text = getContext().getString(R.string.iconfont_arrow_up)
        } else {
            textView?.text = "\u67e5\u770b\u66f4\u591a"
            arrowTv?.text = getContext().getString(R.string.iconfont_arrow_down)
        }
        if (moreView != null && moreView.visibility == View.VISIBLE) {
            curTab?.let {
                val firstLevel: ScenicLevel? = it.firstLevel
                val firstLabelName = firstLevel?.name
                val secondLevel: ScenicLevel? = it.secondLevel
                val secondLabelName = secondLevel?.name
                var thirdLabelName: String? = null
                val thirdLevels: List<ThirdLevel>? = it.thirdLevels
                thirdLevels?.let {
                    thirdLabelName = thirdLevels.getOrNull(currentThirdLevelPosition)?.name
                }
                ScenicUT.exposeMoreView(moreView, firstLabelName, secondLabelName, thirdLabelName)
            }

        }
    }

    /**
     * The style applied last; only a change of this value clears the cached path.
     */
    private var isOneTabStyle = false

    /**
     * Applies the title text styles and paddings for a single tab or several tabs;
     * the background path is rebuilt when the style changes.
     */
    private fun toOneTabStyle(isOne: Boolean) {
        firstTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        firstTitleTv.setTextColor(Color.parseColor("#8B93A5"))
        secondTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        secondTitleTv.setTextColor(Color.parseColor("#030B1A"))
        val paddingLeft = DensityUtil.dip2px(getContext(), 12f)
        if (isOne) {
            firstTitleTv.paint.isFakeBoldText = true
            firstTitleTv.setPadding(paddingLeft,
                DensityUtil.dip2px(getContext(), 9f)
                , 0, 0)
            secondTitleTv.setPadding(paddingLeft,
                DisplayUtils.dp2px(9), 0,
                DisplayUtils.dp2px(6)
            )
        } else {
            firstTitleTv.paint.isFakeBoldText = false
            firstTitleTv.setPadding(paddingLeft, 0, 0, 0)
            secondTitleTv.setPadding(paddingLeft,
                DisplayUtils.dp2px(9),
                0, DisplayUtils.dp2px(6)
            )
        }
        firstTitleTv.requestLayout()
        secondTitleTv.requestLayout()

        // The button is 48dp tall in the single-tab style and 36dp otherwise.
        LocationPermissionHelper.setSize(moreView, -1, DensityUtil.dip2px(getContext(), if (isOne) 48f else 36f))

        if (this.isOneTabStyle != isOne) {
            this.isOneTabStyle = isOne
            mBgPath = null
            invalidate()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        try {
            val currentW: Int = width
            val currentH: Int = height

            if (viewSize.first != currentW || viewSize.second != currentH || mBgPath == null) {
                if (currentW < bgRadius * 4 || currentH < bgRadius * 4 + topTab) {
                    mBgPath = null
                } else {
                    val path = Path()
                    curTab?.let { curTab ->
                        if (curTab.isShowFirstTitle4Right) {
                            val rectF = RectF(
                                0F, 0F + firstTitleHeight,
                                currentW.toFloat(), currentH.toFloat())
                            path.addRoundRect(rectF, bgRadius, bgRadius, Path.Direction.CCW)
                        } else {
                            val rectF = RectF(0F, 0F,
                                currentW.toFloat(), currentH.toFloat()
                            )
                            path.addRoundRect(rectF, bgRadius, bgRadius, Path.Direction.CCW)
                        }
                    }
                    // Each notch circle is centred on a side edge at the divider's top, so half of
                    // it lies outside the view and removing it leaves a half-circle bite. With
                    // cropRadius 9 px and the divider at y 120, the left oval spans x -9..9 and y
                    // 111..129.
                    val clipHeight = dividerLine.top.toFloat()
                    val startLeft = Path()
                    val startRect = RectF(-cropRadius,
                        clipHeight - cropRadius, cropRadius,
                        clipHeight - cropRadius + cropRadius * 2)
                    startLeft.addOval(startRect, Path.Direction.CCW)

                    val startRight = Path()
                    val rectRight = RectF(currentW - cropRadius,
                        clipHeight - cropRadius,
                        currentW + cropRadius,
                        clipHeight - cropRadius + cropRadius * 2)
                    startRight.addOval(rectRight, Path.Direction.CCW)

                    // DIFFERENCE removes each oval from the card outline.
                    path.op(startLeft, Path.Op.DIFFERENCE)
                    path.op(startRight, Path.Op.DIFFERENCE)
                    mBgPath = path
                }
            }
            mBgPath?.let {
                canvas?.drawPath(it, paint)
            }

            // The size is recorded even when the view was too small; the null path still forces
            // another attempt on the next draw.
            viewSize.first = currentW
            viewSize.second = currentH

        } catch (e: Exception) {
            // An exception while building or drawing is only printed, and that frame shows no
            // card.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The number of rows shown while collapsed, and the count above which "more" toggles
         * locally instead of requesting data.
         */
        const val FIRST_SHOW_COUNT = 3
    }
}
