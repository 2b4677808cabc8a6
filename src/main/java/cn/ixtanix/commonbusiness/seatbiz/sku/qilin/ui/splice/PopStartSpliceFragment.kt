/*
 * A bottom sheet for starting a group order: it reads SpliceParams from its arguments, may reuse a
 * SpliceStartBean handed to newInstance, and loads both the price list and a scrolling notice list
 * through DoloresRequestBuilder. Loaded data goes through showContentView, which chooses a page
 * state; showState then swaps StateViewManager views in and out of the state container while
 * keeping the content view in place. Selecting a price in SplicePriceListView rebinds the bottom
 * buy bar, which exists only if both params and a listener were supplied. The fragment is on the
 * default EventBus from onViewCreated to onDestroyView, and uses it to receive arrow events for
 * the buy bar.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.ArrowEvent
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceParams
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceStartBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request.SkuStartNewSpliceRequest
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.request.SpliceOrderNoticePopMsgRequest

import com.alibaba.pictures.bricks.bottomsheet.AbsSheetFragment
import com.alibaba.pictures.bricks.bottomsheet.SheetStyle
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setBoldDefaultTypeface
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.picturesbiz.R
import com.velnotor.onearch.adapter.state.StateViewManager
import com.velnotor.onearch.adapter.state.StateViewManager.IStateViewDelegate
import com.velnotor.onearch.adapter.state.StateViewManager.IStateViewListener
import com.google.android.flexbox.FlexboxLayout
import com.youku.arch.v3.page.state.State
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe

import unnamed.DebugLog
import unnamed.DoloresRequestBuilder
import unnamed.SpliceTracker

/**
 * 浮层，发起拼单
 */
class PopStartSpliceFragment : AbsSheetFragment(), IStateViewListener {

    //是否为先锋版本UI
    private val mPioneer = isPioneerOpen()

    override fun getContentResId(): Int {
        return R.layout.pop_fragment_sku_start_splice_layout
    }

    override fun getSheetStyle() = SheetStyle.H_RATIO_MAX_80_AUTO_FILL

