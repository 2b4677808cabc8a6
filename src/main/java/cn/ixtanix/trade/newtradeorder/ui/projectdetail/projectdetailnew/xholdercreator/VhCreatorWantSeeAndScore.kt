/*
 * Renders a project detail card that shows either a "want to see" block or a rating block, built
 * from the guide data of a ProjectDetailNewBean. The creator inflates the card layout and reports
 * its view type; the nested holder does the binding. On each bind the holder copies item, tour,
 * want, rating and ranking data into fields, rebuilds its listener, then runs bindScore and
 * bindWantSee. Those two branch on the same isShowWant flag, so at most one block is visible, and
 * neither is when the want data is null. Every method first asks InstrumentAPI.support whether
 * surgeonFlag takes its key; if not, the local body runs, otherwise the arguments are handed to
 * surgeonFlag.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import cn.ixtanix.commonbusiness.rank.RankInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingContentLabelBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectTourBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantFrom
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IWantSeeAndScoreListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.wantsee.WantSeeHelper
import cn.ixtanix.uikit.number.DMDigitTextView
import cn.ixtanix.uikit.view.DMRatingBar
import com.alibaba.pictures.bricks.util.UTUtil
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.CollectionUtils3
import unnamed.CollectionUtils5
import unnamed.DelegatingClickListener
import unnamed.DisplayHelper
import unnamed.DensityUtils
import unnamed.HolderCreator
import unnamed.ImageLoader2
import unnamed.ImagePreviewLauncher
import unnamed.ListUtils
import unnamed.LoginManagerProxy
import unnamed.NavigatorProxy
import unnamed.AppEnvironment
import unnamed.ColorResolver
import unnamed.ProductDetailTracker
import unnamed.TextViewAppender2
import unnamed.TouchAreaUtils
import unnamed.TrackHelper
import unnamed.AttrResolver
import unnamed.ShapeBuilder2
import unnamed.ClickDispatchListener
import java.util.HashMap

/**
 * Supplies the adapter with the want-see and score card: a fixed view type plus a holder built on
 * the inflated layout.
 */
class VhCreatorWantSeeAndScore : HolderCreator<ProjectDetailNewBean>() {

