/*
 * Renders one profile timeline entry for a performance as a six-span grid cell. The item holds the
 * UserTimeLine and its list position, and onBindViewHolder passes both to the ViewHolder. The
 * ViewHolder fills the poster, name, rating or want-see count, price, venue and show date from
 * performVO. It then picks the title, the watched badge and the action button from the timeline's
 * type. Clicks on the cell and on the button go to companion functions, which build a URL from the
 * perform's ids and pass it to MovieNavigator.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import android.widget.TextView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.product.ui.util.TimeLineUT
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ItemTimelinePerformWantSeeBinding
import com.taobao.movie.android.integration.oscar.model.Perform
import com.taobao.movie.android.integration.profile.model.UserTimeLine
import unnamed.BaseTimeLineItem
import unnamed.CodeTextFormatter
import unnamed.CollectionUtils6
import unnamed.ResourceUtils
import unnamed.ScoreViewBinder
import unnamed.StringBuilderUtil2

/**
 * position is handed to the base class, which keeps it, while userTimeLine is also stored here so
 * the bind can pass it to the holder.
 */
class TimeLinePerformItem(
    private val userTimeLine: UserTimeLine,
    position: Int
) : BaseTimeLineItem<TimeLinePerformItem.ViewHolder>(userTimeLine, position) {

    public override fun getLayoutId(): Int {
        return R.layout.item_timeline_perform_want_see
    }

    public override fun getItemId(): String? {
        // Every step is a safe call, so the id is null when data, performVO or its id is missing.
        return this.data?.performVO?.id?.toString()
    }

    public override fun getSpanSize(): Int {
        return 6
    }

    public override fun onBindViewHolder(holder: ViewHolder?) {
        // The base bind runs first, so anything it sets on the holder can be overwritten by
        // bindData below.
        super.onBindViewHolder(holder)
        // position is the field kept by BaseTimeLineItem
        holder?.bindData(userTimeLine, position)
    }

    class ViewHolder(itemView: View) :
        CustomRecyclerViewHolder<TimeLinePerformItem>(itemView) {
        private val binding: ItemTimelinePerformWantSeeBinding

        init {
            binding = ItemTimelinePerformWantSeeBinding.bind(itemView)
        }

        public fun bindData(userTimeLine: UserTimeLine, position: Int) {
            // Click tracking is registered on the action button whether or not performVO is null.
            TimeLineUT.onTimeLineClickUT(binding.btnMovieAction, position, userTimeLine)
            val performVO = userTimeLine.performVO
            // With a null performVO only the tracking above runs and no view is updated.
            if (performVO != null) {
                binding.picPoster.setUrl(performVO.verticalPic)
                binding.tvShowName.setText(performVO.name)
                val score = performVO.itemScore
                // Rating and want-see are mutually exclusive. A score above zero shows the rating
                // block and hides want-see. Otherwise the rating is hidden and want-see shows only
                // for a positive count. For example, score 0 with wantSeeCount 120 shows the want
                // block, and score 0 with count 0 hides both.
                if (score > 0) {
                    binding.ratingContainer.setVisibility(View.VISIBLE)
                    binding.wantContainer.setVisibility(View.GONE)
                    run {
                        val binding = this.binding
                        ScoreViewBinder.bindScore(binding.tvRemarkTitle, binding.tvRemark, score)
                    }
                } else {
                    binding.ratingContainer.setVisibility(View.GONE)
                    val wantSeeCount = performVO.wantSeeCount
                    if (wantSeeCount > 0) {
                        binding.wantContainer.setVisibility(View.VISIBLE)
                        binding.tvWantCount.setText(
                            CollectionUtils6.formatCount(wantSeeCount.toInt())
                        )
                        binding.ratingContainer.setVisibility(View.GONE)
                    } else {
                        binding.wantContainer.setVisibility(View.GONE)
                    }
                }
                val priceLow = performVO.priceLow
                // The price row appears only for a non-null, non-empty priceLow, whose raw string
                // is appended after the yen prefix.
                if (!priceLow.isNullOrEmpty()) {
                    binding.priceContainer.setVisibility(View.VISIBLE)
                    run {
                        val i1 = binding.tvPrice
                        CodeTextFormatter.appendAndSetText(
                            StringBuilderUtil2.createBuilder("¥ "),
                            performVO.priceLow, i1
                        )
                    }
                } else {
                    binding.priceContainer.setVisibility(View.GONE)
                }
                run {
                    ScoreViewBinder.bindVenue(
                        binding.tvCity,
                        performVO.venueCity,
                        performVO.venueName
                    )
                }
                val showTime = performVO.showTime
                // The show date follows the same non-null, non-empty rule as the price.
                if (!showTime.isNullOrEmpty()) {
                    binding.tvShowDate.setVisibility(View.VISIBLE)
                    binding.tvShowDate.setText(performVO.showTime)
                } else {
                    binding.tvShowDate.setVisibility(View.GONE)
                }
                // The listener is replaced on every bind, so a recycled holder always opens the
                // current perform's detail.
                this.itemView.setOnClickListener { view ->
                    openPerformDetail(
                        this,
                        performVO,
                        view
                    )
                }
                val type = userTimeLine.type
                // Only the types PERFORM and PERFORM_UNCOMMENT set the title, badge and button.
                // Any other type leaves those views as the layout or an earlier bind left them.
                if (type == "PERFORM") {
                    binding.tvHasWatched.setVisibility(View.GONE)
                    binding.tvTitle.setText(
                        ResourceUtils.getString4(R.string.profile_show_time_commet_title_want_see)
                    )
                    val showStatus = performVO.showStatus
                    // showStatus 0 or 1 gives a buy-styled button. Status 2 shows the button in
                    // the removed style and also hides the price and show date set above. Any
                    // other value hides the button.
                    if (showStatus == 0 || showStatus == 1) {
                        binding.btnMovieAction.setVisibility(View.VISIBLE)
                        binding.btnMovieAction.setText("购票")
                        ButtonStyleHelper.applyButtonStyle(
                            binding.btnMovieAction,
                            ButtonStyleHelper.ButtonStyleType.TYPE_BUY
                        )
                    } else if (showStatus != 2) {
                        binding.btnMovieAction.setVisibility(View.GONE)
                    } else {
                        binding.btnMovieAction.setVisibility(View.VISIBLE)
                        binding.btnMovieAction.setText("已下架")
                        binding.priceContainer.setVisibility(View.GONE)
                        binding.tvShowDate.setVisibility(View.GONE)
                        ButtonStyleHelper.applyButtonStyle(
                            binding.btnMovieAction,
                            ButtonStyleHelper.ButtonStyleType.TYPE_PERFORM_REMOVE
                        )
                    }
                    binding.btnMovieAction.setOnClickListener { view ->
                        openPerformDetailFromButton(
                            this,
                            performVO,
                            view
                        )
                    }
                } else if (type == "PERFORM_UNCOMMENT") {
                    binding.tvHasWatched.setVisibility(View.VISIBLE)
                    binding.tvTitle.setText(
                        ResourceUtils.getString4(R.string.profile_show_time_uncommet_title_watched)
                    )
                    binding.btnMovieAction.setVisibility(View.VISIBLE)
                    binding.btnMovieAction.setText("写评价")
                    ButtonStyleHelper.applyButtonStyle(
                        binding.btnMovieAction,
                        ButtonStyleHelper.ButtonStyleType.TYPE_BUY
                    )
                    // Here the button opens the comment page for this entry instead of the detail
                    // page.
                    binding.btnMovieAction.setOnClickListener { view ->
                        openCommentPage(
                            binding.btnMovieAction,
                            userTimeLine,
                            view
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * Builds the comment page URL with performVO's id as itemId, its performId as targetId
             * and a fixed commentType of 100. It normalizes the host for the environment and opens
             * the result with the button's context. A null performVO or id is appended as the text
             * null by StringBuilder.
             */
            private fun openCommentPage(tvComment: TextView, timeLine: com.taobao.movie.android.integration.profile.model.UserTimeLine, view: View) {
                MovieNavigator.canOpenUrl(
                    tvComment.getContext(),
                    PageRouter.normalizeHostForEnv(
                        StringBuilderUtil2.createBuilder(
                            "https://m.movietickets.example/shows/pages/save-comment.html?itemId="
                        )
                            .append(timeLine.performVO?.id).append("&targetId=")
                            .append(timeLine.performVO?.performId).append("&commentType=100")
                            .toString()
                    )
                )
            }

            /**
             * Builds a deep link that carries perform.id as the ProjectID query value and opens it
             * with the holder's context.
             */
            private fun openPerformDetail(viewHolder: ViewHolder, perform: Perform, view: View) {
                MovieNavigator.canOpenUrl(
                    viewHolder.getContext(),
                    StringBuilderUtil2.createBuilder("damai://projectdetail?ProjectID=")
                        .append(perform.id).toString()
                )
            }

            /**
             * Builds the same link as openPerformDetail and serves the action button's listener.
             */
            private fun openPerformDetailFromButton(viewHolder: ViewHolder, perform: Perform, view: View) {
                MovieNavigator.canOpenUrl(
                    viewHolder.getContext(),
                    StringBuilderUtil2.createBuilder("damai://projectdetail?ProjectID=")
                        .append(perform.id).toString()
                )
            }
        }
    }
}
