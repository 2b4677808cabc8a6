/*
 * Binds the header row of the film's comment block. The title comes from the component's data, and
 * the right-hand area shows text, rating stars, an arrow and an avatar chosen by the user's
 * comment status string in CommentHeadMo. Tapping the edit area runs the "commentButton" action,
 * tracking the click and then handling its URL. When the user has no score, no comment and is not
 * logged in, a login is requested first, and the action runs only on success. An info icon appears
 * when tipsDesc is non-null and opens a rule-tips popup that is created once and then reused.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.oscar.ui.widget.FilmCommentRuleTips
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model.CommentHeadMo
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailCommentHeadBlockV2Binding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.LoginBindListener
import unnamed.LoginManagerProxy
import unnamed.AppEntry
import unnamed.StarRatingConverter
import unnamed.TrackUtil2

class FilmDetailCommentHeadViewHolderV2(itemView: View) : BaseViewHolder<CommentHeadMo>(itemView) {
    var binding: OscarFilmDetailCommentHeadBlockV2Binding =
        OscarFilmDetailCommentHeadBlockV2Binding.bind(
            itemView
        )

    /**
     * Built on the first tap of the notice icon with the tipsDesc current at that moment; later
     * binds do not rebuild it.
     */
    private var mCommentHeadTips: FilmCommentRuleTips? = null

    override fun bindData(item: IItem<ItemValue>) {
        // The title is set only when the component data holds a "title" string; otherwise the
        // previous text stays.
        item.component.property.data?.getString("title")?.let {
            binding.leftText.text = it
        }

        val tempPaint = binding.leftText.paint
        if (tempPaint != null) {
            tempPaint.isFakeBoldText = true
        }

        // Exposure is reported by hand, since automatic exposure tracking is disabled below.
        TrackUtil2.getTrackInfo(data, "item")?.let { TrackUtil2.trackExpose(it, binding.container) }

        //初始化评价头部
        initCommentHead()

    }

    /**
     * Does nothing without a "commentButton" action; navigation also needs an activity, and a null
     * actionUrl becomes an empty string.
     */
    private fun clickCommentButton() {
        getAction("commentButton")?.let { action ->
            action.trackInfo?.let { TrackUtil2.trackClick(it, true) }
            pageContext?.activity?.let { AppEntry.session.handleUrl(it, action.actionUrl ?: "") }
        }
    }

    /**
     * If userCommentStatus is null, or matches none of the four enum names, the rating, arrow,
     * text, avatar and click listener keep whatever the last bind set.
     */
    private fun initCommentHead() {
        value.userCommentStatus?.let { status ->
            getAction("commentButton")?.trackInfo?.let { TrackUtil2.trackExpose(it, binding.rightText) }

            when (status) {
                CommentHeadMo.UserCommentStatusEnum.NO_SCORE_NO_COMMENT.name -> {//没有打过分，没有评论过
                    binding.ratingBar.visibility = View.VISIBLE
                    binding.arrow.visibility = View.GONE
                    binding.ratingBar.rating = 0f
                    binding.rightText.text = "写影评"

                    // Only this status checks login: a logged-out user gets no avatar, and the tap
                    // asks for login instead of acting directly.
                    if (!LoginManagerProxy.instance.isLogin()) {
                        binding.userIcon.visibility = View.GONE
                        binding.editComment.setOnClickListener {
                            // clickCommentButton runs only from onLoginSuccess, so a cancelled or
                            // failed login leaves the tap without effect.
                            LoginManagerProxy.instance.doLogin(true,
                                object : LoginBindListener() {
                                    override fun onLoginSuccess() {
                                        clickCommentButton()
                                    }
                                })
                        }
                    } else {
                        setUserIconWithPlaceHolder()
                        binding.editComment.setOnClickListener { clickCommentButton() }
                    }

                }
                CommentHeadMo.UserCommentStatusEnum.SCORE_NO_COMMENT.name -> {//打过分，没有评论过
                    binding.ratingBar.visibility = View.VISIBLE
                    // A null remark counts as 0; it is widened to Double and mapped to stars by
                    // StarRatingConverter.
                    binding.ratingBar.rating = StarRatingConverter.toStarRating((value.remark ?: 0).toDouble())
                    binding.arrow.visibility = View.GONE
                    binding.rightText.text = "写影评"

                    setUserIconWithPlaceHolder()
                    binding.editComment.setOnClickListener { clickCommentButton() }
                }
                CommentHeadMo.UserCommentStatusEnum.NO_SCORE_COMMENT.name -> {//没打过分，评论过
                    binding.ratingBar.visibility = View.VISIBLE
                    binding.ratingBar.rating = 0f
                    binding.arrow.visibility = View.GONE
                    binding.rightText.text = "去评分"

                    setUserIconWithPlaceHolder()
                    binding.editComment.setOnClickListener { clickCommentButton() }
                }
                // Having both scored and commented replaces the stars with an arrow.
                CommentHeadMo.UserCommentStatusEnum.SCORE_COMMENT.name -> {//打过分，评论过
                    binding.ratingBar.visibility = View.GONE
                    binding.arrow.visibility = View.VISIBLE
                    binding.rightText.text = "我的影评"

                    setUserIconWithPlaceHolder()
                    binding.editComment.setOnClickListener { clickCommentButton() }
                }

            }

        }


        // Visibility depends only on whether tipsDesc is null; an empty tipsDesc still shows the
        // icon, but showNoticeWindow then returns without a popup.
        value.tipsDesc?.let {
            binding.ifNotice.visibility = View.VISIBLE
            binding.ifNotice.setOnClickListener { showNoticeWindow(binding.ifNotice) }
        } ?: let {
            binding.ifNotice.visibility = View.GONE
        }

    }

    /**
     * Null or empty avatarUrl falls back to the local placeholder drawable.
     */
    private fun setUserIconWithPlaceHolder() {
        binding.userIcon.visibility = View.VISIBLE
        if (value.avatarUrl.isNullOrEmpty()) {
            binding.userIcon.setImageResource(R.drawable.header_place_holder)
        } else {
            binding.userIcon.setUrl(value.avatarUrl)
        }
    }

    private fun showNoticeWindow(view: View) {
        // A null fragment counts as not resumed, so no popup is shown.
        if (pageContext.fragment?.isResumed != true) {
            return
        }
        if (value.tipsDesc.isNullOrEmpty()) {
            return
        }

        if (mCommentHeadTips == null) {
            mCommentHeadTips = FilmCommentRuleTips(value.tipsDesc, "影评展示规则", R.layout.film_comment_rule_tips_v2)
        } else if (mCommentHeadTips?.isShowing == true) {
            mCommentHeadTips?.dismiss()
        }

        // The horizontal offset of -3 is converted from dp to pixels.
        mCommentHeadTips?.show2(view, DensityUtil4.dip2px(-3f), 0)

    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

}