    companion object {
        /**
         * Checked by both methods of the creator; while it supports neither key "1" nor "2", the
         * local bodies below run.
         */
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * Inflates the card from outView's activity and wraps it with outView, which the holder later
     * reads for the project id and the activity.
     */
    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ProjectDetailNewBean> {
        // Passing false with the parent lets the parent supply layout params without attaching the
        // view; attaching is left to the caller.
        if (!InstrumentAPI.support(surgeonFlag, "2")) return WantSeeAndScoreViewHolder(
            LayoutInflater.from(outView.outActivity).inflate(
                R.layout.project_v2_want_see_and_score,
                parent,
                false
            ), outView
        )
        // The dispatched result is cast straight to the holder type, so whatever handles key "2"
        // must return a BaseViewHolder.
        return (surgeonFlag!!.`surgeon$dispatch`(
            "2",
            arrayOf<Any?>(this, outView, parent, viewType)
        ) as BaseViewHolder<ProjectDetailNewBean>)
    }

    /**
     * Returns the constant 35 on the local path; the dispatched path must return an Int.
     */
    override fun viewType(): Int {
        if (!InstrumentAPI.support(surgeonFlag, "1")) {
            return 35
        }
        return (surgeonFlag!!.`surgeon$dispatch`(
            "1",
            arrayOf<Any?>(this)
        ) as Int).toInt()
    }

    /**
     * Binds one card. The want block, score block and container roots are looked up once when the
     * holder is built, and bindView refreshes the beans on every bind. Click listeners reach the
     * private handlers through the public forward methods in the companion.
     */
    class WantSeeAndScoreViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ProjectDetailNewBean>(itemView, outView) {

        companion object {

            /**
             * Key strings are all checked against this single field, and the same key appears in
             * several methods here. For example, "1" is used in getIpId, onScoreTipClick and
             * onAnimationStart, so supporting one key switches all of those methods together.
             */
            private var surgeonFlag: ISurgeon? = null

            /**
             * 供点击监听器调用的转发方法
             */
            fun forwardRankListClick(holder: WantSeeAndScoreViewHolder, view: View) {
                onRankClick(holder, view)
            }

            /**
             * JvmStatic lets Java callers invoke this as a plain static method on the holder
             * class.
             */
            @JvmStatic
            fun forwardWantSeeActionClick(
                holder: WantSeeAndScoreViewHolder,
                wantFlag: Boolean,
                view: View
            ) {
                onWantSeeActionClick(holder, wantFlag, view)
            }

            fun forwardScoreDetailClick(holder: WantSeeAndScoreViewHolder, view: View) {
                onScoreDetailClick(holder, view)
            }

            fun forwardScoreTipClick(holder: WantSeeAndScoreViewHolder, view: View) {
                onScoreTipClickAction(holder, view)
            }

            fun forwardCommentClick(holder: WantSeeAndScoreViewHolder, view: View) {
                onScoreFlipperClick(holder, view)
            }

            /**
             * 排行榜点击
             */
            private fun onRankClick(holder: WantSeeAndScoreViewHolder, view: View) {
                if (!InstrumentAPI.support(surgeonFlag, "14")) {
                    holder.mListener?.onRankListClick(holder.rankingBean?.id)
                    return
                }
                surgeonFlag!!.`surgeon$dispatch`(
                    "14",
                    arrayOf<Any?>(holder, view)
                )
            }

            /**
             * 想看按钮点击
             */
            private fun onWantSeeActionClick(
                holder: WantSeeAndScoreViewHolder,
                wantFlag: Boolean,
                view: View
            ) {
                if (!InstrumentAPI.support(surgeonFlag, "15")) {
                    holder.mListener?.onWannaSeeActionClick(wantFlag)
                    return
                }
                surgeonFlag!!.`surgeon$dispatch`(
                    "15",
                    arrayOf<Any?>(holder, wantFlag, view)
                )
            }

            /**
             * 分数详情点击
             */
            private fun onScoreDetailClick(holder: WantSeeAndScoreViewHolder, view: View) {
                if (!InstrumentAPI.support(surgeonFlag, "12")) {
                    holder.openCommentActivity(holder.ratingBean, true)
                    return
                }
                surgeonFlag!!.`surgeon$dispatch`(
                    "12",
                    arrayOf<Any?>(holder, view)
                )
            }

            /**
             * 跳转评论详情
             */
            private fun onScoreFlipperClick(holder: WantSeeAndScoreViewHolder, view: View) {
                if (!InstrumentAPI.support(surgeonFlag, "13")) {
                    holder.openCommentActivity(holder.ratingBean)
                    return
                }
                surgeonFlag!!.`surgeon$dispatch`(
                    "13",
                    arrayOf<Any?>(holder, view)
                )
            }

            /**
             * 分数小图标
             */
            private fun onScoreTipClickAction(holder: WantSeeAndScoreViewHolder, view: View) {
                if (!InstrumentAPI.support(surgeonFlag, "11")) {
                    val url = holder.ratingBean?.commentUrl ?: return
                    holder.mListener?.onScoreTipClick(url, holder.ratingBean?.rating.toString() + "")
                    return
                }
                surgeonFlag!!.`surgeon$dispatch`(
                    "11",
                    arrayOf<Any?>(holder, view)
                )
            }
        }

        private var mContainer: View = itemView.findViewById(R.id.project_want_see_and_score_container)
        private var wantSeeUi: View = itemView.findViewById(R.id.project_want_see_ui)
        private var scoreUi: View = itemView.findViewById(R.id.project_score_ui)
        /**
         * Set only by bindScore and read by openCommentActivity, so comment clicks do nothing
         * until a score block has been bound.
         */
        private var mScoreFlipper: ViewFlipper? = null
        private var playAnim = true
        /**
         * Cleared after the first animated bind, so later binds of this holder set the want count
         * without animation.
         */
        private var isFirstIn = true// 标识第一次进入页面
        private var itemBean: ProjectItem? = null
        private var tourBean: ProjectTourBean? = null
        private var ratingBean: ProjectRatingBean? = null
        private var wantBean: ProjectWantSeeBean? = null
        private var isConcertType = false
        private var rankingBean: RankInfo? = null
        private var existScore = false
        private var exitWantSee = false
        /**
         * Read once at construction. Strings built from it with toString read "null" when the id
         * is absent.
         */
        private var mProjectId: Long? = outView.keyParam.projectId//项目id
        private var mActivity: Activity? = outView.outActivity
        /**
         * Rebuilt on every bind by initListener; the companion handlers reach the listener
         * callbacks only through this field.
         */
        private var mListener: IWantSeeAndScoreListener? = null

        /**
         * The fields must be filled before initListener, bindScore and bindWantSee run, because
         * all three read them. If the activity is null nothing is bound and the views keep the
         * state of their previous bind.
         */
        override fun bindView(viewItem: ProjectDetailNewBean, position: Int) {
            if (!InstrumentAPI.support(surgeonFlag, "3")) {
                if (mActivity == null) {
                    return
                }
                // Gives the whole item a rounded shape with a 9 dp radius on every bind.
                ShapeBuilder2.create().radius(DisplayHelper.instance.dpToPx(9f))
                    .bindTo(itemView)

                itemBean = viewItem.item
                tourBean = viewItem.guide?.tour
                wantBean = viewItem.guide?.want
                ratingBean = viewItem.guide?.rating
                rankingBean = viewItem.guide?.ranking
                isConcertType = viewItem.renderControl?.isConcertType ?: false
                initListener()
                bindScore()
                bindWantSee()
                return
            }
            surgeonFlag!!.`surgeon$dispatch`(
                "3",
                arrayOf<Any?>(this, viewItem, position)
            )
        }

        /**
         *绑定排行榜点击
         */
        private fun bindRankUi(rankContainer: View) {
            if (!InstrumentAPI.support(surgeonFlag, "6")) {
                val cardRankListVo =
                    rankContainer.findViewById<LinearLayout>(R.id.want_see_rank_ll)
                val rankListText = rankContainer.findViewById<TextView>(R.id.want_see_rank_list_text)
                val rankNum = rankContainer.findViewById<DMDigitTextView>(R.id.want_see_rank_num)
                if (rankingBean == null || TextUtils.isEmpty(rankingBean?.name) || TextUtils.isEmpty(
                        rankingBean?.order
                    )
                ) {
                    cardRankListVo.visibility = View.GONE
                    return
                }
                cardRankListVo.visibility = View.VISIBLE
                // Index 0 selects which handler this shared click listener dispatches to for the
                // holder.
                rankContainer.setOnClickListener(ClickDispatchListener(this, 0))
                rankListText.text = rankingBean?.name
                // An order of "3" shows as "NO.3".
                rankNum.text = "NO." + rankingBean?.order
                ProductDetailTracker.instance.trackRankList(
                    rankContainer, mProjectId, rankingBean?.id
                )
                return
            }
            surgeonFlag!!.`surgeon$dispatch`(
                "6",
                arrayOf<Any?>(this, rankContainer)
            )
        }

        /**
         * The anonymous listener reads holder fields when a click happens, not when it is created,
         * so it always sees the ranking, project id and activity of the latest bind.
         */
        private fun initListener() {
            if (!InstrumentAPI.support(surgeonFlag, "4")) {
                mListener = object : IWantSeeAndScoreListener {
                    override fun onRankListClick(listId: String?) {
                        if (!InstrumentAPI.support(surgeonFlag, "5")) {
                            // 0L is passed as the fallback for a missing or unparsable ranking id.
                            val i = CollectionUtils5.parseLong(rankingBean?.id, 0L)
                            ProductDetailTracker.instance.trackRankListBottom(mProjectId, listId)
                            // The rank list is opened only with a project id; the tracking call
                            // above runs either way.
                            if (mProjectId != null) {
                                ImagePreviewLauncher.openRankList(mActivity, mProjectId!!, i)
                            }
                            return
                        }
                        surgeonFlag!!.`surgeon$dispatch`(
                            "5",
                            arrayOf<Any?>(this, listId)
                        )
                    }

                    override fun onWannaSeeActionClick(isSubFlag: Boolean) {
                        if (!InstrumentAPI.support(surgeonFlag, "4")) {
                            // Tracks the state being requested: a press while not subscribed
                            // (isSubFlag false) is tracked as true.
                            val track = !isSubFlag
                            ProductDetailTracker.instance.trackWantSeeToggle(mProjectId, track)
                            // The holder does not flip the state itself. It asks outView to run
                            // the want-see toggle from the card, and the new state comes back
                            // through a later bind.
                            outView.execute(ExecuteType.TYPE_DO_WANT_SEE_STATUS, Event(WantFrom.FROM_CARD))
                            return
                        }
                        surgeonFlag!!.`surgeon$dispatch`(
                            "4",
                            arrayOf<Any?>(this, isSubFlag)
                        )
                    }

                    override fun onScoreTipClick(tipUrl: String, rating: String) {
                        if (!InstrumentAPI.support(surgeonFlag, "1")) {
                            // The rating string here is the one built in onScoreTipClickAction,
                            // paired with the item's ipId or an empty string.
                            ProductDetailTracker.instance.trackScoreDescription(
                                "" + mProjectId.toString(), getIpId(), rating
                            )
                            NavigatorProxy.instance.handleUrl(mActivity!!, tipUrl)
                            return
                        }
                        surgeonFlag!!.`surgeon$dispatch`(
                            "1",
                            arrayOf<Any?>(this, tipUrl, rating)
                        )
                    }

                    override fun onScoreCommentClick(contentId: String?) {
                        if (!InstrumentAPI.support(surgeonFlag, "3")) {
                            // A comment without a content id cannot be opened, so the click is
                            // dropped.
                            if (TextUtils.isEmpty(contentId)) {
                                return
                            }
                            ImagePreviewLauncher.openCommentDetail(
                                mActivity, mProjectId!!, getIpId(), getTourId(), contentId
                            )
                            return
                        }
                        surgeonFlag!!.`surgeon$dispatch`(
                            "3",
                            arrayOf<Any?>(this, contentId)
                        )
                    }

                    override fun onScoreTagClick(contentModel: ProjectRatingContentLabelBean) {
                        if (!InstrumentAPI.support(surgeonFlag, "2")) {
                            // Opens the comment list filtered by the tapped label's name and type,
                            // scoped to the project, ip and matching tour.
                            ImagePreviewLauncher.openCommentListByLabel(
                                mActivity,
                                mProjectId!!,
                                getIpId(),
                                getTourId(),
                                contentModel.labelName,
                                contentModel.labelType,
                                0
                            )
                            return
                        }
                        surgeonFlag!!.`surgeon$dispatch`(
                            "2",
                            arrayOf<Any?>(this, contentModel)
                        )
                    }
                }
                return
            }
            surgeonFlag!!.`surgeon$dispatch`(
                "4",
                arrayOf<Any?>(this)
            )
        }

        /**
         * 绑定评分UI
         */
        private fun bindScore() {
            if (!InstrumentAPI.support(surgeonFlag, "5")) {
                // Hiding first means every early return below leaves the block hidden, including
                // on a recycled holder.
                scoreUi.visibility = View.GONE
                if (wantBean == null) {
                    return
                }
                // The want block and the rating block are mutually exclusive; bindWantSee shows
                // the want block under this same flag.
                if (wantBean!!.isShowWant) {
                    //如果想看模块存在 不显示评分模块
                    return
                }
                if (ratingBean == null) {
                    scoreUi.visibility = View.GONE
                    existScore = false
                    return
                }
                //没有用户评分评论，不显示评分模块
                if (CollectionUtils5.sizeOf(ratingBean!!.userRatingVOS) == 0) {
                    scoreUi.visibility = View.GONE
                    existScore = false
                    return
                }
                scoreUi.visibility = View.VISIBLE
                existScore = true
                val bgView = scoreUi.findViewById<View>(R.id.project_score_bg)
                bgView.setBackgroundResource(
                    AttrResolver.resolveResId(
                        R.attr.bgDetailLikeBg,
                        itemView.context
                    )
                )
                // Reports that the rating block was shown, with the rating as text.
                TrackHelper.instance.trackScoreShow(
                    scoreUi, mProjectId.toString(), ratingBean!!.rating.toString()
                )
                //分数说明
                val layoutScoreTip = scoreUi.findViewById<View>(R.id.layout_score_tip)
                val tvScoreIconTip = scoreUi.findViewById<View>(R.id.tv_score_icon_tip)
                // The tip icon and its click target appear only when there is a URL to open; index
                // 1 on the click listener leads to the score tip handler.
                if (!TextUtils.isEmpty(ratingBean!!.commentUrl)) {
                    tvScoreIconTip.visibility = View.VISIBLE
                    val params = "" + mProjectId
                    val brandId = getIpId()
                    ProductDetailTracker.instance.trackScoreDescriptionClick(
                        tvScoreIconTip, params, brandId, ratingBean!!.rating.toString() + ""
                    )
                    layoutScoreTip.setOnClickListener(ClickDispatchListener(this, 1))
                } else {
                    tvScoreIconTip.visibility = View.GONE
                }
                //评分
                val scoreDivide = scoreUi.findViewById<View>(R.id.header_score_devide_line)
                scoreDivide.visibility = View.VISIBLE
                // A negative rating leaves the score text untouched, so 0.0 is still shown.
                if (ratingBean!!.rating >= 0.0) {
                    val scoreTv = scoreUi
                        .findViewById<DMDigitTextView>(R.id.tv_score)
                    scoreTv.visibility = View.VISIBLE
                    scoreTv.text = ratingBean!!.rating.toString()
                }
                //分数对应星星
                if (ratingBean!!.star >= 0) {
                    val prjScoreStarView = scoreUi
                        .findViewById<DMRatingBar>(R.id.prj_score_star_view)
                    prjScoreStarView.visibility = View.VISIBLE
                    // The star field is on a scale twice that of the bar, so a star value of 9
                    // shows 4.5 marks.
                    prjScoreStarView.setStarMark(ratingBean!!.star / 2.0f)
                }
                //分数对应星星描述
                if (!TextUtils.isEmpty(ratingBean!!.starDesc)) {
                    val starDecView = scoreUi
                        .findViewById<TextView>(R.id.tv_socre_desc)
                    starDecView.visibility = View.VISIBLE
                    starDecView.text = ratingBean!!.starDesc
                }
                //评分人数描述
                val ratingNumDesc = scoreUi
                    .findViewById<TextView>(R.id.tv_rating_num_desc)
                if (!TextUtils.isEmpty(ratingBean!!.ratingNumDesc)) {
                    ratingNumDesc.text = ratingBean!!.ratingNumDesc
                    ratingNumDesc.visibility = View.VISIBLE
                } else {
                    ratingNumDesc.visibility = View.GONE
                }
                //去评论
                val toComment = scoreUi
                    .findViewById<View>(R.id.tv_score_to_comment)
                mScoreFlipper = scoreUi
                    .findViewById(R.id.header_project_right_view_flipper)
                toComment.visibility = View.GONE
                if (ratingBean!!.userRatingVOS != null &&
                    ratingBean!!.userRatingVOS!!.size > 0
                ) {
                    // The flipper children are rebuilt from scratch on each bind, so stale
                    // comments from a previous bind do not accumulate.
                    mScoreFlipper?.removeAllViews()
                    toComment.visibility = View.VISIBLE
                    // Uses the same -100 tag that openCommentActivity tracks when opened from the
                    // detail entry.
                    ProductDetailTracker.instance.trackScoreClick(
                        toComment, mProjectId.toString(), -100
                    )
                    // Enlarges the tappable area of the small "go comment" view by 10.
                    TouchAreaUtils.expandTouchAreaLater(toComment, 10)
                    toComment.setOnClickListener(ClickDispatchListener(this, 2))
                    // With a single comment the flipper never starts, so no exposure comes from
                    // onAnimationEnd; the flipper is tracked once with index 0 instead.
                    if (ratingBean!!.userRatingVOS!!.size == 1) {
                        ProductDetailTracker.instance.trackScoreClick(
                            mScoreFlipper!!, mProjectId.toString(), 0
                        )
                    }
                    for (i in ratingBean!!.userRatingVOS!!.indices) {
                        // Inflated without a parent; the child is attached by addView below, in
                        // list order, so child index equals list index.
                        val flipperChild = mActivity!!.layoutInflater
                            .inflate(R.layout.project_v2_score_right_item, null)
                        val userRatingBean =
                            ratingBean!!.userRatingVOS!![i]
                        //评论内容
                        val tvPeopleComment = flipperChild.findViewById<TextView>(R.id.tv_people_comment)
                        if (!TextUtils.isEmpty(userRatingBean.content)) {
                            // Newlines become spaces so a multi-line comment stays on one line:
                            // "good\nshow" shows as "good show".
                            val content = userRatingBean.content.replace("\n", " ")
                            tvPeopleComment.visibility = View.VISIBLE
                            tvPeopleComment.text = content
                        }
                        //用户图标
                        val userIconIv = flipperChild
                            .findViewById<ImageView>(R.id.user_icon_iv)
                        userIconIv.setImageResource(R.drawable.uikit_user_default_icon_trans_white)
                        if (!TextUtils.isEmpty(userRatingBean.userImg)) {
                            userIconIv.visibility = View.VISIBLE
                            // The avatar is requested at 30 dp by 30 dp, with the default icon as
                            // both placeholder and error image.
                            ImageLoader2.with(mActivity).load(
                                userRatingBean.userImg, DensityUtils.dpToPx(
                                    mActivity, 30f
                                ), DensityUtils.dpToPx(mActivity, 30f)
                            ).placeholder(R.drawable.uikit_user_default_icon_trans_white)
                                .error(R.drawable.uikit_user_default_icon_trans_white).build()
                                .into(userIconIv)
                        }
                        //用户名
                        val tvUserName =
                            flipperChild.findViewById<TextView>(R.id.tv_user_name)
                        if (!TextUtils.isEmpty(userRatingBean.userNick)) {
                            tvUserName.text = userRatingBean.userNick
                            tvUserName.visibility = View.VISIBLE
                        }
                        // The index stored here is read back in onAnimationEnd to identify the
                        // comment that just flipped in.
                        flipperChild.tag = i
                        mScoreFlipper?.addView(flipperChild)
                    }
                    //评论条数 大于1 可以滚动
                    if (ratingBean!!.userRatingVOS!!.size > 1) {
                        // 按位记录已上报曝光的评论，每条只上报一次
                        var anim = 0
                        // The exposure listener is attached only when the layout gives the flipper
                        // an in-animation; setting it replaces any listener from a previous bind.
                        if (null != mScoreFlipper &&
                            null != mScoreFlipper!!.inAnimation
                        ) {
                            mScoreFlipper!!.inAnimation
                                .setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                        if (InstrumentAPI.support(
                                                surgeonFlag,
                                                "1"
                                            )
                                        ) {
                                            surgeonFlag!!.`surgeon$dispatch`(
                                                "1",
                                                arrayOf<Any?>(this, animation)
                                            )
                                        }
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        if (!InstrumentAPI.support(
                                                surgeonFlag,
                                                "2"
                                            )
                                        ) {
                                            // When the in-animation ends, currentView is the child
                                            // that just slid in.
                                            val v =
                                                mScoreFlipper?.currentView
                                            val layout = v?.findViewById<View>(R.id.layout_comment_container)
                                            val t = v?.tag
                                            val index = if (t is Int) t else null
                                            // The infix and binds tighter than the comparison, so
                                            // this tests whether the index's bit is already set.
                                            if (index != null && !(anim and (1 shl index) > 0)) {
                                                anim = anim or (1 shl index)
                                                if (layout != null) {
                                                    // Comment 2 is reported under the id "evaluate_2".
                                                    val id = "evaluate_$index"
                                                    val params = HashMap<String, String>()
                                                    params["item_id"] = mProjectId.toString()
                                                    val userId =
                                                        LoginManagerProxy.instance.getDMUserId()
                                                    // The user code is added only when a user id is
                                                    // available.
                                                    if (userId != null) {
                                                        params["usercode"] = userId
                                                    }
                                                    UTUtil.instance.commitExposure(
                                                        id,
                                                        "score",
                                                        "product_detail",
                                                        "1.0",
                                                        3000L,
                                                        params,
                                                        2201
                                                    )
                                                }
                                            }
                                            return
                                        }
                                        surgeonFlag!!.`surgeon$dispatch`(
                                            "2",
                                            arrayOf<Any?>(this, animation)
                                        )
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                        if (InstrumentAPI.support(
                                                surgeonFlag,
                                                "3"
                                            )
                                        ) {
                                            surgeonFlag!!.`surgeon$dispatch`(
                                                "3",
                                                arrayOf<Any?>(this, animation)
                                            )
                                        }
                                    }
                                })
                        }
                        // Flipping starts only when there is more than one comment, moving every
                        // 3.5 seconds.
                        mScoreFlipper?.flipInterval = 3500
                        mScoreFlipper?.startFlipping()
                    }
                }
                // Index 3 on the flipper's click listener leads to onScoreFlipperClick, which
                // opens the comment on display.
                mScoreFlipper?.let {
                    val isShowWantScore = ratingBean?.userRatingVOS == null || ratingBean?.userRatingVOS?.size == 0
                    mScoreFlipper!!.visibility =if (isShowWantScore) View.GONE else View.VISIBLE
                    it.setOnClickListener(ClickDispatchListener(this, 3))
                }
                // Fills the want count inside the rating card only for a positive count.
                if (wantBean?.wantNum!! > 0) {
                    //设置想看数
                    setWannaCountInScoreCard(wantBean)
                }
                //绑定排行榜数据
                bindRankUi(scoreUi)
                val frameLayout = scoreUi.findViewById<FrameLayout>(R.id.layout_score_content)
                val params = frameLayout.layoutParams as LinearLayout.LayoutParams
                val cardRankListVo = scoreUi.findViewById<LinearLayout>(R.id.want_see_rank_list_ll)
                val wantSeeCount = scoreUi.findViewById<LinearLayout>(R.id.want_see_number_ll)
                val spaceView = scoreUi.findViewById<View>(R.id.want_see_rank_space_before)
                val spaceView1 = scoreUi.findViewById<View>(R.id.want_see_rank_space_after)
                // The want count and its leading spacer are shown only when following is allowed
                // and at least 30 people want to see it. For example, 29 hides them and 30 shows
                // them; in the hidden case the trailing spacer takes their place.
                if (wantBean != null && wantBean!!.canFollow == 0) {
                    wantSeeCount.visibility = View.GONE
                    spaceView.visibility = View.GONE
                    spaceView1.visibility = View.VISIBLE
                } else {
                    if (wantBean?.wantNum!! < 30) {
                        wantSeeCount.visibility = View.GONE
                        spaceView.visibility = View.GONE
                        spaceView1.visibility = View.VISIBLE
                    } else {
                        wantSeeCount.visibility = View.VISIBLE
                        spaceView.visibility = View.VISIBLE
                        spaceView1.visibility = View.GONE
                    }
                }

                // In the two cases where the want count is hidden, the ranking row's visibility
                // depends on the ranking data. Without a name or order the row is hidden and the
                // content frame gets a 15 dp bottom margin; otherwise the margin is 0.
                if (wantBean != null && wantBean!!.canFollow == 0) {
                    if (rankingBean == null || TextUtils.isEmpty(rankingBean!!.name) ||TextUtils.isEmpty(rankingBean!!.order)) {
                        params.setMargins(
                            0,
                            0,
                            0,
                            DisplayHelper.instance.dpToPxInt(15f)
                        )
                        cardRankListVo.visibility = View.GONE
                    } else {
                        params.setMargins(
                            0,
                            0,
                            0,
                            0
                        )
                        cardRankListVo.visibility = View.VISIBLE
                    }
                }else if (wantBean?.wantNum!! < 30) {
                    if (rankingBean == null || TextUtils.isEmpty(rankingBean!!.name) ||TextUtils.isEmpty(rankingBean!!.order)) {
                        params.setMargins(
                            0,
                            0,
                            0,
                            DisplayHelper.instance.dpToPxInt(15f)
                        )
                        cardRankListVo.visibility = View.GONE
                    } else {
                        params.setMargins(
                            0,
                            0,
                            0,
                            0
                        )
                        cardRankListVo.visibility = View.VISIBLE
                    }
                } else {
                    // With the want count shown, the ranking row container stays visible and the
                    // margin is 0. The inner rank entry is still hidden by bindRankUi when the
                    // data is missing.
                    params.setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    cardRankListVo.visibility = View.VISIBLE
                }
                // The params are assigned back so the new margins take effect on the frame.
                frameLayout.layoutParams = params
            } else {
                surgeonFlag!!.`surgeon$dispatch`(
                    "5",
                    arrayOf<Any?>(this)
                )
            }
        }

        /**
         * 设置评分卡片中的想看数
         */
        private fun setWannaCountInScoreCard(wantBean: ProjectWantSeeBean?) {
            if (!InstrumentAPI.support(surgeonFlag, "8")) {
                val wantDtv =
                    scoreUi.findViewById<DMDigitTextView>(R.id.want_see_number_dtv)
                val wantTv = scoreUi.findViewById<TextView>(R.id.want_see_number_suffix_dtv)
                if (wantBean == null) {
                    wantDtv.visibility = View.GONE
                    wantTv.visibility = View.GONE
                    return
                }
                wantDtv.visibility = View.VISIBLE
                wantTv.visibility = View.VISIBLE
                val wantPair = wantBean.wantNumPairV2
                wantDtv.text = wantPair.first
                TextViewAppender2.appendAndSetText(
                    StringBuilder(), wantPair.second, "想看", wantTv
                )
            } else {
                surgeonFlag!!.`surgeon$dispatch`(
                    "8",
                    arrayOf<Any?>(this, wantBean)
                )
            }
        }

        /**
         *绑定想看
         */
        private fun bindWantSee() {
            if (!InstrumentAPI.support(surgeonFlag, "9")) {
                wantSeeUi.visibility = View.GONE
                if (wantBean == null) {
                    return
                }
                if (!wantBean!!.isShowWant) {
                    //想看关闭
                    return
                }
                if (TextUtils.isEmpty(wantBean?.wantNumStr)) {
                    //没有想看Num
                    return
                }
                wantSeeUi.findViewById<View>(R.id.project_want_see_bg)
                    .setBackgroundResource(
                        AttrResolver.resolveResId(
                            R.attr.bgDetailLikeBg,
                            itemView.context
                        )
                    )
                wantSeeUi.visibility = View.VISIBLE
                exitWantSee = true
                TrackHelper.instance.trackWantSeeShow(
                    wantSeeUi, mProjectId.toString(), wantBean!!.wantNum
                )
                val wantDtv = wantSeeUi
                    .findViewById<DMDigitTextView>(R.id.want_see_number_dtv)
                val wantTv = wantSeeUi
                    .findViewById<DMDigitTextView>(R.id.want_see_number_suffix_dtv)
                val wantNumPairNew =
                    wantBean?.wantNumPairV2
                // An empty number text hides both the number and the suffix; null leaves them
                // visible.
                if ("" == wantNumPairNew?.first) {
                    wantDtv.visibility = View.GONE
                    wantTv.visibility = View.GONE
                } else {
                    wantDtv.visibility = View.VISIBLE
                    wantTv.visibility = View.VISIBLE
                }
                // Only the first bind of this holder animates the number, from the first part of
                // wantNumPair to the first part of wantNumPairV2; later binds set the text
                // directly.
                if (playAnim && isFirstIn) {
                    isFirstIn = false
                    WantSeeHelper.animateWantNum(
                        mActivity,
                        wantDtv, wantBean?.wantNumPair?.first, wantNumPairNew?.first
                    )
                } else {
                    wantDtv.text = wantNumPairNew?.first
                }
                wantTv.text = wantNumPairNew?.second + "想看"
                // The button and hint row are bound only when the subscription state is known;
                // with a null state they keep their previous content.
                wantBean?.isSubFlag?.let {
                    bindWantSeeActionUi(it, wantBean?.subFlagIndex)
                }
                //绑定排行榜数据
                bindRankUi(wantSeeUi)
                val cardRankListVo =
                    wantSeeUi.findViewById<LinearLayout>(R.id.want_see_rank_list_ll)
                // Hides the ranking row container when the ranking lacks a name or an order,
                // mirroring the check in bindRankUi.
                if (rankingBean == null ||
                    TextUtils.isEmpty(rankingBean!!.name) ||
                    TextUtils.isEmpty(rankingBean!!.order)
                ) {
                    cardRankListVo.visibility = View.GONE
                    return
                }
                cardRankListVo.visibility = View.VISIBLE
            } else {
                surgeonFlag!!.`surgeon$dispatch`(
                    "9",
                    arrayOf<Any?>(this)
                )
            }
        }

        /**
         * 绑定想看动作
         */
        private fun bindWantSeeActionUi(isSubFlag: Boolean, seeCount: Int?) {
            if (!InstrumentAPI.support(surgeonFlag, "10")) {
                val wantScoreBtn = wantSeeUi.findViewById<View>(R.id.wanna_see_btn)
                val sumHint = wantScoreBtn.findViewById<TextView>(R.id.wanna_see_tag_2)
                val status = wantScoreBtn.findViewById<PuHuiTiTextView>(R.id.wanna_see_text)
                val flipper =
                    wantSeeUi.findViewById<ViewFlipper>(R.id.want_see_view_flipper)
                flipper.removeAllViews()
                flipper.stopFlipping()
                ProductDetailTracker.instance.trackWantFavoriteClick(wantScoreBtn, mProjectId, isSubFlag)
                // When AppEnvironment.isPioneerOpen is false, the special font is turned off and
                // the button text is drawn fake-bold instead.
                if (!AppEnvironment.isPioneerOpen()) {
                    status.disablePuHui()
                    status.paint.isFakeBoldText = true
                }
                if (isSubFlag) {
                    //已想看
                    status.text = "已想看"
                    sumHint.visibility = View.GONE
                    status.setTextColor(AttrResolver.resolveColor(R.attr.bgDetailLikeTextSelect, mActivity))
                    wantScoreBtn.setBackgroundResource(
                        AttrResolver.resolveResId(
                            R.attr.bgDetailLikeBtnSelect,
                            mActivity
                        )
                    )
                    // A positive seeCount shows an ordinal hint, so 5 yields "这是你标记的第5个想看哦"; a
                    // null or zero count falls back to the fixed "人气飙升中" line.
                    if (seeCount != null && seeCount > 0) {
                        val textView = TextView(itemView.context)
                        textView.text = ("这是你标记的第" + seeCount) + "个想看哦"
                        textView.textSize = 10f
                        textView.includeFontPadding = false
                        textView.setTextColor(ColorResolver.instance.parseColor("#959AA5"))
                        flipper.addView(textView)
                    } else {
                        val textView = TextView(itemView.context)
                        textView.text = "人气飙升中"
                        textView.textSize = 10f
                        textView.includeFontPadding = false
                        textView.setTextColor(ColorResolver.instance.parseColor("#959AA5"))
                        flipper.addView(textView)
                    }
                } else {
                    status.text = "想看"
                    status.setTextColor(
                        AttrResolver.resolveColor(
                            R.attr.bgDetailColorWhite171717,
                            mActivity
                        )
                    )
                    sumHint.visibility = View.VISIBLE
                    wantScoreBtn.setBackgroundResource(AttrResolver.resolveResId(R.attr.bgDetailLikeBtn, mActivity))
                    flipper.removeAllViews()
                    // A concert with a want description shows that single line. Otherwise two
                    // lines alternate every 3 seconds; this is the only state in which the hint
                    // flipper runs.
                    if (isConcertType && !TextUtils.isEmpty(wantBean?.wantDesc)) {
                        val textView = TextView(itemView.context)
                        textView.text = wantBean?.wantDesc
                        textView.includeFontPadding = false
                        textView.textSize = 10f
                        textView.setTextColor(ColorResolver.instance.parseColor("#959AA5"))
                        flipper.addView(textView)
                    } else {
                        val textView = TextView(itemView.context)
                        textView.text = mActivity?.getString(
                            R.string.damai_project_wantsee
                        )
                        textView.includeFontPadding = false
                        textView.textSize = 10f
                        textView.setTextColor(ColorResolver.instance.parseColor("#959AA5"))
                        flipper.addView(textView)
                        val scoreView = TextView(itemView.context)
                        scoreView.text = "人气飙升中"
                        scoreView.includeFontPadding = false
                        scoreView.textSize = 10f
                        scoreView.setTextColor(ColorResolver.instance.parseColor("#959AA5"))
                        flipper.addView(scoreView)
                        flipper.flipInterval = 3000
                        flipper.startFlipping()
                    }
                }
                // The listener is built with this bind's isSubFlag, which reaches
                // onWantSeeActionClick as wantFlag.
                wantScoreBtn.setOnClickListener(
                    DelegatingClickListener(this, isSubFlag)
                )
            } else {
                surgeonFlag!!.`surgeon$dispatch`(
                    "10",
                    arrayOf<Any?>(this, isSubFlag, seeCount)
                )
            }
        }

        /**
         * Returns an empty string when there is no item or no ipId, so callers always get a
         * non-null id.
         */
        private fun getIpId(): String {
            if (!InstrumentAPI.support(surgeonFlag, "1")) {
                return itemBean?.ipId ?: ""
            }
            return surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this)
            ) as String
        }

        /**
         * Scans every tour entry and keeps the tourId of the last one whose itemId equals the
         * project id as text. It returns null when the tour list is empty or nothing matches.
         */
        private fun getTourId(): String? {
            if (!InstrumentAPI.support(surgeonFlag, "2")) {
                var tourId: String? = null
                if (tourBean != null && !ListUtils.isEmpty(
                        tourBean!!.projectList
                    )
                ) {
                    for (i in tourBean!!.projectList.indices) {
                        val projectTour = tourBean!!.projectList[i]
                        if (projectTour != null && projectTour.itemId != null) {
                            if (projectTour.itemId == mProjectId.toString()) {
                                tourId = projectTour.tourId
                            }
                        }
                    }
                }
                return tourId
            }
            return surgeonFlag!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(this)
            ) as String?
        }

        /**
         * 打开评分卡片中当前展示的评论
         */
        private fun openCommentActivity(it: ProjectRatingBean?, fromDetail: Boolean = false) {
            if (!InstrumentAPI.support(surgeonFlag, "7")) {
                if (it == null || CollectionUtils3.isEmpty(it.userRatingVOS)) {
                    return
                }
                val flipper = mScoreFlipper ?: return
                val contentModel =
                    it.userRatingVOS!![flipper.displayedChild] ?: return
                val tag =
                    if (fromDetail) -100 else flipper.displayedChild
                mListener?.onScoreCommentClick(contentModel.contentId)
                ProductDetailTracker.instance.trackScoreEvaluate(
                    mProjectId.toString(), tag
                )
                return
            }
            surgeonFlag!!.`surgeon$dispatch`(
                "7",
                arrayOf<Any?>(this, it, fromDetail)
            )
        }
    }
}
