/*
 * Renders the film detail header: poster, Chinese and English names, rank and recommendation
 * badges, tag rows, a release-info line, and either the want/watched buttons or the user's own
 * rating bar. bindData obtains the page view model and re-registers the holder with
 * FavoriteManager, then initFilmData runs a fixed chain of setters that all read the bound
 * FilmBaseInfoMo (`value`). For tracking and navigation the setters look up action entities by key
 * through getAction ("want", "watched", "rank", "item", "egg", "gift", "recommend"). Click
 * listeners go through companion helpers that take the holder explicitly and call back into its
 * private methods. Favorite changes come back through onFavoriteChange, which updates `value` and
 * redraws the want button.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo

import android.animation.Animator
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.ui.article.ArticleFurtherActivity
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.ScheduleStatus
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items.FilmDetailNameTips
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model.FilmBaseInfoMo
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.viewmodel.FilmDetailBaseInfoViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.ComboLottieButton
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentFilmDetailBaseinfoBinding
import com.taobao.movie.android.integration.oscar.model.FilmDetailBillboardMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.model.show.TagInfo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.BooleanUtil
import unnamed.BuilderUtils
import unnamed.DensityUtil4
import unnamed.LoginFragmentUtils
import unnamed.RemarkTextUtil
import unnamed.ResourceUtils
import unnamed.ScoreUtil
import unnamed.ShapeBuilder
import unnamed.ShareHelper
import unnamed.ToastHelper2
import unnamed.UrlHelper
import com.taobao.movie.android.common.userprofile.UserProfileManager
import unnamed.ViewUtils4

/**
 * Implements FavoriteManager.notifyFavorite so the want button can follow favorite changes made
 * anywhere on the page.
 */
