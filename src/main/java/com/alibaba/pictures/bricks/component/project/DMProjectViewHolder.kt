/*
 * Binds one project list item: handleView takes a DMProjectItemBean and fills the poster, name,
 * venue, city, time, score or rank row, tag flow, price, countdown and status into views looked up
 * once in the constructor. handleView stores the page type, restyles the views with
 * adjustPioneerUI, copies the highlight words, and then loadData calls the per-section setters in
 * a fixed order. The page type and the pioneer flag, read once at construction, choose the colour
 * scheme and decide whether city, distance and status are shown. A running countdown timer lives
 * in the timer view's tag, so it can be cancelled when the holder is rebound or detached and
 * rebuilt when it is attached again. The bean is also kept in itemView.tag, and the click handler
 * reads it back from there to navigate.
 */
package com.alibaba.pictures.bricks.component.project

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.search.bean.MarketTagBean
import cn.ixtanix.uikit.tag.DMCommonTagView
import cn.ixtanix.uikit.tag.DMTagType
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.project.bean.DMProjectItemBean
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setFakeBoldText2
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.bricks.view.DMPosterView
import com.alibaba.pictures.bricks.view.DigitTextView
import cn.ixtanix.uikit.flowlayout.FlowLayout
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.dolores.login.DoloresLoginHandler
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import unnamed.AppEnvironment
import unnamed.ButtonStyler
import unnamed.CharAppender
import unnamed.ColorResolver
import unnamed.DensityUtil3
import unnamed.DisplayHelper
import unnamed.KeywordHighlighter
import unnamed.DamaiProjectNavigator
import unnamed.StringBuilderUtil2
import unnamed.TextViewHelper

/**
 * Every view reference is nullable and used through safe calls, so a layout that lacks one of the
 * looked-up ids just skips that part of the binding.
 */