    /**
     * Set only by newInstance, not through the arguments bundle, so it is null on any instance not
     * built by that factory.
     */
    private var mListener: SpliceBuyViewAction? = null
    private var mParams: SpliceParams? = null
    private var mStartBean: SpliceStartBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Params come from the arguments bundle, which Android restores when it re-creates the
        // fragment, unlike the fields that newInstance assigns directly.
        mParams = arguments?.getParcelable(KEY_PARAMS)
    }

    private var mStateViewManager: IStateViewDelegate? = null
    private var mStateView: ViewGroup? = null
    private var mContentView: ViewGroup? = null
    private var mPriceView: SplicePriceListView? = null

    private var mSpliceBuyView: SkuSpliceBottomBuyView? = null

    private var mTopFlipper: SpliceOrderNoticeFlipperView? = null

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStateView = view.findViewById(R.id.id_sku_start_splice_state_view)
        mContentView = view.findViewById(R.id.id_sku_start_splice_content_view)
        // The delegate builds the loading, failed and empty views that createStateView inserts
        // into mStateView.
        mStateViewManager = StateViewManager.getInstance().getStateViewDelegate("general_page")
        //顶部滚播公告
        mTopFlipper = view.findViewById(R.id.id_sku_splice_pop_top_flipper_view)
        mTopFlipper?.animationDuration = 300L

        view.findViewById<PuHuiTiTextView>(R.id.id_start_splice_top_title).apply {
            if (mPioneer) {
                enablePuHui()
            } else {
                setBoldDefaultTypeface(this)
            }
        }
        //顶部布局
        view.findViewById<View>(R.id.id_sku_splice_pop_top_layout).apply {
            setBackgroundResource(if (mPioneer) R.drawable.sku_splice_pop_layer_top_bg_pioneer else R.drawable.sku_splice_pop_layer_top_bg)
        }
        //顶部星星图片
        view.findViewById<ImageView>(R.id.id_sku_splice_pop_top_star_img).apply {
            setBackgroundResource(if (mPioneer) R.drawable.sku_splice_pop_layer_top_star_pioneer else R.drawable.sku_splice_pop_layer_top_star)
        }
        //close 按钮
        view.findViewById<View>(R.id.id_sku_splice_pop_close)
            .setOnClickListener { dismissFragment() }
        //价格列表
        val flexbox = view.findViewById<FlexboxLayout>(R.id.id_start_splice_price_flex)
        // A selected price rebinds the buy bar with that price and the current start bean; when no
        // price is selected, the bar is hidden. Both selection and exposure are tracked only when
        // params exist.
        mPriceView = SplicePriceListView(flexbox, object : SlicePriceActionListener {
            override fun onSelectSplicePrice(price: SplicePrice, selected: Boolean) {
                mParams?.let {
                    SpliceTracker.trackChoosePrice(it.itemId, price, selected)
                }
                if (mSpliceBuyView != null) {
                    mSpliceBuyView?.bindNewSplice(price, mStartBean)
                }
            }

            override fun onNoneSplicePrice() {
                mSpliceBuyView?.hide()
            }

            override fun onSplicePriceExpose(view: View, price: SplicePrice) {
                mParams?.let {
                    SpliceTracker.trackChoosePriceView(view, it.itemId, price)
                }
            }
        })
        val params = mParams
        val listener = mListener
        // Without params or a listener there is no buy bar, so price selections are only tracked
        // and drive nothing else.
        if (params != null && listener != null) {
            mSpliceBuyView =
                SkuSpliceBottomBuyView(params, view, Type.NEW_SPLICE, listener)
        }
        // Paired with the unregister call in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this@PopStartSpliceFragment)
        //数据
        if (mStartBean == null) {
            request(true)
        } else {
            request(false)
            showContentView(mStartBean)
        }
    }

    /**
     * Returns before any request if params are missing. The notice request runs on every call that
     * gets past this check; the price request and loading state run only when showLoading is true.
     */
    private fun request(showLoading: Boolean) {
        if (mParams == null) {
            return
        }
        if (showLoading) {
            showState(State.LOADING)
            // The !! cannot fail here because mParams was checked above and is set only in
            // onCreate.
            val request = SkuStartNewSpliceRequest(mParams!!.itemId, mParams!!.skuId)
            DoloresRequestBuilder.with(request).execute()
                .doOnKTSuccess { bean ->
                    DebugLog.log("「发起拼单浮层」接口成功")
                    showContentView(bean)
                }.doOnKTFail { result ->
                    showState(State.FAILED)
                    DebugLog.log("「发起拼单浮层」接口失败${result.errorMessage()}")
                }
        }
        //公告
        val request = SpliceOrderNoticePopMsgRequest()
        DoloresRequestBuilder.with(request).execute()
            .doOnKTSuccess { bean ->
                mTopFlipper?.visibility = View.VISIBLE
                mTopFlipper?.setNoticeData(bean.finishUserList)
            }.doOnKTFail { _ ->
                mTopFlipper?.visibility = View.INVISIBLE
            }
    }

    private fun showContentView(startBean: SpliceStartBean?) {
        // The bean is kept so a later price selection can pass it to bindNewSplice. A null bean
        // makes hasSplicePrice compare null to true, which leads to the empty state.
        mStartBean = startBean
        mStartBean?.selectFirstSable()
        if (mStartBean?.hasSplicePrice() == true) {
            //有价格，展示价格选项
            showState(State.SUCCESS)
            showSplicePriceListView()
        } else {
            //无拼单价格，展示空状态
            showState(State.NO_DATA)
        }
    }

    /**
     * 显示 拼单价格列表
     */
    private fun showSplicePriceListView() {
        val prices = mStartBean?.spliceOrderList
        mPriceView?.bindPrices(prices)
    }

    /**
     * 刷新点击，重新加载拼单数据
     */
    override fun onRefreshClick(): Boolean {
        request(true)
        return true
    }

    /**
     * 反馈
     */
    override fun onReportClick(): Boolean {
        return false
    }

    /**
     * Each call clears every state view first, so at most one state view sits beside the content.
     * For example, if the container holds the content and a failed view, LOADING removes the
     * failed view, hides the content and adds a loading view.
     */
    private fun showState(state: State) {
        val children = mutableListOf<View>()
        val stateViewGroup = mStateView
        if (stateViewGroup != null) {
            // Children are collected first and removed afterwards, because removing them inside
            // this index loop would shift later children down and skip some of them.
            for (i in 0 until stateViewGroup.childCount) {
                val child = stateViewGroup.getChildAt(i)
                if (child != mContentView) {
                    children.add(child)
                }
            }
        }
        for (child in children) {
            stateViewGroup?.removeView(child)
        }
        if (state === State.SUCCESS) {
            mContentView?.visibility = View.VISIBLE
        } else {
            mContentView?.visibility = View.GONE
            val stateView = createStateView(state, this@PopStartSpliceFragment)
            if (stateView != null) {
                stateViewGroup?.addView(stateView)
            }
        }
    }

    private fun createStateView(state: State, listener: IStateViewListener): View? {
        // Returns null when the container is missing or the fragment has no context, and showState
        // then adds nothing.
        val viewGroup = mStateView ?: return null
        val context = context ?: return null
        val stateView = mStateViewManager?.createStateView(context,
            viewGroup, state, listener)
        return stateView?.contentView
    }

    /**
     * 接收箭头事件，更新购买栏的箭头状态
     */
    @Subscribe(eventType = ["ARROW_EVENT"])
    fun dispatchArrowUpdate(event: Event?) {
        val activity = activity ?: return
        // Only events whose ArrowEvent.activityHash equals the hash code of this sheet's activity
        // are handled. A null event or data that is not an ArrowEvent yields null, so the
        // comparison fails.
        if (activity.hashCode() == (event?.data as? ArrowEvent)?.activityHash) {
            // The cast cannot fail here because the check above already matched an ArrowEvent.
            mSpliceBuyView?.updatePromotionArrow((event?.data as ArrowEvent).isUp)
        }
    }

    companion object {
        private const val KEY_PARAMS = "key_params"

        /**
         * Passing a null startBean makes the sheet load prices itself when its view is created.
         */
        fun newInstance(
            params: SpliceParams,
            startBean: SpliceStartBean?,
            action: SpliceBuyViewAction
        ): PopStartSpliceFragment {
            val fragment = PopStartSpliceFragment()
            val args = Bundle()
            args.putParcelable(KEY_PARAMS, params)
            fragment.arguments = args
            fragment.mListener = action
            fragment.mStartBean = startBean
            return fragment
        }
    }
}
