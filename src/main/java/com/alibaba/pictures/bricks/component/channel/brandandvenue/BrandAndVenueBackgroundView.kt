/*
 * Shows a horizontal strip of brand and venue entries with a detail panel for the selected one,
 * and moves the selection forward on a timer. bindData sets the adapter and collects each
 * ChannelBrandVenueBean into mStateList, registering this view as the bean's consumer. It then
 * restores the earlier selection by id and starts the timer. Selection changes come back through
 * stateUpdate, which clears the old selection, scrolls to the new item and rebinds mInfoView. The
 * timer is this object posted as a Runnable on a main-thread Handler; a touch or detaching the
 * list cancels it, and attaching restarts it.
 */
package com.alibaba.pictures.bricks.component.channel.brandandvenue

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.channel.bean.ChannelBrandVenueBean
import com.alibaba.pictures.bricks.component.discover.StateUIConsumer
import com.alibaba.pictures.bricks.component.discover.bean.TitleBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.nav.Action
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.adapter.VDefaultAdapter
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.AppEnvironment
import unnamed.CollectionUtils
import unnamed.ColorResolver
import unnamed.DensityUtil3
import unnamed.DisplayHelper
import unnamed.MoImageFitHelper
import unnamed.SelectableItem

class BrandAndVenueBackgroundView(view: View) : AbsView<GenericItem<ItemValue>, BrandAndVenueBackgroundModel, BrandAndVenueBackgroundPresent>(
    view
), BrandAndVenueBackgroundContract.View, BrandAndViewListener, StateUIConsumer, Runnable {

    private var mTitleBean: TitleBean? = null
    private val rvBrandTitleBlock: View
    private val rvBrandVenue: RecyclerView
    /**
     * Bean currently shown in mInfoView; kept across bindData calls so a refreshed list can
     * reselect the same entry by id.
     */
    private var mCurBrandVenue: ChannelBrandVenueBean? = null
    /**
     * Index of the last selected entry, -1 before any selection; decides the scroll direction and
     * which adapter item's actions are read.
     */
    private var mLastSelectIndex: Int = -1
    private val mStateList = ArrayList<ChannelBrandVenueBean>()
    /**
     * Set on touch down so a pending tick does nothing; only detaching the list clears it again.
     */
    private var isShouldSkipAutoPlay: Boolean = false
    private var mInitSelectIndex : Int = 0
    /**
     * Offset in px for 12dp, used when jumping to a position after binding.
     */
    private val mSize12 = DensityUtil3.dpToPx(AppEnvironment.getAppContext(), 12F)
    private var mInfoView: BrandAndVenueView = view.findViewById(R.id.brand_and_venue_info)
    /**
     * Stays null until setPlayCondition is called, and while null run never advances.
     */
    private var mPlayCondition: ExtraPlayConditionProvider? = null
    /**
     * Delay in milliseconds between automatic advances.
     */
    private val mPlayDuration: Long = 4000
    /**
     * Main-looper handler, so run and the UI changes it makes happen on the main thread.
     */
    private val mHandler: Handler
    private var mTopTv: TextView
    private var mTopIv: MoImageView
    private var mLayoutManager: LinearLayoutManager? = null

    init {
        rvBrandTitleBlock = view.findViewById(R.id.channel_brand_and_venue_card_title)
        rvBrandVenue = view.findViewById(R.id.rv_brand_venue)
        mHandler = Handler(Looper.getMainLooper())
        mTopTv = view.findViewById(R.id.rv_brand_venue_title)
        mTopIv = view.findViewById<MoImageView>(R.id.rv_brand_venue_img)
        mLayoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        rvBrandVenue.layoutManager = mLayoutManager
        rvBrandVenue.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first item gets a 9dp left inset and every item a 9dp right one, so
                // both outer edges and each gap come to 9dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtil3.dpToPx(rvBrandVenue.context, 9f)
                } else {
                    outRect.left = 0
                }
                outRect.right = DensityUtil3.dpToPx(rvBrandVenue.context, 9f)
            }
        })
        rvBrandVenue.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                autoPlay()
            }

            // Clearing the skip flag here lets the timer work again after the next attach.
            override fun onViewDetachedFromWindow(v: View) {
                isShouldSkipAutoPlay = false
                stopPlay()
            }
        })
        rvBrandVenue.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Always returns false so scrolling and child clicks still get the event; ACTION_DOWN
            // only cancels the timer.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isShouldSkipAutoPlay = true
                        stopPlay()
                    }
                }
                return false
            }
        })

        // The two branches differ in corner background, title font, weight and colour, and title
        // block height: 38dp versus 43dp.
        if(isPioneerOpen()){
            view.setBackgroundResource(R.drawable.bg_component_corner_card_12)
            mTopTv.typeface = PuHuiTiTextView.getPuHuiTiTypeface()
            mTopTv.paint.isFakeBoldText = false
            mTopTv.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
            rvBrandTitleBlock.layoutParams?.let {
                it.height = DisplayHelper.dpToPxInt(38f)
            }
        }else{
            view.setBackgroundResource(R.drawable.bg_component_corner_card)
            mTopTv.typeface = Typeface.DEFAULT
            mTopTv.paint.isFakeBoldText = true
            mTopTv.setTextColor(ColorResolver.getColor(R.color.bricks_2e333e))
            rvBrandTitleBlock.layoutParams?.let {
                it.height = DisplayHelper.dpToPxInt(43f)
            }
        }

    }

    /**
     * Reads the "action" object of the adapter item at mLastSelectIndex as a map from name to
     * Action. Returns the entry for name, or null when the presenter, data or entry is missing or
     * the index is out of range. Because the JSON is parsed on every call, the trackInfo changes
     * below apply only to the returned copy.
     */
    private fun getChildrenAction(name : String): Action?{
        val itemValue = (presenter as BrandAndVenueBackgroundPresent?)?.getItem()?.component?.innerAdapter?.data ?: return null
        if(itemValue.size <= mLastSelectIndex || mLastSelectIndex < 0){
            return null
        }
        val action = (itemValue[mLastSelectIndex] as? GenericItem<*>)?.property?.data?.getJSONObject("action")
        val actionMap = JSON.parseObject(action?.toJSONString(), object : TypeReference<HashMap<String, Action>>(){})
        return actionMap?.get(name)?.apply {
            trackInfo?.args?.put("index",mLastSelectIndex.toString())
            // spmc comes from the component's action.item.trackInfo and falls back to "brandvenue"
            // when any step is missing.
            trackInfo?.spmc =
                (presenter as BrandAndVenueBackgroundPresent?)?.getItem()?.component?.property?.data?.getJSONObject("action")?.getJSONObject("item")
                    ?.getJSONObject("trackInfo")?.getString("spmc") ?: "brandvenue"
        }
    }

    /**
     * Selects the item after the first selected one and wraps at the end. With 3 items and index 2
     * selected, selectIndex becomes 3 and newIndex 0; with nothing selected, index 0 is chosen.
     */
    private fun showNextHighlight() {
        if (CollectionUtils.getSize(mStateList) <= 1) {
            return
        }

        val size = mStateList.size
        if (size <= 0) {
            return
        }

        var selectIndex = 0
        for (i in 0 until size) {
            val selectableItem = mStateList[i]
            if (selectableItem.isSelectedState) {
                selectIndex = i + 1
                break
            }
        }

        val newIndex = if (selectIndex < size) selectIndex else 0
        (mStateList[newIndex] as SelectableItem).doSetSelected(true, true, true)
    }

    /**
     * Smooth-scrolls so the target's start edge lands a fixed gap right of the list start. For a
     * view starting at 300px with the box starting at 0, the base dt is -300, and 24dp is added
     * when moving right or 12dp when moving left.
     */
    private fun smoothScroll2Position(position: Int, isRightScroller: Boolean) {
        if (mLayoutManager != null) {

            val linearSmoothScroller = object : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    return super.calculateDtToFit(
                        viewStart,
                        viewEnd,
                        boxStart,
                        boxEnd,
                        snapPreference
                    ) + DensityUtil3.dpToPx(this@BrandAndVenueBackgroundView.context, if (isRightScroller) 24f else 12f)
                }

                // Fixed 800ms deceleration regardless of distance.
                override fun calculateTimeForDeceleration(dx: Int): Int {
                    return 800
                }
            }
            linearSmoothScroller.targetPosition = position//设置要定位到的position
            mLayoutManager!!.startSmoothScroll(linearSmoothScroller)
        }
    }

    /**
     * 自动轮播
     */
    fun autoPlay(){
        // Removing first keeps at most one tick pending, and each call restarts the 4000ms
        // countdown.
        mHandler.removeCallbacks(this)
        mHandler.postDelayed(this, mPlayDuration)
    }

    /**
     * Adapters other than VDefaultAdapter are ignored. Null data returns before the list is
     * rebuilt or the timer is started.
     */
    override fun bindData(adapter: VBaseAdapter<*, *>?, json: JSONObject?, component: IComponent<ComponentValue>) {
        if (adapter !is VDefaultAdapter) {
            return
        }

        rvBrandVenue.adapter = adapter
        val darr = adapter.data ?: return
        mStateList.clear()
        mInitSelectIndex = 0
        //设置状态
        val size = darr.size
        for (i in 0 until size) {
            val property = darr[i].property
            if (property is BasicItemValue) {
                val data = property.value
                if (data is ChannelBrandVenueBean) {
                    data.addConsumer(this)
                    mStateList.add(data as ChannelBrandVenueBean)
                }
            }
        }

        val coustsize = mStateList.size
        if (coustsize > 0) {
            //刷新后怎么判断需要保持焦点的 item？id匹配
            for(i in 0 until coustsize){
                if(mStateList[i].id == mCurBrandVenue?.id){
                    mLastSelectIndex = i
                    mStateList[i].select = true
                    break
                }
            }
            var selectItem: ChannelBrandVenueBean? = null
            for (i in 0 until coustsize) {
                val data = mStateList[i]
                if (data.isSelectedState) {
                    selectItem = data
                    break
                }
            }

            // With no bean in a selected state, the first one is used, so any non-empty list ends
            // with a selection.
            if (selectItem == null) {
                selectItem = mStateList[0]
            }
            // 默认选中
            selectItem.doSetSelected(true, false, true)
            mCurBrandVenue = selectItem
        }
        // Jumps without animation to the remembered index, or to 0 when none is set, 12dp from the
        // start.
        if (mInitSelectIndex > 0 || mLastSelectIndex != -1) {
            mLayoutManager?.scrollToPositionWithOffset(mLastSelectIndex, mSize12)
        }else{
            mLayoutManager?.scrollToPositionWithOffset(0, mSize12)
        }
        // 自动轮播
        autoPlay()

        if(json != null){
            // 标题，
            val title = json.getString("title")
            // Empty or missing title falls back to the built-in label.
            if(title.isNullOrEmpty()) {
                mTopTv.text = "场馆 · 厂牌"
            } else {
                mTopTv.text = title
            }
            // 标题右侧小图
            val backPic = json.getString("backPic")
            // Without backPic a fixed default image address is loaded, sized from an 18dp value.
            if(backPic.isNullOrEmpty()) {
                MoImageFitHelper.loadFitWidthView(
                    mTopIv, DisplayHelper.dpToPxInt(18f),
                    "https://gw.alicdn.com/imgextra/i2/O1CN019H56891W06FncG8aU_!!6000000002725-2-tps-150-54.png"
                )
            } else {
                MoImageFitHelper.loadFitWidthView(
                    mTopIv, DisplayHelper.dpToPxInt(18f),
                    backPic
                )
            }
        }
    }

    /**
     * Each of these five callbacks returns the Action stored under its own key for the selected
     * item.
     */
    override fun getBannerAction(): Action? {
        return getChildrenAction("banner")
    }

    override fun getContentDetailAction(): Action? {
        return getChildrenAction("content")
    }

    override fun getCouponBtnDetailAction(): Action? {
        return getChildrenAction("couponbtn")
    }

    override fun getItemAction(): Action? {
        return getChildrenAction("item")
    }

    override fun getProjectDetailAction(): Action? {
        return getChildrenAction("project")
    }

    /**
     * Advances and reschedules only when no touch has occurred, a play condition exists and allows
     * it, there are at least 2 items and the list is attached. If any check fails, the chain stops
     * until autoPlay is called again by attach or bindData.
     */
    override fun run() {
        if (!isShouldSkipAutoPlay) {
            if (mPlayCondition != null && mPlayCondition!!.isCanPlay()) {
                val size = CollectionUtils.getSize(mStateList)
                if (size > 1 && rvBrandVenue.isAttachedToWindow) {
                    showNextHighlight()
                    autoPlay()
                }
            }
        }
    }

    fun setPlayCondition(playCondition: ExtraPlayConditionProvider) {
        this.mPlayCondition = playCondition
    }

    /**
     * Keeps a single selection: a toggle to a different bean first clears the old one. It then
     * records the new bean and its list index, and scrolls right if the index grew, left
     * otherwise. Finally it rebinds the info panel with this view as its listener.
     */
    override fun stateUpdate(selectableItem: SelectableItem, hasToggled: Boolean, originHasToggled: Boolean, trigger: View?) {
        // 点击情况下，如果选中数量超过1个，则关掉之前的选中（单选逻辑）
        if (hasToggled && mCurBrandVenue != selectableItem) {
            if (mCurBrandVenue != null) {
                mCurBrandVenue!!.doSetSelected(false, true)
            }
        }

        // 滑动到选中的位置
        if (hasToggled) {
            mCurBrandVenue = selectableItem as? ChannelBrandVenueBean
            val position = mStateList.indexOf(selectableItem)
            smoothScroll2Position(position, position > mLastSelectIndex)
            mLastSelectIndex = position
            mInfoView?.setOnClickAndUTListener(this)
            mInfoView?.bindData(mCurBrandVenue)
        }
    }

    /**
     * Cancels only the pending tick; the skip flag is left unchanged.
     */
    fun stopPlay() {
        mHandler.removeCallbacks(this)
    }

    /**
     * Checked on every tick, so the owner can pause advancing without stopping the timer from
     * outside.
     */
    interface ExtraPlayConditionProvider {
        fun isCanPlay(): Boolean
    }

}