class DMProjectViewHolder(context: Context, view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Stored by setOnItemClickListener; the click handler checks it for null before forwarding the
     * click.
     */
    private var mOnClickListener: View.OnClickListener? = null
    /**
     * Internal so that PriceUiPaddingListener can use it for dp-to-pixel conversion.
     */
    internal var mContext: Context = context
    var mPosterView: DMPosterView? = null
        set(mPosterView) {
            field = mPosterView
        }
    var mProjectNameTv: TextView? = null
        set(mProjectNameTv) {
            field = mProjectNameTv
        }
    var mProjectVenueNameTv: TextView? = null
        set(mProjectVenueNameTv) {
            field = mProjectVenueNameTv
        }
    var mProjectCityTv: TextView? = null
        set(mProjectCityTv) {
            field = mProjectCityTv
        }
    var mProjectTimeTv: TextView? = null
        set(mProjectTimeTv) {
            field = mProjectTimeTv
        }
    private var llProjectRight: LinearLayout? = null
        set(llProjectRight) {
            field = llProjectRight
        }
    private var mScoreFollow: LinearLayout? = null
        set(mScoreFollow) {
            field = mScoreFollow
        }
    private var mProjectFollowDesc: TextView? = null
        set(mProjectFollowDesc) {
            field = mProjectFollowDesc
        }
    private var mProjectFollowDescDivider: View? = null
        set(mProjectFollowDescDivider) {
            field = mProjectFollowDescDivider
        }
    private var mScoreLayout: TextView? = null
    private var mArtistNameTv: TextView? = null
        set(mArtistNameTv) {
            field = mArtistNameTv
        }
    private var mScoreLayoutPrefix: TextView? = null
    private var mScoreLayoutPostfix: TextView? = null
    private var mRankContent: TextView? = null
    private var mRankMark: View? = null
        set(mRankMark) {
            field = mRankMark
        }
    private var mRightBottomBlock: View? = null
        set(mRightBottomBlock) {
            field = mRightBottomBlock
        }
    private var mProjectSaleLayout: FlowLayout? = null
        set(mProjectSaleLayout) {
            field = mProjectSaleLayout
        }
    private var mDMPriceView: DMCommonPriceView? = null
    private var mYixiajiaTv: TextView? = null
        set(mYixiajiaTv) {
            field = mYixiajiaTv
        }
    private var mProjectDisTv: TextView? = null
        set(mProjectDisTv) {
            field = mProjectDisTv
        }
    private var mProjectDisPioneerTv: TextView? = null
        set(mProjectDisPioneerTv) {
            field = mProjectDisPioneerTv
        }
    private var mActivityItemView: DMProjectActivityItemView? = null
        set(mActivityItemView) {
            field = mActivityItemView
        }
    private var labelViewTag: MoImageView? = null
    private var mProjectDisPioneerDivider: View? = null
        set(mProjectDisPioneerDivider) {
            field = mProjectDisPioneerDivider
        }

    var divLine: View? = null
        private set(divLine) {
            field = divLine
        }
    /**
     * The bean from the latest handleView call; the attach listener rebuilds the countdown from it
     * after the view comes back onto the window.
     */
    var itemBean: DMProjectItemBean? = null
        set(itemBean) {
            field = itemBean
        }

    /**
     * Internal because PriceUiPaddingListener sets its bottom padding; setStatusView hides it
     * whenever a status label is visible.
     */
    internal var mPriceUi: View? = null
        set(priceUi) {
            field = priceUi
        }

    var spaceView: View? = null
        set(spaceView) {
            field = spaceView
        }
    var spaceBottomView: View? = null
        set(spaceBottomView) {
            field = spaceBottomView
        }

    /**
     * Column keys and words passed to KeywordHighlighter with the keys "name", "venueName" and
     * "artistName". handleView replaces a list only when the bean's list is non-empty, so a null
     * or empty list keeps the previous contents.
     */
    private val mHighlightWordColumn = ArrayList<String>()
    private val mHighlightWord: MutableList<String> = ArrayList()

    //状态
    var mStatusTv: TextView? = null
        set(statusTv) {
            field = statusTv
        }
    var mStatusLayout: View? = null
        set(statusLayout) {
            field = statusLayout
        }

    /**
     * Its tag holds the running WeakRefCountDownTimer, if there is one, so that rebinds and detach
     * events can find and cancel it.
     */
    private var mTimeLayout: TimerView? = null
        set(timeLayout) {
            field = timeLayout
        }

    /**
     * Read once in initView; every later styling and price decision uses this cached value.
     * setCityAndVenueName and loadData call isPioneerOpen again instead.
     */
    private var mIsPioneer: Boolean = false
    private var mHighIndex = 0
    /**
     * Set to true on detach. On the next attach, the countdown is rebuilt from itemBean only if
     * the flag is true, and then the flag is cleared.
     */
    var detachedFlag: Boolean? = false
        set(flag) {
            field = flag
        }

    /**
     * Stays null until handleView sets it, so the adjustPioneerUI call in initView always takes
     * one of the non-V2 branches.
     */
    private var mPageType: DMProjectViewPageType? = null

    /**
     * When true, handleTimerDisplay cancels and hides any countdown but does not start a new one.
     */
    var isDegradeData: Boolean? = null

    init {
        initView(itemView)
    }

    /**
     * Adds promotion tags that are not isSpliceOrder first, each through addMarketTagView, and
     * then the common tags as service tags. The activity item view gets the full promotion list,
     * splice-order tags included.
     */
    private fun addNewTags(bean: DMProjectItemBean?) {
        bean?.tagModel?.marketPromotionTags?.filterNot {
            it.isSpliceOrder
        }?.forEach { item ->
            item.addMarketTagView(mProjectSaleLayout, false)
        }
        mActivityItemView?.updateProjectActivity(bean?.tagModel?.marketPromotionTags)
        bean?.tagModel?.commonTags?.forEach { item ->
            addTagView(DMTagType.TAG_TYPE_SERVICES, item.name)
        }
    }

    /**
     * 添加标签视图
     */
    private fun addTagView(type: DMTagType, name: String?) {
        // Null or empty names add no tag, so an empty chip never takes up space in the flow
        // layout.
        if (name.isNullOrEmpty()) {
            return
        }
        val tagView = DMCommonTagView(mContext).apply {
            adjustTagHeight(false)
            setTagType(type).setTagName(name)
        }
        mProjectSaleLayout?.addView(tagView)
    }

    /**
     * Only artist-page cards get the 12dp top and bottom spacers. For other page types the spacer
     * heights are not touched here.
     */
    private fun adjustTopBottomSpace() {
        if (isArtistCard()) {
            val space = DensityUtil3.dpToPx(itemView.context, 12f)
            spaceView?.let { view ->
                val params = view.layoutParams
                params.height = space
                view.layoutParams = params
            }
            spaceBottomView?.let { view ->
                val params = view.layoutParams
                params.height = space
                view.layoutParams = params
            }
        }
    }

    /**
     * Shrinks everything from the first '.' to the end to 0.8 relative size. For example, "128.50"
     * has the dot at index 3, so ".50" is shrunk. A string with no dot comes back with no span,
     * and any exception also returns it unstyled.
     */
    private fun formatPrice(priceStr: String): SpannableString {
        try {
            val spannableString = SpannableString(priceStr)
            val index = priceStr.indexOf('.')
            if (index != -1) {
                spannableString.setSpan(
                    RelativeSizeSpan(0.8f),
                    index,
                    priceStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        } catch (t: Exception) {
            return SpannableString(priceStr)
        }
    }

    /**
     * Hides the timer view and cancels any timer left in its tag before doing anything else, so a
     * recycled holder never keeps ticking for the previous item.
     */
    private fun handleTimerDisplay(bean: DMProjectItemBean?) {
        if (bean == null) {
            return
        }
        mTimeLayout?.visibility = View.GONE
        if (mTimeLayout?.tag is WeakRefCountDownTimer) {
            (mTimeLayout?.tag as WeakRefCountDownTimer).cancel()
            mTimeLayout?.tag = null
        }
        if (isDegradeData == true) {
            return
        }
        // Remaining milliseconds come from server-synced time. With time = 90000, the timer runs
        // for 90 s and ticks every 1000 ms; zero or a negative value takes the time-up branch and
        // leaves the view hidden.
        val time = bean.calSnapUpCountDownTime(TimeSyncer.serverTimeMillis())
        if (time > 0) {
            mTimeLayout?.setPerformTime(
                bean.snapUpInfo?.onSaleTime ?: "",
                ""
            )
            val countTimer = WeakRefCountDownTimer(
                time, 1000,
                mTimeLayout
            )
            countTimer.start()
            mTimeLayout?.setVisibleGoneAfterTimeout()
            mTimeLayout?.markBricksStyle()
            // Keeping the timer in the tag lets this method, the detach listener and the next bind
            // cancel it.
            mTimeLayout?.tag = countTimer

            mTimeLayout?.visibility = View.VISIBLE
        } else {
            mTimeLayout?.setTimeUp()
            mTimeLayout?.visibility = View.GONE
        }
    }

    @SuppressLint("NewApi")
    private fun initView(itemView: View) {
        try {
            // If reading the pioneer switch throws, the holder falls back to the non-pioneer
            // styling.
            mIsPioneer = isPioneerOpen()
        } catch (t: Exception) {
            mIsPioneer = false
        }
        spaceView = itemView.findViewById(R.id.space)
        spaceBottomView = itemView.findViewById(R.id.space_bottom)
        // The top spacer is made visible on construction; its height changes only for artist
        // cards.
        spaceView?.setVisibility(View.VISIBLE)
        mPosterView = itemView.findViewById(R.id.poster) as DMPosterView?
        mProjectNameTv = itemView.findViewById(R.id.tv_project_name) as TextView?
        mProjectVenueNameTv = itemView.findViewById(R.id.tv_project_venueName) as TextView?
        mProjectCityTv = itemView.findViewById(R.id.tv_project_city) as TextView?
        mProjectTimeTv = itemView.findViewById(R.id.tv_project_time) as TextView?
        llProjectRight = itemView.findViewById(R.id.ll_project_right) as LinearLayout?
        mScoreFollow = itemView.findViewById(R.id.ll_score_follow) as LinearLayout?
        mProjectFollowDesc = itemView.findViewById(R.id.tv_project_follow_desc) as TextView?
        mProjectFollowDescDivider =
            itemView.findViewById(R.id.tv_project_follow_desc_divider) as View?
        mScoreLayout = itemView.findViewById(R.id.layout_score) as TextView?
        mArtistNameTv = itemView.findViewById(R.id.tv_artistName) as TextView?
        mScoreLayoutPrefix = itemView.findViewById(R.id.layout_score_preifx) as TextView?
        mScoreLayoutPostfix = itemView.findViewById(R.id.layout_score_postfix) as TextView?
        mRankContent = itemView.findViewById(R.id.tv_project_rank) as TextView?
        mRankMark = itemView.findViewById(R.id.tv_project_rank_mark) as View?
        mRightBottomBlock = itemView.findViewById(R.id.tv_project_address_info_block) as View?
        mProjectSaleLayout = itemView.findViewById(R.id.fl_sales2) as FlowLayout?
        mDMPriceView = itemView.findViewById(R.id.tv_project_price_view) as DMCommonPriceView?
        mYixiajiaTv = itemView.findViewById(R.id.tv_yixiajia) as TextView?
        mProjectDisTv = itemView.findViewById(R.id.tv_project_dis) as TextView?
        mProjectDisPioneerTv = itemView.findViewById(R.id.tv_project_dis_pioneer) as TextView?
        mProjectDisPioneerDivider = itemView.findViewById(R.id.tv_project_dis_divider) as View?
        mActivityItemView =
            itemView.findViewById(R.id.dm_project_activity_item) as DMProjectActivityItemView?
        divLine = itemView.findViewById(R.id.ll_search_bottom_div) as View?
        mTimeLayout = itemView.findViewById(R.id.dm_project_timer_view) as TimerView?
        mTimeLayout?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Reattaching after a detach restarts the countdown from the remaining server time
            // instead of resuming the cancelled timer.
            override fun onViewAttachedToWindow(v: View) {
                if (detachedFlag == true) {
                    handleTimerDisplay(itemBean)
                    detachedFlag = false
                }
            }

            // Cancelling on detach keeps an off-screen holder from running a ticking timer. The
            // flag marks that a rebuild is needed.
            override fun onViewDetachedFromWindow(v: View) {
                detachedFlag = true
                val timer = mTimeLayout?.tag
                if (timer is WeakRefCountDownTimer) {
                    timer.cancel()
                    mTimeLayout?.tag = null
                }
            }
        })

        // 状态
        mStatusTv = itemView.findViewById(R.id.id_project_status_tv) as TextView?
        mStatusLayout = itemView.findViewById<View>(R.id.id_project_status_tv_layout)
        mPriceUi = itemView.findViewById(R.id.id_project_price_layout)

        // Applies the default styling before any bean is bound, with mPageType still null.
        adjustPioneerUI()
    }

    private fun isArtistCard(): Boolean {
        return mPageType == DMProjectViewPageType.ARTIST_PAGE
    }

    /**
     * Fills every section for one bean; handleView must already have set mPageType, isDegradeData
     * and the highlight lists. itemView.tag is set first because the click handler depends on it.
     */
    private fun loadData(
        bean: DMProjectItemBean?,
        pageType: DMProjectViewPageType?,
        showedLikeItem: Boolean
    ) {
        if (bean == null) {
            return
        }

        itemView.tag = bean
        mPosterView?.setFromScene("SCENE_DM_PROJECT_VIEW")
        mPosterView?.setImageUrl(bean.verticalPic)

        // The highlight argument here is not what decides highlighting; setProjectName uses the
        // member highlight lists.
        setProjectName(bean.cityName, bean.name, bean.highlightWord)
        loadScoreAndRank(bean.itemScore?.toDoubleOrNull(), bean, pageType)

        // 项目时间
        setTime(bean.showTime)

        setCityAndVenueName(bean.judgeIsLiveProject(), bean.cityName, bean.venueName)

        // Distance is shown only when showedLikeItem is true. In pioneer V2 mode the separate
        // pioneer distance view and its divider are used, and both are hidden when
        // formattedDistance is empty. Otherwise the plain distance view is used.
        if (showedLikeItem) {
            if (isPioneerOpen() && isPioneerUIModeV2(mPageType)) {
                mProjectDisTv?.visibility = View.GONE
                if (bean.formattedDistance.isNullOrEmpty()) {
                    mProjectDisPioneerDivider?.visibility = View.GONE
                    mProjectDisPioneerTv?.visibility = View.GONE
                } else {
                    mProjectDisPioneerDivider?.visibility = View.VISIBLE
                    mProjectDisPioneerTv?.visibility = View.VISIBLE
                    mProjectDisPioneerTv?.text = bean.formattedDistance
                }
            } else {
                mProjectDisTv?.visibility = View.VISIBLE
                mProjectDisPioneerDivider?.visibility = View.GONE
                mProjectDisPioneerTv?.visibility = View.GONE
                mProjectDisTv?.setTextOrVisibilityDefault(bean.formattedDistance)
            }
        } else {
            mProjectDisTv?.visibility = View.GONE
            mProjectDisPioneerDivider?.visibility = View.GONE
            mProjectDisPioneerTv?.visibility = View.GONE
        }

        //tag标签
        loadSaleView(bean)
        //价格
        setProjectPrice(bean, true)
        // Writes bottomLeftV2 back into the bean's bottomLeft field, so the bean itself is changed
        // and later reads of bottomLeft see the V2 value.
        if (bean.bottomLeftV2 != null) {
            bean.bottomLeft = bean.bottomLeftV2
        }
        mPosterView?.fillPosterCornerTag(
            pageType, bean.topLeft, bean.topRight,
            bean.bottomRight, bean.bottomLeft
        )

        //倒计时
        handleTimerDisplay(bean)

        //状态
        setStatusView(bean)

        mPosterView?.setImageViewMaskVisibility(View.GONE)

        // Padding is reset on every bind because a recycled holder may still have the padding
        // computed for another item's tag rows.
        mPriceUi?.setPadding(0, 0, 0, 0)
        mProjectSaleLayout?.let {
            // The listener is registered only when the tag flow is visible and has children, since
            // its height is then what sets the price padding.
            if (it.visibility == View.VISIBLE && it.childCount > 0) {
                // PriceUiPaddingListener removes itself after its first global layout, so each
                // bind adds at most one pending listener.
                it.viewTreeObserver.addOnGlobalLayoutListener(PriceUiPaddingListener(it, this))
            }
        }
    }

    /**
     * Clears the flow layout before adding tags so that a reused holder does not pile up tags from
     * earlier beans.
     */
    private fun loadSaleView(bean: DMProjectItemBean?) {
        if (bean == null) {
            return
        }

        mProjectSaleLayout?.removeAllViews()

        addNewTags(bean)

        mProjectSaleLayout?.let {
            if (it.childCount > 0) {
                it.visibility = View.VISIBLE
            } else {
                // With no tags the flow layout becomes INVISIBLE instead of GONE, so it keeps its
                // layout space.
                it.visibility = View.INVISIBLE
            }
        }
    }

    private fun loadScoreAndRank(
        scoreStr: Double?, bean: DMProjectItemBean?,
        pageType: DMProjectViewPageType?
    ) {
        if (bean == null) {
            return
        }
        val wantSeeShow: Boolean
        // On the MINE_COLLECT page the want-see label is always hidden. On other pages it needs
        // both hasWantSee() and a logged-in user.
        if (pageType != null && pageType == DMProjectViewPageType.MINE_COLLECT) {
            mProjectFollowDesc?.visibility = View.GONE
            wantSeeShow = false
        } else if (bean.hasWantSee() && DoloresLoginHandler.getInstance().isLogin()) {
            mProjectFollowDesc?.visibility = View.VISIBLE
            wantSeeShow = true
        } else {
            mProjectFollowDesc?.visibility = View.GONE
            wantSeeShow = false
        }
        // The divider after the want-see label appears only in pioneer V2 mode, and only while the
        // label itself is visible.
        if (isPioneerUIModeV2(mPageType)) {
            if (mProjectFollowDesc != null && mProjectFollowDesc?.visibility == View.VISIBLE) {
                mProjectFollowDescDivider?.visibility = View.VISIBLE
            } else {
                mProjectFollowDescDivider?.visibility = View.GONE
            }
        } else {
            mProjectFollowDescDivider?.visibility = View.GONE
        }

        val scoreShow: Boolean
        val rankShow: Boolean
        val highLightShow: Boolean

        val artistName = bean.artistName
        // A non-empty artist name takes the row over: the artist name is shown highlighted, and
        // score, rank and the mark between them are all hidden.
        if (!artistName.isNullOrEmpty()) {
            scoreShow = false
            rankShow = false
            highLightShow = true
            mArtistNameTv?.visibility = View.VISIBLE
            KeywordHighlighter.applyHighlight(
                mContext, mArtistNameTv, artistName,
                "artistName", mHighlightWordColumn, mHighlightWord
            )
            mScoreLayout?.visibility = View.GONE
            mScoreLayoutPrefix?.visibility = View.GONE
            mScoreLayoutPostfix?.visibility = View.GONE
            mRankContent?.visibility = View.GONE
            mRankMark?.visibility = View.GONE
        } else {
            mArtistNameTv?.visibility = View.GONE
            highLightShow = false
            // The prefix text depends on whether the running client's name matches APPClient.TPP.
            if (AppEnvironment.clientInfo.appClientName == APPClient.TPP.getClientName()) {
                mScoreLayoutPrefix?.text = "评分"
            } else {
                mScoreLayoutPrefix?.text = "星河评分"
            }
            // -1.0 is handled the same as a missing score.
            if (scoreStr != null && scoreStr != -1.0) {
                scoreShow = true
                mScoreLayout?.visibility = View.VISIBLE
                // In pioneer mode the score is followed by the postfix label instead of the
                // prefix. The postfix takes the brand colour only in V2 page types.
                if (mIsPioneer) {
                    mScoreLayoutPrefix?.visibility = View.GONE
                    mScoreLayoutPostfix?.visibility = View.VISIBLE
                    //公益版评分使用品牌色
                    if (isPioneerUIModeV2(pageType)) {
                        mScoreLayoutPostfix?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary))
                    } else {
                        mScoreLayoutPostfix?.setTextColor(ColorResolver.getColor(R.color.bricks_171717))
                    }
                } else {
                    mScoreLayoutPrefix?.visibility = View.VISIBLE
                    mScoreLayoutPostfix?.visibility = View.GONE
                    mScoreLayoutPostfix?.setTextColor(ColorResolver.getColor(R.color.bricks_171717))
                }
                mScoreLayout?.text = scoreStr.toString()
            } else {
                scoreShow = false
                mScoreLayout?.visibility = View.GONE
                mScoreLayoutPrefix?.visibility = View.GONE
                mScoreLayoutPostfix?.visibility = View.GONE
            }

            val showTag = bean.showTag
            if (showTag.isNullOrEmpty()) {
                rankShow = false
                mRankContent?.visibility = View.GONE
            } else {
                rankShow = true
                mRankContent?.text = bean.showTag
                mRankContent?.visibility = View.VISIBLE
            }
            // The separator mark is shown only when both a score and a rank tag sit on either side
            // of it.
            if (scoreShow && rankShow) {
                mRankMark?.visibility = View.VISIBLE
            } else {
                mRankMark?.visibility = View.GONE
            }
        }
        // The whole score/follow row collapses when none of score, rank, want-see or artist name
        // is shown.
        if (!scoreShow && !rankShow && !wantSeeShow && !highLightShow) {
            mScoreFollow?.visibility = View.GONE
        } else {
            mScoreFollow?.visibility = View.VISIBLE
        }
    }

    /**
     * An empty venue becomes the fixed placeholder text before highlighting. The city is hidden in
     * pioneer V2 mode and for live projects; otherwise an empty city also gets a placeholder and
     * is joined with " | " through TextViewHelper.
     */
    private fun setCityAndVenueName(liveShow: Boolean?, cityStr: String?, venueNameStr: String?) {
        var venueNameStr = venueNameStr
        if (venueNameStr.isNullOrEmpty()) {
            venueNameStr = "场馆待定"
        }
        KeywordHighlighter.applyHighlight(
            mContext, mProjectVenueNameTv, venueNameStr,
            "venueName", mHighlightWordColumn, mHighlightWord
        )
        //公益版不展示城市
        if (isPioneerOpen() && isPioneerUIModeV2(mPageType)) {
            mProjectCityTv?.visibility = View.GONE
        } else {
            //直播项目,不展示城市
            if (liveShow == true) {
                mProjectCityTv?.visibility = View.GONE
            } else {
                var cityName = cityStr
                if (cityName.isNullOrEmpty()) {
                    cityName = "城市待定"
                }
                mProjectCityTv?.visibility = View.VISIBLE
                mProjectCityTv?.let { TextViewHelper.setTextConcat(cityName, " | ", it) }
            }
        }
    }

    /**
     * The title is the city, followed by the bullet character added by CharAppender.appendChar,
     * and then the project name. A null or empty city leaves no prefix, and a null name adds
     * nothing.
     */
    private fun setProjectName(cityStr: String?, projectNameStr: String?, highlightWord: List<String>?) {
        val prefix = if (cityStr.isNullOrEmpty()) "" else CharAppender.appendChar(cityStr, '\u2022')
        val text = StringBuilderUtil2.createBuilder(prefix)
            .append(projectNameStr ?: "")
            .toString()
        KeywordHighlighter.applyHighlight(
            mContext, mProjectNameTv, text,
            "name", mHighlightWordColumn, mHighlightWord
        )
        mProjectNameTv?.gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * A non-empty priceCustom is shown as-is and overrides priceShowText. The removed-from-sale
     * text shows only the dedicated label. The to-be-determined texts and an empty price go to the
     * price view with no suffix. Any other value gets the list suffix; for example, "128" with
     * isList true gives setPriceDes("128", "起").
     */
    private fun setProjectPrice(bean: DMProjectItemBean?, isList: Boolean?) {
        if (bean == null) {
            return
        }
        mYixiajiaTv?.visibility = View.GONE
        // Both price views are hidden first, so exactly one branch below decides which of them
        // becomes visible.
        mDMPriceView?.visibility = View.GONE
        if (!TextUtils.isEmpty(bean.priceCustom)) {
            mDMPriceView?.visibility = View.VISIBLE
            mDMPriceView?.setPriceDes(bean.priceCustom)
        } else {
            val price = bean.priceShowText
            when {
                price.isNullOrEmpty() -> {
                    mDMPriceView?.visibility = View.VISIBLE
                    mDMPriceView?.setPriceDes("")
                }
                price == "已下架" -> {
                    mYixiajiaTv?.visibility = View.VISIBLE
                }
                price == "待定" || price == "价格待定" -> {
                    mDMPriceView?.visibility = View.VISIBLE
                    mDMPriceView?.setPriceDes(price)
                }
                else -> {
                    mDMPriceView?.visibility = View.VISIBLE
                    val suffix = if (isList == true) "起" else ""
                    if (mIsPioneer) {
                        // In pioneer mode the price goes through formatPrice and is then turned
                        // back into a String before it is passed on.
                        mDMPriceView?.setPriceDes(formatPrice(price).toString(), suffix)
                    } else {
                        mDMPriceView?.setPriceDes(price, suffix)
                    }
                }
            }
        }
    }

    /**
     * 处理状态展示
     */
    private fun setStatusView(bean: DMProjectItemBean) {
        // Only artist cards can show a status label, and only when the bean has statusStyle. Its
        // name becomes the text and its style goes to ButtonStyler.
        if (isArtistCard() == true) {
            val status = bean.statusStyle

            if (status != null) {
                mStatusTv?.visibility = View.VISIBLE
                mStatusLayout?.visibility = View.VISIBLE

                mStatusTv?.text = status.name
                ButtonStyler.INSTANCE.applyButtonStyle(mStatusTv, status.style)
            }

            if (status == null) {
                mStatusTv?.visibility = View.GONE
                mStatusLayout?.visibility = View.GONE
            }
        } else {
            mStatusTv?.visibility = View.GONE
            mStatusLayout?.visibility = View.GONE
        }

        // The price block and the status label take turns: a visible status hides mPriceUi, and a
        // hidden status shows it again.
        val showStatus = mStatusTv?.visibility == View.VISIBLE

        mPriceUi?.visibility = if (showStatus) View.GONE else View.VISIBLE
    }

    private fun setTime(timeStr: String?) {
        if (timeStr.isNullOrEmpty()) {
            mProjectTimeTv?.text = "时间待定"
        } else {
            mProjectTimeTv?.text = timeStr
        }
    }

    /**
     * True only when pioneer mode is on and the page type is NEW_CHANNEL_PAGE, DISCOVER_PAGE or
     * SHOW_FILM_LIST; a null page type gives false.
     */
    fun isPioneerUIModeV2(pageType: DMProjectViewPageType?): Boolean {
        return mIsPioneer && (pageType == DMProjectViewPageType.NEW_CHANNEL_PAGE
                || pageType == DMProjectViewPageType.DISCOVER_PAGE
                || pageType == DMProjectViewPageType.SHOW_FILM_LIST)
    }

    /**
     * There are three styling schemes: pioneer V2 page, pioneer on another page, and default. Each
     * branch sets colours, padding, typeface, price style and distance-view visibility again, so a
     * recycled holder changes scheme cleanly when its page type changes. Later steps in loadData
     * still decide the final distance and score visibility.
     */
    fun adjustPioneerUI() {
        if (mIsPioneer && isPioneerUIModeV2(mPageType)) {
            mProjectFollowDesc?.background = null
            mProjectFollowDesc?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary))
            mProjectFollowDesc?.setPadding(0, 0, 0, 0)

            mArtistNameTv?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary))
            mScoreLayoutPrefix?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary))
            mScoreLayout?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary))
            (mScoreLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The score margin change is made in place on the existing layout params object.
                bottomMargin = DisplayHelper.dpToPxInt(0.5f)
            }
            (mScoreLayout as? DigitTextView)?.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_PU_HUI)

            mRankContent?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary))

            mDMPriceView?.setDisplayStyle(DMCommonPriceView.STYLE_PIONEER)

            // V2 pages show the pioneer distance view and its divider here. loadData then hides
            // both again when the bean has no formattedDistance.
            mProjectDisTv?.visibility = View.GONE
            mProjectDisPioneerTv?.visibility = View.VISIBLE
            mProjectDisPioneerDivider?.visibility = View.VISIBLE

            mProjectTimeTv?.paint?.isFakeBoldText = true
            mProjectTimeTv?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_main_body))
            mProjectVenueNameTv?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_main_body))

            mRankMark?.setBackgroundColor(ColorResolver.getColor(R.color.color_pioneer_primary_20))
        } else {
            if (mIsPioneer) {
                mProjectFollowDesc?.setBackgroundResource(R.drawable.bricks_bg_want_state)

                val padding = DisplayHelper.dpToPxInt(4f)
                mProjectFollowDesc?.setPadding(padding, 0, padding, 0)
                mProjectFollowDesc?.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_white))

                mArtistNameTv?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                mScoreLayoutPrefix?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                mScoreLayout?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                (mScoreLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = DisplayHelper.dpToPxInt(0.5f)
                }
                (mScoreLayout as? DigitTextView)?.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_PU_HUI)

                mRankContent?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))

                mDMPriceView?.setDisplayStyle(DMCommonPriceView.STYLE_PIONEER)

                mProjectDisTv?.visibility = View.VISIBLE
                mProjectDisPioneerTv?.visibility = View.GONE
                mProjectDisPioneerDivider?.visibility = View.GONE
                mProjectTimeTv?.paint?.isFakeBoldText = true
                mProjectTimeTv?.setTextColor(ColorResolver.getColor(R.color.bricks_4D4D56))
                mProjectVenueNameTv?.setTextColor(ColorResolver.getColor(R.color.bricks_4D4D56))

                mRankMark?.setBackgroundColor(ColorResolver.parseColor("#E1E1E4"))
            } else {
                mProjectFollowDesc?.setBackgroundResource(R.drawable.bricks_bg_border_corner_8f3f)
                mProjectFollowDesc?.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_white))
                val padding = DisplayHelper.dpToPxInt(4f)
                mProjectFollowDesc?.setPadding(padding, 0, padding, 0)

                mArtistNameTv?.setTextColor(ColorResolver.getColor(R.color.cb_orange))
                mScoreLayoutPrefix?.setTextColor(ColorResolver.getColor(R.color.cb_orange))
                mScoreLayout?.setTextColor(ColorResolver.getColor(R.color.cb_orange))
                (mScoreLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = DisplayHelper.dpToPxInt(-2f)
                }
                (mScoreLayout as? DigitTextView)?.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_DIN_BOLD)

                mRankContent?.setTextColor(ColorResolver.getColor(R.color.cb_orange))

                mDMPriceView?.setDisplayStyle(DMCommonPriceView.STYLE_DEFAULT)

                mProjectDisTv?.visibility = View.VISIBLE
                mProjectDisPioneerTv?.visibility = View.GONE
                mProjectDisPioneerDivider?.visibility = View.GONE
                mProjectTimeTv?.paint?.isFakeBoldText = false
                mProjectTimeTv?.setTextColor(ColorResolver.getColor(R.color.bricks_4D4D56))
                mProjectVenueNameTv?.setTextColor(ColorResolver.getColor(R.color.bricks_4D4D56))

                mRankMark?.setBackgroundColor(ColorResolver.parseColor("#E1E1E4"))
            }
        }
        // The status label is bold exactly when pioneer mode is on.
        mStatusTv?.let { it.setFakeBoldText2(mIsPioneer) }
    }

    fun handleView(bean: DMProjectItemBean?, showedLikeItem: Boolean) {
        // Passes a null page type, so none of the page-specific rules (artist, collect or V2)
        // apply.
        handleView(bean, null, showedLikeItem)
    }

    @JvmOverloads
    fun handleView(
        bean: DMProjectItemBean?,
        pageType: DMProjectViewPageType? = null,
        showedLikeItem: Boolean = true,
        isDegradeData: Boolean = false,
    ) {
        if (bean == null) {
            return
        }
        // The page type must be stored before adjustPioneerUI, isArtistCard and isPioneerUIModeV2
        // read it. Likewise, isDegradeData must be set before loadData reaches handleTimerDisplay.
        mPageType = pageType

        adjustPioneerUI()
        itemBean = bean
        if (!bean.highlightWordColumn.isNullOrEmpty()) {
            mHighlightWordColumn.clear()
            mHighlightWordColumn.addAll(bean.highlightWordColumn)
        }
        if (!bean.highlightWord.isNullOrEmpty()) {
            mHighlightWord.clear()
            mHighlightWord.addAll(bean.highlightWord)
        }
        this.isDegradeData = isDegradeData
        // The spacer heights depend on the page type that was just stored.
        adjustTopBottomSpace()
        loadData(bean, pageType, showedLikeItem)
    }

    private fun loadActivityInfo(tags: List<MarketTagBean>?) {

    }

    /**
     * The right column is kept at least as tall as the poster, and the activity item view is
     * pushed to start after the poster width.
     */
    fun setPosterViewParam(width: Int, height: Int) {
        mPosterView?.let {
            it.layoutParams.width = width
            it.layoutParams.height = height
        }
        llProjectRight?.minimumHeight = height
        val layoutParams = mActivityItemView?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.marginStart = width
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        mOnClickListener = listener
        // The bean is read back from itemView.tag, which loadData set. A tag that is missing or
        // cannot be cast to ProjectItemBean is treated as null, and the click is then ignored.
        itemView.setOnClickListener { view ->
            var bean: ProjectItemBean?
            try {
                bean = view.tag as ProjectItemBean?
            } catch (e: Exception) {
                bean = null
            }
            if (bean == null) {
                return@setOnClickListener
            }
            if (mOnClickListener != null) {
                // The external listener runs before navigation, and navigation still happens
                // afterwards.
                listener.onClick(view)
            }
            DamaiProjectNavigator.navigateToProject(
                mContext, bean.schema, bean.id, bean.name, bean.verticalPic
            )
        }
    }

    companion object
}
