/*
 * Shows a home-page header atmosphere as a Lottie animation, a foreground picture or only a
 * background image, depending on the bound bean and on which loads succeed. bindView stores the
 * activity, recycler view and event bus, then starts the loads. Each load callback passes a State
 * to showViewHeight, which records it, posts it on the event bus, switches the views' visibility
 * and resizes the top and bottom spacers. Hot areas become weighted click views with exposure and
 * click tracking. While the item is attached, a scroll listener pauses the Lottie during scrolls
 * and resumes it when scrolling stops.
 */
package com.alibaba.pictures.bricks.component.home.atmov2

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HeadAtmosphereV2Bean
import com.alibaba.pictures.bricks.bean.HeadHotArea
import com.alibaba.pictures.bricks.component.home.State
import com.alibaba.pictures.bricks.component.home.StateAtmo
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import unnamed.AppEntry
import unnamed.AtmoLog
import unnamed.ActionBarHeightHelper
import unnamed.DensityUtil3
import unnamed.ImageLoader2
import unnamed.NumberUtil
import unnamed.ViewOffsetUtils2

class HeadAtmosphereV2View(val itemView: View) :
    AbsView<GenericItem<ItemValue>, HeadAtmosphereV2Model, HeadAtmosphereV2Present>(itemView),
    View.OnAttachStateChangeListener, HeadAtmosphereV2Contract.View {

    private val rid = R.layout.bricks_new_component_head_atmosphere_v2

    private val mBgView = itemView.findViewById<View>(R.id.id_head_atmo_v2_bg_layout)
    private val mBgImageView = itemView.findViewById<ImageView>(R.id.id_head_atmo_v2_bg_image_view)
    private val mTopView = itemView.findViewById<View>(R.id.id_head_atmo_v2_top_view)
    private val mHwRatioView = itemView.findViewById<View>(R.id.id_head_atmo_v2_hw_ratio_view)
    private val mLottieView = itemView.findViewById<SafeLottieAnimationView>(R.id.id_head_atmo_v2_atmo_lottie)
    private val mImageView = itemView.findViewById<ImageView>(R.id.id_head_atmo_v2_atmo_image)
    /**
     * Horizontal container that addClickHotArea fills with one transparent click view per hot
     * area.
     */
    private val mClickLayout = itemView.findViewById<LinearLayout>(R.id.id_head_atmo_v2_click_area_layout)
    private val mBottomView = itemView.findViewById<View>(R.id.id_head_atmo_v2_bottom_view)

    private var mActivity: Activity? = null
    private var mBean: HeadAtmosphereV2Bean? = null

    private var mEventBus: EventBus? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * Last state applied by showViewHeight. The width-change handler and bindView's early return
     * both read it to re-apply the layout.
     */
    private var mState: State? = State.INIT
    /**
     * -1 means no layout has been seen yet, so the first layout pass only records the width.
     */
    private var mLastVWidth: Int = -1

    init {
        // A loaded composition switches to LOTTIE_SUCCESS, which shows the Lottie and hides the
        // foreground picture.
        mLottieView.addLottieOnCompositionLoadedListener {
            showViewHeight(State.LOTTIE_SUCCESS)
        }
        mLottieView.setEnableCallFailWhenDraw(true)
        // The state drops to INIT before the fallback picture loads. mImageListener then moves it
        // to PIC_SUCCESS or back to INIT. mImageListener is declared below this block, but the
        // lambda reads it only when a failure fires after construction.
        mLottieView.setOnLottieFailListener { e ->
            e.printStackTrace()
            AtmoLog.reportError(mBean, "2", "load fail:${e.message}")
            showViewHeight(State.INIT)
            // Lottie failed, fall back to the foreground picture
            val picUrl = mBean?.forePic
            if (!TextUtils.isEmpty(picUrl)) {
                ImageLoader2.with(mActivity).load(picUrl).listener(mImageListener).into(mImageView)
            }
        }
        // Draw failures are printed and reported only while count is below 4. Failures from 4
        // onward are ignored.
        mLottieView.setDrawFailListener { e, count ->
            if (count < 4) {
                e.printStackTrace()
                AtmoLog.reportError(mBean, "1", "draw fail:${e.message}")
            }
        }
        // Attach and detach events add and remove the recycler view's scroll listener.
        itemView.addOnAttachStateChangeListener(this)
        itemView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Re-apply the current state when the width changes
            val width = itemView.width
            val lastWidth = mLastVWidth
            // A change such as 1080 to 1440 px re-runs showViewHeight with the same state. This
            // recomputes the spacers and reposts the state. An unchanged width or an unbound bean
            // does nothing.
            if (lastWidth > 0 && lastWidth != width && mBean != null) {
                mState?.let {
                    showViewHeight(it)
                }
            }
            mLastVWidth = width
        }
    }

    private fun addClickHotArea(bean: HeadAtmosphereV2Bean) {
        // Clearing first keeps rebinding from stacking hot areas left by an earlier bean.
        mClickLayout.removeAllViews()
        val context = mClickLayout.context
        val hotAreas = bean.hotArea
        val size: Int = hotAreas?.size ?: 0
        hotAreas?.forEachIndexed { index, headHotArea ->
            val schema = headHotArea.schema
            val view = View(context)
            // An unparseable rate falls back to 1.0. Each view has zero width and a weight, so
            // rates "1" and "2" split the row into one third and two thirds.
            var w: Float = NumberUtil.parseFloat(headHotArea.wRate, 1.0f)
            // A single hot area ignores its rate and fills the row through MATCH_PARENT with
            // weight 0.
            if (size == 1) {
                w = 0.0f
            }
            val layoutParams = LinearLayout.LayoutParams(if (size == 1) LinearLayout.LayoutParams.MATCH_PARENT else 0, LinearLayout.LayoutParams.MATCH_PARENT, w)
            mClickLayout.addView(view, layoutParams)
            // The index goes into spmd, so the views are tracked as item_0, item_1 and so on.
            val trackInfo = trackInfo(bean, index, headHotArea)
            UserTrackProviderProxy.expose(view, trackInfo)
            view.setOnClickListener {
                // The activity is read from the presenter's page context at click time, not from
                // mActivity. With an empty schema, a click is neither tracked nor navigated.
                val activity: Activity? = presenter.item.pageContext.activity
                if (activity != null && !TextUtils.isEmpty(schema)) {
                    UserTrackProviderProxy.click(view, trackInfo, true)
                    AppEntry.getSession().handleUrl(activity, schema)
                }
            }
        }
    }

    /**
     * Does nothing until bindView supplies an event bus. The event carries the current mState,
     * with null as the second StateAtmo argument.
     */
    private fun dispatchStateEvent() {
        mEventBus?.run {
            post(Event("KEY_EVENT_ATMOSPHERE_STATE").also {
                it.data = StateAtmo(mState, null)
            })
        }
    }

    private fun showViewHeight(state: State) {
        // Before bindView sets mActivity, the call returns without recording the state. Lottie
        // callbacks that arrive before binding are therefore lost.
        val activity = mActivity ?: return
        mState = state
        dispatchStateEvent()
        when (state) {
            State.PIC_SUCCESS -> {
                mLottieView.visibility = View.GONE
                mImageView.visibility = View.VISIBLE
                mBgImageView.visibility = View.VISIBLE
            }
            State.LOTTIE_SUCCESS -> {
                mLottieView.visibility = View.VISIBLE
                mImageView.visibility = View.GONE
                mBgImageView.visibility = View.VISIBLE
            }
            State.LOW_PIC_SUCCESS -> {
                mLottieView.visibility = View.GONE
                mImageView.visibility = View.GONE
                mBgImageView.visibility = View.VISIBLE
            }
            else -> {
                mLottieView.visibility = View.GONE
                mImageView.visibility = View.GONE
                // INVISIBLE keeps the background's space in the layout, unlike the GONE used for
                // the foreground views. This branch covers INIT, INVALID and any other state.
                mBgImageView.visibility = View.INVISIBLE
            }
        }
        val isLottieVisible = mLottieView.visibility == View.VISIBLE
        val isImageVisible = mImageView.visibility == View.VISIBLE
        // The ratio view takes space only while a foreground (Lottie or picture) is shown.
        mHwRatioView.visibility = if (isLottieVisible || isImageVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The offsets are recomputed on every state change, INVALID included, so the spacing does
        // not depend on whether any image loaded.
        val headerHeight = ActionBarHeightHelper.getContentTopOffset(activity)
        // 42 dp, e.g. 126 px at a density of 3.
        val appBarHeight = DensityUtil3.dp2px(activity, 42.0f)

        // 顶部 top view 增加高度
        ViewOffsetUtils2.setHeight(mTopView, headerHeight)
        // 背景上移动
        ViewOffsetUtils2.setTopMargin(mTopView, -headerHeight)
        ViewOffsetUtils2.setTopMargin(mBgView, -headerHeight)

        // 底部 bottom view 增加高度
        ViewOffsetUtils2.setHeight(mBottomView, appBarHeight)
        // 整体上移 bottom view 增加的高度，即 header view 增加的高度
        ViewOffsetUtils2.setBottomMargin(itemView, -appBarHeight)

    }

    /**
     * Handles foreground picture loads from both the first bind and the Lottie fallback. It maps
     * the result to PIC_SUCCESS or INIT.
     */
    private inner class ImageRequestListener : MoImageView.SimpleRequestListener {

        override fun onResourceReady(
            resource: Any?,
            model: String?,
            width: Int,
            height: Int
        ): Boolean {
            showViewHeight(State.PIC_SUCCESS)
            return false
        }

        override fun onLoadFailed(e: Exception?, model: String?): Boolean {
            showViewHeight(State.INIT)
            // Error code "3" marks foreground picture failures. Codes "1", "2" and "4" are used
            // for Lottie draw, Lottie load and low-atmosphere background failures.
            AtmoLog.reportError(mBean, "3", "pic load fail: ${e?.message}")
            return false
        }
    }

    private val mImageListener = ImageRequestListener()

    override fun bindView(
        activity: Activity,
        bean: HeadAtmosphereV2Bean,
        recyclerView: RecyclerView?,
        eventBus: EventBus?
    ) {
        mActivity = activity
        mRecyclerView = recyclerView
        mEventBus = eventBus
        // An invalid bean leaves mBean unchanged and loads nothing. The layout is collapsed to the
        // INVALID state and the previous bean's hot areas are dropped.
        if (!bean.isValid) {
            mClickLayout.removeAllViews()
            showViewHeight(State.INVALID)
            return
        }
        // Rebinding an equal bean after a successful load skips reloading and only re-applies the
        // current layout and event.
        if (State.isLoadSuccess(mState) && bean == mBean) {
            mBean = bean
            mState?.let {
                showViewHeight(it)
            }
            return
        }
        mBean = bean
        // The state is reset to INIT before the loads start, so the previous foreground stays
        // hidden until a new callback arrives.
        showViewHeight(State.INIT)
        val bgUrl = bean.pioneerBackgroundPic
        // High atmosphere prefers the Lottie over the picture. The background loads with no
        // listener, so the state follows the foreground alone. If both foreground URLs are empty,
        // the state stays INIT and the background stays INVISIBLE.
        if (bean.isHighAtmo) {
            val lottieUrl = bean.foreLottie
            val picUrl = bean.forePic
            if (!TextUtils.isEmpty(lottieUrl)) {
                mLottieView.setAnimationFromUrl(lottieUrl)
            } else if (!TextUtils.isEmpty(picUrl)) {
                ImageLoader2.with(mActivity).load(picUrl).listener(mImageListener).into(mImageView)
            }
            if (!TextUtils.isEmpty(bgUrl)) {
                ImageLoader2.with(mActivity).load(bgUrl).into(mBgImageView)
            }
            // Hot areas are built only for high atmosphere; the low atmosphere branch clears them.
            addClickHotArea(bean)
        } else {
            // 低气氛
            mClickLayout.removeAllViews()
            // In low atmosphere the background load alone drives the state. Success shows only the
            // background, through LOW_PIC_SUCCESS.
            ImageLoader2.with(mActivity).load(bgUrl).listener(object : MoImageView.SimpleRequestListener {
                    override fun onResourceReady(
                        resource: Any?,
                        model: String?,
                        width: Int,
                        height: Int
                    ): Boolean {
                        showViewHeight(State.LOW_PIC_SUCCESS)
                        return false
                    }

                    override fun onLoadFailed(e: Exception?, model: String?): Boolean {
                        showViewHeight(State.INIT)
                        AtmoLog.reportError(mBean, "4", "低氛围fail:${e?.message}")
                        return false
                    }
                }).into(mBgImageView)
        }
    }

    /**
     * spm a/b/c come from the presenter's "hotArea" action, with fixed defaults when it is absent.
     * Action args go in first. Schema, dispatch id (stored under two keys) and dispatch system
     * then overwrite any action arg with the same name. Empty values are skipped.
     */
    private fun trackInfo(bean: HeadAtmosphereV2Bean, index: Int, headHotArea: HeadHotArea): TrackInfo {
        val trackInfo = TrackInfo()
        val action: Action? = presenter.getAction("hotArea")
        val actionArgBean = action?.trackInfo
        trackInfo.spma = actionArgBean?.spma ?: "a2o4t"
        trackInfo.spmb = actionArgBean?.spmb ?: "pioneer_home"
        trackInfo.spmc = actionArgBean?.spmc ?: "newactivitybanner"
        trackInfo.spmd = "item_$index"
        val args = HashMap<String, String>()
        actionArgBean?.args?.takeIf { it.isNotEmpty() }?.let {
            args.putAll(it)
        }
        headHotArea.schema.takeIf { !it.isNullOrEmpty() }?.let {
            args["schema"] = it
        }
        bean.comboDispatchId?.takeIf { it.isNotEmpty() }?.let {
            args["comboDispatchId"] = it
            args["dispatch_id"] = it
        }
        bean.comboDispatchSystem?.takeIf { it.isNotEmpty() }?.let {
            args["comboDispatchSystem"] = it
        }
        trackInfo.args = args
        trackInfo.clickEventName = actionArgBean?.clickEventName
        trackInfo.originSpmd = actionArgBean?.originSpmd
        trackInfo.exposeEventName = actionArgBean?.exposeEventName
        return trackInfo
    }

    /**
     * Active only once bound and while the Lottie is attached and visible. The return inside the
     * inline run exits onScrollStateChanged. Exceptions from the Lottie calls are printed and
     * swallowed.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val activity = mActivity
            if (activity != null && mBean != null) {
                mLottieView.run {
                    try {
                        if (!mLottieView.isAttachedToWindow) {
                            return
                        }
                        if (mLottieView.visibility == View.VISIBLE) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (!mLottieView.isAnimating) {
                                    mLottieView.resumeAnimation()
                                }
                            } else {
                                if (mLottieView.isAnimating) {
                                    mLottieView.pauseAnimation()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Only a recycler view already stored by bindView gets the listener. A bind that happens
        // after attach adds it at the next attach.
        mRecyclerView?.addOnScrollListener(mScrollListener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removal here keeps the listener from outliving the attached item view.
        mRecyclerView?.removeOnScrollListener(mScrollListener)
    }

}