class FilmDetailBaseInfoViewHolder(
    itemView: View
) : BaseViewHolder<FilmBaseInfoMo>(itemView),
    FavoriteManager.notifyFavorite {
    /**
     * Bound once from itemView when the holder is built; every setter below writes to this binding
     * and never looks up views.
     */
    val binding: ComponentFilmDetailBaseinfoBinding =
        ComponentFilmDetailBaseinfoBinding.bind(itemView)

    /**
     * Stays null when the page activity is not a BaseActivity; viewModelQuerryComment calls it
     * with a safe call, so in that case the comment query just does not run.
     */
    var viewModel: FilmDetailBaseInfoViewModel? = null

    companion object {
        /**
         * Held on the companion, so every holder shares it. It collects lottie URLs whose
         * want-guide animation has already finished. setFilmWantButton then skips those URLs and
         * shows the static icon. This file only ever adds to it.
         */
        val mCachedSet: MutableSet<String> = mutableSetOf()

        /**
         * The companion helpers take the holder as a parameter and forward to its private methods,
         * so the click lambdas stay one line each.
         */
        private fun onPosterClick(holder: FilmDetailBaseInfoViewHolder, view: View?){
            holder.postOnClick()
        }

        private fun onRankClick(holder: FilmDetailBaseInfoViewHolder, mo: FilmDetailBillboardMo, view: View?){
            holder.onRankListClick(mo)
        }

        /**
         * Passes the holder's openTimeList along with a type extra. This listener is only
         * installed when that list is non-empty and the activity is a BaseActivity (see
         * setFilmInfoView).
         */
        private fun onFilmInfoClick(activity: BaseActivity, holder: FilmDetailBaseInfoViewHolder, view: View?){
            val intent = Intent(activity, ArticleFurtherActivity::class.java)
            intent.putExtra("type", "opendaylist")
            intent.putExtra("KEY_OPEN_DAY", holder.value.openTimeList)
            activity.startActivity(intent)
        }

        /**
         * Receives the want state the button was drawn with. true means the click cancels the
         * want, false means it adds one.
         */
        @JvmStatic fun onWantButtonClick(holder: FilmDetailBaseInfoViewHolder, mo: Boolean, view: View){
            holder.wantBtnClick(mo, view)
        }

        /**
         * The plain "watched" button first checks the user's existing comment, which needs a
         * login, before it navigates anywhere.
         */
        private fun onWatchedButtonClick(holder: FilmDetailBaseInfoViewHolder, view: View?){
            holder.viewModelQuerryComment()
        }

        private fun onWatchedNoScoreClick(holder: FilmDetailBaseInfoViewHolder, view: View?){
            holder.commentOnClick(FilmBaseInfoMo.WatchedType.WATCHED_NO_SCORE)
        }

        private fun onWatchedHaveScoreClick(holder: FilmDetailBaseInfoViewHolder, view: View?){
            holder.commentOnClick(FilmBaseInfoMo.WatchedType.WATCHED_HAVE_SCORE)
        }

        /**
         * Share action for a scored comment. It is only wired in setFilmCommentButton's scored
         * branch, where userComment is non-null. The tag list is built only while tags is null,
         * and it is then stored on the comment, even when empty, so later clicks reuse it. It gets
         * a master tag when the profile's masterTag is 1 and a preschedule tag when the action
         * button type is TEST_SCREEN.
         */
        private fun onCommentButtonClick(holder: FilmDetailBaseInfoViewHolder, mo: FilmBaseInfoMo, view: View?) {
            val act = holder.pageContext.activity
            if (act is BaseActivity) {
                if (mo.userComment.tags == null) {
                    val tagInfos: MutableList<TagInfo> = ArrayList()

                    val userProfile =
                        UserProfileManager.getInstance().userProfile
                    // A missing user profile counts as 0, so no master tag is added.
                    val isMaster = if (userProfile != null) {
                        userProfile.masterTag
                    } else 0

                    if (1 == isMaster) {
                        val tagInfo = TagInfo()

                        tagInfo.tag = "影评达人"
                        tagInfo.type = "MASTER"
                        tagInfos.add(tagInfo)
                    }

                    val showActionType = ShowMo.ActionType.TEST_SCREEN ==
                            mo.getActionBtnType(false)

                    if (showActionType) {
                        val tagInfo = TagInfo()
                        tagInfo.tag = "点映"
                        tagInfo.type = "PRESCHEDULE"
                        tagInfos.add(tagInfo)
                    }
                    mo.userComment.tags = tagInfos
                }
                ShareHelper.shareComment(act, mo.userComment, null)
            }
        }


        /**
         * Posted from setFilmName so that it runs after the name TextView has laid out. It shows
         * the small icon only when the last line reports ellipsized characters. For example, a
         * two-line name whose second line is cut has an ellipsis count above 0 on line index 1, so
         * the icon appears.
         */
        private fun onFilmNameLayout(view: TextView, holder: FilmDetailBaseInfoViewHolder, mo: FilmBaseInfoMo){
            // The attached, non-null layout and lineCount > 0 checks come first, so
            // getEllipsisCount is never asked for line -1 on an empty or not-yet-measured view.
            if (view.isAttachedToWindow && view.layout != null && view.lineCount > 0
                && view.layout.getEllipsisCount(holder.binding.filmDetailName.lineCount - 1) > 0
            ) {
                holder.binding.filmDetailNameFirstIcon.visibility = View.VISIBLE
                holder.binding.filmDetailNameFirstIcon.setOnClickListener { onFilmNameIconClick(mo, view, holder, it) }
                ShapeBuilder.create().solid(ResourceUtils.getColor(R.color.tpp_film_detail_based_icon_bg_color))
                    .shape(1).into(holder.binding.filmDetailNameFirstIcon)
            } else {
                holder.binding.filmDetailNameFirstIcon.visibility = View.GONE
            }
        }


        /**
         * When the lottie fails to load, the button falls back to the want icon-font glyph. The
         * URL is not put into mCachedSet, so the next bind tries the animation again.
         */
        private fun onWantButtonError(button: ComboLottieButton, e: Throwable){
            button.setIconRes(
                ResourceUtils.getString(
                    R.string.iconf_want_watch
                ), false
            )
            button.showIcon()
        }

        /**
         * Sizes the full-name popup to the name view's width plus 22dp. A missing English name
         * becomes an empty string, so FilmDetailNameTips always gets a non-null value.
         */
        private fun onFilmNameIconClick(mo: FilmBaseInfoMo, view: TextView, holder: FilmDetailBaseInfoViewHolder, view1: View?){
            val show = mo.showName
            val showEn = mo.showNameEn ?: ""
            val maxWidth = view.width + DensityUtil4.dp2px(22f)
            val nameTips = FilmDetailNameTips(show, showEn, maxWidth)
            nameTips.show(holder.binding.filmDetailNameFirstIcon)
        }


    }



    /**
     * Unregistering before registering means repeated binds of the same holder leave one listener
     * rather than stacking them. initFilmData runs last, so the view model is resolved before any
     * click can use it.
     */
    override fun bindData(item: IItem<ItemValue>) {
        viewModel = (pageContext.activity as? BaseActivity)?.run {
            ViewModelExt.obtainViewModel(this, FilmDetailBaseInfoViewModel::class.java)
        }
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
        initFilmData()
    }

    /**
     * The holder is unregistered when the hosting fragment is destroyed. If the page has no
     * fragment, no observer is added and only later rebinds touch the registration.
     */
    override fun onCreate() {
        super.onCreate()
        pageContext.fragment?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                FavoriteManager.getInstance().unRegisterDefault(this@FilmDetailBaseInfoViewHolder)
            }
        })
    }

    /**
     * Auto click handling and auto tracking are turned off. Each view sets its own listener, and
     * exposure and click tracking are sent by hand from getAction track info.
     */
    override fun onItemClick(view: View) {}

    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    /**
     * setFilmAction goes last because it draws the want button and the want tip, and both read
     * fields of `value` that the earlier setters do not change.
     */
    private fun initFilmData() {
        setPoster(value)
        setFilmName(value)
        setOnListTagView(value)
        setFilmTagView(value)
        setFilmInfoView()
        setFilmAction(value)
    }

    /**
     * userShowStatus 1 draws the want/watched buttons with want checked. 2 draws the user's own
     * rating layout instead. Any other value, null included, draws the buttons unchecked. In both
     * button cases a cached want status overrides the default when isCache is set and
     * ChangeFavorViewModel has an entry for the film id: for example, status 1 with a cached 0
     * draws want unchecked.
     */
    private fun setFilmAction(filmBaseInfoMo: FilmBaseInfoMo) {
        val userShowStatus = filmBaseInfoMo.userShowStatus
        if (userShowStatus == null || userShowStatus != 1) {
            if (userShowStatus != null && userShowStatus == 2) {
                binding.filmDetailMyActionLayout.visibility = View.VISIBLE
                binding.filmDetailActionLayout.visibility = View.GONE
                setFilmCommentButton(filmBaseInfoMo)
            } else {
                binding.filmDetailMyActionLayout.visibility = View.GONE
                binding.filmDetailActionLayout.visibility = View.VISIBLE
                if (isCache && ChangeFavorViewModel.mWantStatusCachedMap[filmBaseInfoMo.id] != null) {
                    val cacheStatus: Int? = ChangeFavorViewModel.mWantStatusCachedMap[filmBaseInfoMo.id]
                    setFilmWantButton(cacheStatus != null && cacheStatus == 1)
                } else {
                    setFilmWantButton(false)
                }
                setFilmWatchedButton()
            }
        } else {
            binding.filmDetailMyActionLayout.visibility = View.GONE
            binding.filmDetailActionLayout.visibility = View.VISIBLE
            if (isCache && ChangeFavorViewModel.mWantStatusCachedMap[filmBaseInfoMo.id] != null) {
                val cacheStatus: Int? = ChangeFavorViewModel.mWantStatusCachedMap[filmBaseInfoMo.id]
                setFilmWantButton(cacheStatus != null && cacheStatus == 1)
            } else {
                setFilmWantButton(true)
            }
            setFilmWatchedButton()
        }
    }

    /**
     * `val` is the state the button was drawn with. Clicks within 1000 ms of the last one are
     * dropped. Adding uses ADD_WITH_LOTTERY only when lottery info exists and is not expired. The
     * button is not redrawn here; onFavoriteChange does that. The click track is only sent after
     * the request is dispatched from a BaseActivity.
     */
    private fun wantBtnClick(`val`: Boolean, view: View) {
        if (BooleanUtil.isFastClick(view, 1000)) return
        val favoriteOpe: FavoriteManager.FavoriteOpe
        if (`val`) {
            favoriteOpe = FavoriteManager.FavoriteOpe.CANCEL
        } else {
            favoriteOpe =
                if (null != value.wantShowLotteryInfo && !value.wantShowLotteryInfo.lotteryExpired) FavoriteManager.FavoriteOpe.ADD_WITH_LOTTERY else FavoriteManager.FavoriteOpe.ADD
        }
        val act = pageContext.activity
        if (act is BaseActivity) {

           val viewModel = ViewModelExt.obtainViewModel(act, ChangeFavorViewModel::class.java)
            viewModel.changeFavorSimpleWithLogin(act, value.id, favoriteOpe, FavoriteManager.FavoriteScene.FILM_DETAIL, ScheduleStatus.fromStatus(value.scheduleStatus))
            val actionEntity = getAction("want") ?: return
            val trackInfo = actionEntity.trackInfo
            if (trackInfo != null) {
                // Records userShowStatus as it was before this change.
                trackInfo.args["want_status"] = value.userShowStatus.toString()
                UserTrackProviderProxy.click(trackInfo, true)
            }
        }
    }

    /**
     * Runs after login. It shows a progress dialog and asks the view model for the user's comment
     * on this film. Every callback dismisses the dialog first. A response whose comment is missing
     * or has empty content sends the user to comment as UN_WATCHED, and one with content shows a
     * toast instead. The second callback also navigates as UN_WATCHED, the third only dismisses,
     * and the fourth shows the returned message or a fallback string.
     */
    private fun viewModelQuerryComment(){
        val act = pageContext.activity
        if (act !is BaseActivity) return
        LoginFragmentUtils.runAfterLogin(act) {
            act.showProgressDialog("")
            viewModel?.queryCommentByShow(value.id,
                1, null,
                { response ->
                    act.dismissProgressDialog()
                    // A null response only closes the dialog. It leaves value.userComment
                    // untouched and does not navigate.
                    if (response != null) {
                        // 更新本地存储的评论
                        val userCommentMo = response.returnValue
                        // The returned comment is stored on `value`, so later binds and the share
                        // helper see it.
                        value.userComment = userCommentMo
                        if (value.userComment == null || TextUtils.isEmpty(value.userComment.content)) {
                            commentOnClick(FilmBaseInfoMo.WatchedType.UN_WATCHED)
                        } else {
                            ToastHelper2.showToast(
                                0, ResourceUtils.getString(
                                    R.string.mycomment_comment_done
                                ), false
                            )
                        }
                    }
                },
                {
                    act.dismissProgressDialog()
                    commentOnClick(FilmBaseInfoMo.WatchedType.UN_WATCHED)
                },
                {
                    act.dismissProgressDialog()
                },
                { _, msg ->
                    act.dismissProgressDialog()
                    ToastHelper2.showToast(
                        0,
                        msg ?: ResourceUtils.getString(R.string.busy_and_tired),
                        false
                    )
                })
        }
    }

    /**
     * Shared exit for every watched-related path. For WATCHED_NO_SCORE the commentid parameter is
     * removed from the action URL in place. Because the entity itself is changed, later
     * navigations through the "watched" action also go without it. The watched_type argument is
     * set before the click track is sent, so the event reports which path was taken.
     */
    private fun commentOnClick(watchedType: FilmBaseInfoMo.WatchedType){
        val actionEntity = getAction("watched") ?: return
        if (watchedType == FilmBaseInfoMo.WatchedType.WATCHED_NO_SCORE) {
            if (actionEntity.actionUrl != null && actionEntity.actionUrl.contains("commentid")) {
                actionEntity.actionUrl =
                    UrlHelper.removeParams(actionEntity.actionUrl, "commentid")
            }
        }
        // 埋点
        val trackInfo = actionEntity.trackInfo
        if (null != trackInfo) {
            trackInfo.args["watched_type"] = watchedType.value.toString()
            UserTrackProviderProxy.click(trackInfo, true)
        }
        val activity = pageContext.activity
        if (activity != null) {
            NavProviderProxy.toUri(activity, actionEntity)
        }
    }

    /**
     * Checked state: hides the icon, uses the "done" text and colors, and hides the want tip.
     * Unchecked state picks the icon in this order: the favorGuide lottie if it is not yet in
     * mCachedSet, then the favorGuide image URL, then the icon font. The click listener captures
     * isWant, so a click always toggles from the state that was drawn.
     */
    private fun setFilmWantButton(isWant: Boolean){
        binding.filmDetailWantBtn.apply {
            setButtonTextSize(14, true)
            setTextIconPadding(5)
            if (isWant) {
                hideIcon()

                setButtonText(
                    ResourceUtils.getString(
                        R.string.like_it_done
                    )
                )
                setButtonColor(
                    ResourceUtils.getColor(
                        R.color.film_detail_want_see_btn_text_check
                    )
                )

                setBackgroundResource(R.drawable.film_want_btn_check_zero_bg)
                // isWant is true here, so setWantGift hides the tip.
                setWantGift(value, true)
                val actionEntity = getAction("want")
                if (null != actionEntity) {
                    val trackInfo = actionEntity.trackInfo
                    if (null != trackInfo) {
                        trackInfo.args["want_status"] = value.userShowStatus.toString()
                        UserTrackProviderProxy.expose(this, trackInfo)
                    }
                }
            } else {
                // Cleared by either favorGuide branch; when it stays true, the default icon-font
                // glyph is drawn.
                var needShowImgIcon = true
                value.favorGuide?.let { favorGuide ->
                    if (!TextUtils.isEmpty(favorGuide.lottie) && !mCachedSet.contains(
                            favorGuide.lottie
                        )
                    ) {
                        setIconUrlRes(favorGuide.lottie, true)
                        showIconUrlAnimation()
                        addLottieListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            // Ignored once the header is detached. Otherwise the lottie URL is
                            // recorded and the button is redrawn. Since the URL is now cached, the
                            // redraw takes the image-icon or icon-font branch and does not add
                            // this listener again. The redraw also sends the want exposure a
                            // second time.
                            override fun onAnimationEnd(animation: Animator) {
                                if (!binding.filmDetailBaseInfoLayout.isAttachedToWindow) {
                                    return
                                }
                                value.favorGuide?.let { favorGuide ->
                                    if (!TextUtils.isEmpty(favorGuide.lottie)) {
                                        mCachedSet.add(favorGuide.lottie)
                                    }
                                }
                                setFilmWantButton(isWant)
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        setLottieIconFailListener { onWantButtonError(this, it) }
                        needShowImgIcon = false
                    } else if (!TextUtils.isEmpty(favorGuide.icon)) {
                        setIconUrlRes(favorGuide.icon, false)
                        showImgIcon()
                        needShowImgIcon = false
                    }
                }
                if (needShowImgIcon) {
                    setIconRes(
                        ResourceUtils.getString(
                            R.string.iconf_want_watch
                        ), false
                    )
                    showIcon()
                }

                setButtonText(
                    ResourceUtils.getString(
                        R.string.like_it
                    )
                )
                setTextIconColor(
                    ResourceUtils.getColor(
                        R.color.color_tpp_primary_assist
                    )
                )
                setButtonColor(
                    ResourceUtils.getColor(
                        R.color.film_detail_want_see_btn_text_uncheck
                    )
                )

                setBackgroundResource(R.drawable.film_want_btn_uncheck_945_bg)
                // isWant is false here, so setWantGift picks a tip: the favorGuide tip first, then
                // the lottery tip.
                setWantGift(value, false)
                val actionEntity = getAction("want")
                if (null != actionEntity) {
                    val trackInfo = actionEntity.trackInfo
                    if (null != trackInfo) {
                        trackInfo.args["want_status"] = value.userShowStatus.toString()
                        UserTrackProviderProxy.expose(this, trackInfo)
                    }
                }
            }
            setOnClickListener { onWantButtonClick(this@FilmDetailBaseInfoViewHolder, isWant, it) }
        }
    }

    /**
     * Always draws the unchecked "watched" style. It sends exposure with UN_WATCHED, while clicks
     * go through the login-guarded comment query.
     */
    private fun setFilmWatchedButton(){
        binding.filmDetailWatchedBtn.apply {
            // 埋点
            val actionEntity = getAction("watched")
            if (null != actionEntity) {
                val trackInfo = actionEntity.trackInfo
                if (trackInfo != null) {
                    trackInfo.args["watched_type"] = FilmBaseInfoMo.WatchedType.UN_WATCHED.value.toString()
                    UserTrackProviderProxy.expose(this, trackInfo)
                }
            }
            setButtonTextSize(14, true)
            setTextIconPadding(5)
            setButtonText("看过")
            setTextIconColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))

            setBackgroundResource(R.drawable.film_watched_btn_uncheck_945_bg)
            setButtonColor(
                ResourceUtils.getColor(
                    R.color.film_detail_watched_btn_text_uncheck
                )
            )

            setIconRes(
                ResourceUtils.getString(
                    R.string.iconf_watched
                ), false
            )
            showIcon()
            setOnClickListener { onWatchedButtonClick(this@FilmDetailBaseInfoViewHolder, it) }
        }
    }

    /**
     * Used when userShowStatus is 2. A null comment or a remark of 0 or less gets the red-gradient
     * "no comment" style, a zero-star bar and a click that navigates as WATCHED_NO_SCORE. A
     * positive remark gets the yellow outlined style, stars from the remark, remark text, and a
     * share icon. In that case the layout click navigates as WATCHED_HAVE_SCORE and the icon click
     * shares.
     */
    private fun setFilmCommentButton(
        mo: FilmBaseInfoMo,
    ){
        val userComment = mo.userComment
        if (userComment == null || userComment.remark <= 0) {
            val actionEntity = getAction("watched")
            if (null != actionEntity) {
                val trackInfo = actionEntity.trackInfo
                if (trackInfo != null) {
                    trackInfo.args["watched_type"] = FilmBaseInfoMo.WatchedType.WATCHED_NO_SCORE.value.toString()
                    UserTrackProviderProxy.expose(binding.filmDetailMyActionLayout, trackInfo)
                }
            }
            ShapeBuilder.create()
                .gradient(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ResourceUtils.getColor(R.color.tpp_gradient_red_start),
                    ResourceUtils.getColor(R.color.g_red_end)
                ).corner(
                    DensityUtil4.dp2pxFloat(6f)
                ).into(binding.filmDetailMyActionLayout)
            binding.filmDetailMyActionDes.setTextColor(ResourceUtils.getColor(R.color.cg_7))
            binding.filmDetailMyActionIcon.setTextColor(ResourceUtils.getColor(R.color.cg_7))
            // Here `this` is the holder, not the layout, because the listener lambda is created in
            // the holder's scope.
            binding.filmDetailMyActionLayout.setOnClickListener { onWatchedNoScoreClick(this, it) }
            binding.filmDetailMyActionRating.apply {
                setRating(ScoreUtil.toStarRatingFloat(0.0))
                setProgressDrawableTiled(resources.getDrawable(R.drawable.common_score_ratinbar_white_transparent))
            }
            binding.filmDetailMyActionDes.text = ResourceUtils.getString(
                R.string.film_detail_v2_base_no_comment_text
            )
            binding.filmDetailMyAvatar.setUrl(mo.userComment?.avatar)
            binding.filmDetailMyActionIcon.text = ResourceUtils.getString(
                R.string.icon_font_right_small
            )
        } else {
            val actionEntity = getAction("watched")
            if (null != actionEntity) {
                val trackInfo = actionEntity.trackInfo
                if (trackInfo != null) {
                    trackInfo.args["watched_type"] = FilmBaseInfoMo.WatchedType.WATCHED_HAVE_SCORE.value.toString()
                    UserTrackProviderProxy.expose(binding.filmDetailMyActionLayout, trackInfo)
                }
            }
            ShapeBuilder.create()
                .solid(ResourceUtils.getColor(R.color.tpp_film_detail_wanted_tips_bg_trans_color))
                .stroke(
                    1,
                    ResourceUtils.getColor(R.color.tpp_gradient_light_pink_start)
                ).corner(
                    DensityUtil4.dp2pxFloat(6f)
                ).into(binding.filmDetailMyActionLayout)
            binding.filmDetailMyActionDes.setTextColor(
                ResourceUtils.getColor(
                    R.color.color_tpp_primary_yellow
                )
            )
            binding.filmDetailMyActionIcon.setTextColor(
                ResourceUtils.getColor(
                    R.color.color_tpp_primary_yellow
                )
            )
            binding.filmDetailMyActionLayout.setOnClickListener { onWatchedHaveScoreClick(this, it) }
            binding.filmDetailMyActionIcon.setOnClickListener { onCommentButtonClick(this, mo, it) }
            // Makes the small share icon easier to tap. Its touch target inside the layout grows
            // by 5dp on three sides and 0 on the fourth.
            ViewUtils4.postExpandTouchArea(
                binding.filmDetailMyActionIcon, binding.filmDetailMyActionLayout,
                DensityUtil4.dp2px(5f),
                DensityUtil4.dp2px(5f),
                0,
                DensityUtil4.dp2px(
                    5f
                )
            )
            binding.filmDetailMyActionRating.apply {
                // The remark is converted to the rating bar's star scale by ScoreUtil. A positive
                // remark is guaranteed here by the branch condition.
                setRating(ScoreUtil.toStarRatingFloat(userComment.remark.toDouble()))
                setProgressDrawableTiled(resources.getDrawable(R.drawable.common_score_full_ratinbar))
            }

            binding.filmDetailMyAvatar.setUrl(userComment.avatar)
            binding.filmDetailMyAvatar.visibility = View.VISIBLE
            BooleanUtil.setText(binding.filmDetailMyActionDes, RemarkTextUtil.getRemarkText(userComment.remark.toFloat()), 0, 2)
            binding.filmDetailMyActionIcon.text = ResourceUtils.getString(
                R.string.iconf_discover_share
            )
        }
    }

    /**
     * The ellipsis icon is hidden before the posted layout check runs, so a recycled view does not
     * show the previous film's icon in between. The English line appears whenever showNameEn is
     * non-null, even if it is an empty string.
     */
    private fun setFilmName(mo: FilmBaseInfoMo) {
        binding.filmDetailNameFirstIcon.visibility = View.GONE
        binding.filmDetailName.apply {
            text = mo.showName ?: ""
            setTextColor(ResourceUtils.getColor(R.color.cg_1))
            post { onFilmNameLayout(this, this@FilmDetailBaseInfoViewHolder, mo) }
            val showNameEn = mo.showNameEn ?: null
            if (showNameEn != null) {
                binding.filmDetailNameEn.visibility = View.VISIBLE
                binding.filmDetailNameEn.text = mo.showNameEn
            } else {
                binding.filmDetailNameEn.visibility = View.GONE
            }
        }
    }

    /**
     * The comma-separated type string becomes the first tag row: "a,b" gives ["a", "b"]. The
     * second row starts with the easter-egg label and then adds showMarks. A count above 0 adds
     * the "has eggs" label, exactly 0 adds the "no eggs" label, and a negative count adds nothing.
     */
    private fun setFilmTagView(mo: FilmBaseInfoMo){
        val tagInfoList: ArrayList<String> = ArrayList()
        val poetryList: ArrayList<String> = ArrayList()
        if (mo.type != null) {
            val strings = mo.type.split(",").toTypedArray()
            tagInfoList.addAll(listOf<String>(*strings))
        }

        //彩蛋
        if (mo.easterEggsCount != null) {
            val easterEggsCount: Int = mo.easterEggsCount.toInt()
            if (easterEggsCount > 0) {
                poetryList.add("有彩蛋")
            } else if (easterEggsCount == 0) {
                poetryList.add("无彩蛋")
            }
        }
        // The egg exposure is sent whenever a track entry exists, even when no egg label was
        // added. It is attached to the want tip view.
        val actionEntity = getAction("egg")
        if (null != actionEntity) {
            val trackInfo = actionEntity.trackInfo
            if (null != trackInfo) {
                UserTrackProviderProxy.expose(binding.filmDetailWantTip, trackInfo)
            }
        }
        if (mo.showMarks != null) {
            poetryList.addAll(mo.showMarks)
        }
        binding.filmDetailTagView.setTagView(tagInfoList, poetryList)
    }

    /**
     * Builds one line from the simple open time, then country, then reopen description, then
     * duration plus a minutes suffix. The country and duration pieces each start from a builder
     * seeded with c. The reopen description is only appended when something other than whitespace
     * is already present, and the duration only when it is positive.
     */
    private fun setFilmInfoView(){
        val poetryBdl = SpannableStringBuilder("")
        if (value.simpleOpenTimeStr != null) {
            poetryBdl.append(value.simpleOpenTimeStr)
        }
        val c = ' '
        poetryBdl.append(BuilderUtils.newBuilderFromChar(c)
            .append(if (value.openCountry != null) value.openCountry else "").toString())
        if (!poetryBdl.isBlank()) {
            poetryBdl.append(value.features?.reopenDesc ?: "")
        }
        if (value.duration > 0) {
            poetryBdl.append(
                BuilderUtils.newBuilderFromChar(c)
                    .append(value.duration).append("分钟").toString()
            )
        }

        val activity = pageContext.activity
        // The trailing arrow glyph and the click to the open-day list appear only when there are
        // open dates and the activity can start the activity. The size span covers only the last
        // character, so the glyph is expected to be one character, drawn at 9dip.
        if (value.openTimeList != null && value.openTimeList.isNotEmpty() && activity is BaseActivity) {
            binding.filmDetailInfo.setOnClickListener { onFilmInfoClick(activity, this, it) }
            poetryBdl.append(
                ResourceUtils.getString(
                    R.string.icon_font_right_small
                )
            )
            poetryBdl.setSpan(
                AbsoluteSizeSpan(
                    9,
                    true
                ), poetryBdl.length - 1,
                poetryBdl.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        // A line holding only whitespace hides the view, so no empty row takes space.
        if (poetryBdl.isBlank()) {
            binding.filmDetailInfo.visibility = View.GONE
        } else {
            binding.filmDetailInfo.visibility = View.VISIBLE
            binding.filmDetailInfo.text = poetryBdl
        }
    }

    /**
     * Only the first rank entry is used, and the badge appears only when its prefix is non-empty.
     * For prefix P and rank 3 the text is "P 第3名", with an arrow added when the "rank" action has
     * a URL. The bold span starts where the prefix ends, so the prefix keeps normal weight and the
     * rank part and arrow are bold.
     */
    private fun setOnListTagView(mo: FilmBaseInfoMo){
        val rankMo: FilmDetailBillboardMo? =
            if (mo.containRankList != null && mo.containRankList.isNotEmpty()) mo.containRankList.first() else null
        val prefixStr: CharSequence? = rankMo?.prefix
        if (!TextUtils.isEmpty(prefixStr)) {
            // The two shapes share the badge's 4dp rounding: the background view is rounded on one
            // pair of corners and the rank text on the opposite pair, so together they form a
            // single pill.
            ShapeBuilder.create()
                .gradient(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    ResourceUtils.getColor(
                        R.color.tpp_film_detail_based_info_gradient_top_color
                    ),
                    ResourceUtils.getColor(R.color.tpp_film_detail_based_info_gradient_bottom_color)
                )
                .corners(DensityUtil4.dp2pxFloat(4f), 0f, DensityUtil4.dp2pxFloat(4f), 0f).into(binding.filmDetailRankBg)
            ShapeBuilder.create().solid(
                ResourceUtils.getColor(
                    R.color.cg_rank
                )
            ).corners(
                0f, DensityUtil4.dp2pxFloat(4f), 0f, DensityUtil4.dp2pxFloat(4f)
            ).into(binding.filmDetailRank)

            val bdl = SpannableStringBuilder("")
            bdl.append(rankMo?.prefix ?: "")
            bdl.append(" 第").append(rankMo?.rank.toString() + '名')
            if (null != getAction("rank")) {
                val actionUrl = getAction("rank").actionUrl
                if (actionUrl != null) {
                    bdl.append(
                        ResourceUtils.getString(com.taobao.movie.android.presenter.R.string.icon_font_right_small)
                    )
                    bdl.setSpan(
                        AbsoluteSizeSpan(9, true),
                        bdl.length - 1,
                        bdl.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            // rankMo cannot be null here, because a non-empty prefix could only have come from a
            // non-null rankMo.
            bdl.setSpan(StyleSpan(Typeface.BOLD), rankMo!!.prefix.length, bdl.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.filmDetailRank.text = bdl
            binding.filmDetailRank.setOnClickListener { onRankClick(this, rankMo, it) }
            binding.filmDetailRankBg.visibility = View.VISIBLE
            binding.filmDetailRank.visibility = View.VISIBLE
            val actionEntity = getAction("rank")
            if (null != actionEntity) {
                val trackInfo = actionEntity.trackInfo
                if (trackInfo != null) {
                    UserTrackProviderProxy.expose(binding.filmDetailRank,trackInfo)
                }
            }
        } else {
            binding.filmDetailRankBg.visibility = View.GONE
            binding.filmDetailRank.visibility = View.GONE
        }

        //推荐语
        val tipStr = mo.features?.customShowTag
        if (!TextUtils.isEmpty(tipStr)) {
            ShapeBuilder.create().solid(ResourceUtils.getColor(R.color.cg_rank)).corner(
                DensityUtil4.dp2pxFloat(4f)
            ).into(binding.filmDetailRecommendTag)
            binding.filmDetailRecommendTag.text = tipStr
            binding.filmDetailRecommendTag.visibility = View.VISIBLE
            val actionEntity = getAction("recommend")
            if (null != actionEntity) {
                val trackInfo = actionEntity.trackInfo
                if (trackInfo != null) {
                    UserTrackProviderProxy.expose(binding.filmDetailRecommendTag, trackInfo)
                }
            }
        } else {
            binding.filmDetailRecommendTag.visibility = View.GONE
        }
    }

    /**
     * Without a poster, the URL, the click listener and the exposure are all skipped, but the mask
     * gradient and trailer count are still set.
     */
    private fun setPoster(mo: FilmBaseInfoMo){
        mo.poster?.let {
            binding.filmDetailPoster.setUrl(it)
            binding.filmDetailPoster.setRadiusClipModel(true)
            binding.filmDetailPosterLayout.setOnClickListener { view -> onPosterClick(this, view) }
            val actionEntity = getAction("item")
            if (null != actionEntity) {
                val trackInfo = actionEntity.trackInfo
                if (trackInfo != null) {
                    UserTrackProviderProxy.expose(binding.filmDetailPoster, trackInfo)
                }
            }
        }
        ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.BOTTOM_TOP,
                -0x1000000, 0
            )
            .corners(0f, 0f, DensityUtil4.dp2pxFloat(6f), DensityUtil4.dp2pxFloat(6f))
            .into(binding.filmDetailPosterMask)
        // A count of 0 makes the label INVISIBLE rather than GONE, so the poster layout keeps its
        // space. Any other value shows "N张", for example 5 shows "5张".
        if (0 != mo.trailerNum) {
            binding.filmDetailPosterCount.text = "${mo.trailerNum}张"
            binding.filmDetailPosterCount.visibility = View.VISIBLE
        } else {
            binding.filmDetailPosterCount.visibility = View.INVISIBLE
        }
    }

    /**
     * Sends the click track, then adds the poster URL to the "item" action URL as the "poster"
     * parameter. The entity is changed in place before it is passed to navigation.
     */
    private fun postOnClick(){
        val actionEntity = getAction("item") ?: return
        // 埋点
        val trackInfo = actionEntity.trackInfo
        if (null != trackInfo) {
            UserTrackProviderProxy.click(trackInfo, true)
        }
        val activity = pageContext.activity
        if (activity != null) {
            actionEntity.actionUrl =
                UrlHelper.addParams(actionEntity.actionUrl, "poster", value.poster)
            NavProviderProxy.toUri(activity, actionEntity)
        }
    }

    /**
     * Only an unwanted film shows a tip. The favorGuide tip comes before the lottery tip, and the
     * gift exposure is sent only when the lottery tip is the one shown.
     */
    private fun setWantGift(mo: FilmBaseInfoMo, isWant: Boolean){
        if (!isWant && !TextUtils.isEmpty(mo.favorGuide?.tip)) {
            binding.filmDetailWantTip.visibility = View.VISIBLE
            binding.filmDetailWantTip.text = mo.favorGuide?.tip
        } else if (!isWant && !TextUtils.isEmpty(mo.wantShowLotteryInfo?.lotteryTip)) {
            binding.filmDetailWantTip.visibility = View.VISIBLE
            binding.filmDetailWantTip.text = mo.wantShowLotteryInfo?.lotteryTip
            val actionEntity = getAction("gift")
            if (null != actionEntity) {
                val trackInfo = actionEntity.trackInfo
                if (trackInfo != null) {
                    UserTrackProviderProxy.expose(binding.filmDetailWantTip, trackInfo)
                }
            }
        } else {
            binding.filmDetailWantTip.visibility = View.GONE
        }
    }

    /**
     * Sends the "rank" click track, then navigates to that action. Without a "rank" action the
     * click does nothing.
     */
    private fun onRankListClick(mo: FilmDetailBillboardMo){
        val actionEntity = getAction("rank") ?: return
        //埋点
        val trackInfo = actionEntity.trackInfo
        if (null != trackInfo) {
            UserTrackProviderProxy.click(trackInfo, true)
        }
        val activity = pageContext.activity
        if (activity != null) {
            NavProviderProxy.toUri(activity, actionEntity)
        }

    }

    /**
     * Ignores changes for other film ids and for a null id. It redraws only when the want flag
     * differs, the stored status is null, or showType differs. For example, with isWant false, a
     * change status=true and showType=1 stores both values and draws want checked.
     */
    override fun onFavoriteChange(taskId: String?, status: Boolean, popInfo: Int?, showType: Int) {
        if (this.value.id != null && this.value.id == taskId
        ) {
            if (value.isWant != status || value.userShowStatus == null || showType != value.userShowStatus
            ) {
                this.value.isWant = status
                this.value.userShowStatus = showType
                setFilmWantButton(status)
            }
        }
    }
}
