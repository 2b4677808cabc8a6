/*
 * Binds a feed card for a film review to the bound FeedDataModel. The holder looks up its child
 * views once at construction. bindData then fills them, sets which optional views are shown and
 * wires the negative-feedback and like click listeners. A like goes through the
 * ChangeFavorViewModel that bindData takes from the page fragment; on success the clicked model's
 * favored flag and count change first, and the views are refreshed only while this holder still
 * shows that same model. Item clicks add tracking and source parameters to the item action URL
 * before navigating.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.review

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.commonui.widget.richtext.RichTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.CDNHelper
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.BuilderUtils
import unnamed.CodeTextFormatter
import unnamed.ContentEventBuilder
import unnamed.CountFormatter
import unnamed.FeedBackHelper
import unnamed.ImageLoader2
import unnamed.StringBuilderUtil2
import unnamed.ToastHelper2
import unnamed.UrlHelper

class ReviewViewHolder(itemView: View) : BaseViewHolder<FeedDataModel>(itemView) {
    private val cardWidth: Int
    private val desc: TextView?
    private val favorCount: TextView?
    private val feedback: TextView?
    private val poster: FeedCardImageView?
    private val avatar: ImageView?
    private val name: TextView?
    private val praiseLayout: ViewGroup?
    private val addFavor: LottieAnimationView?
    private val userTag: ImageView?
    private val filmName: TextView?
    private val filmComment: RichTextView?

    var viewModel: ChangeFavorViewModel? = null

    /**
     * Every view is looked up as nullable, so a layout without one of these ids leaves that field
     * null and each later use of it is skipped through a safe call.
     */
    init {
        cardWidth = FeedBackHelper.getCardWidth()
        desc = itemView.findViewById<View>(R.id.tv_feed_film_review_desc) as TextView?
        favorCount = itemView.findViewById<View>(R.id.tv_feed_film_review_favor_count) as TextView?
        feedback = itemView.findViewById<View>(R.id.tv_feed_film_review_feedback) as TextView?
        poster = itemView.findViewById<View>(R.id.img_feed_film_review_poster) as FeedCardImageView?
        avatar = itemView.findViewById<View>(R.id.img_feed_film_review_avatar) as ImageView?
        name = itemView.findViewById<View>(R.id.tv_feed_film_review_name) as TextView?
        praiseLayout = itemView.findViewById<View>(R.id.ll_feed_praise_layout) as ViewGroup?
        addFavor = itemView.findViewById<View>(R.id.tv_feed_film_review_add_favor) as LottieAnimationView?
        userTag = itemView.findViewById<View>(R.id.user_tag) as ImageView?
        filmName = itemView.findViewById<View>(R.id.film_name) as TextView?
        filmComment = itemView.findViewById<View>(R.id.film_comment) as RichTextView?
    }

    /**
     * A count of 0 shows a fixed label instead of a digit; any other count is formatted by
     * CountFormatter.
     */
    fun updateFavorCount(count: Int) {
        favorCount?.text = if (count == 0) "\u8d5e" else CountFormatter.formatPriceLabel(count)
    }

    override fun bindData(item: IItem<ItemValue>) {
        // viewModel is only reassigned when a fragment exists; otherwise it keeps whatever an
        // earlier bind set, possibly null, and onFavorClick then sends no request.
        item.pageContext.fragment?.let {
            viewModel = it.obtainViewModel(ChangeFavorViewModel::class.java)
        }

        poster?.setData(value, FeedBackHelper.getColumnWidth(itemView.context))
        // Empty content clears desc.
        desc?.text = value.content
        // Hidden when the list is null or empty, so the feedback listener set next can only be
        // reached when there are entries.
        feedback?.visibility = when (value.negativeFeedbackItemList.isNullOrEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        feedback?.setOnClickListener { onNegativeFeedbackClick(item, this, it) }
        avatar?.visibility = View.VISIBLE
        name?.visibility = View.VISIBLE
        praiseLayout?.visibility = View.VISIBLE

        // Progress 1 shows the last frame of the favor animation and 0 the first, so a rebound
        // holder shows the current state without playing anything.
        addFavor?.progress = if (value.favored) 1f else 0f
        praiseLayout?.setOnClickListener { onFavorClick(this, it) }
        avatar?.run {
            ImageLoader2.with(itemView.context)
                .load(CDNHelper.getInstance().getDefaultImageUrl(itemView.context, value.commentItemVO?.userAvatar))
                .placeholder(R.drawable.header_place_holder)
                .centerCrop().into(this)
        }
        name?.text = value.commentItemVO?.nickName
        updateFavorCount(value.favorCount)
        filmName?.let {
            // The builder starts with fixed opening characters and is handed to CodeTextFormatter
            // together with the view; this block assigns no text itself.
            val builder = StringBuilderUtil2.createBuilder("\u201c\u300a")
            CodeTextFormatter.appendTo(builder, value.showVO?.showName, it)
        }
        // A positive remark puts evaluationByRemark between the fixed closing characters;
        // otherwise only the closing characters are shown.
        if (value.remark > 0) {
            filmComment?.text = BuilderUtils.newBuilderFromChar('\u300b').append(value.evaluationByRemark)
                .append('\u201d').toString()
        } else {
            filmComment?.text = "\u300b\u201d"
        }

        when (value.hasCommentExpert()) {
            true -> userTag?.visibility = View.VISIBLE
            false -> userTag?.visibility = View.GONE
        }
    }

    /**
     * The animation asset is set once per holder rather than per bind, because bindData only moves
     * the progress.
     */
    override fun onCreate() {
        super.onCreate()
        addFavor?.setAnimation("community_discussion_favor.json")
    }

    /**
     * With auto action off, item clicks are handled by onItemClick.
     */
    override fun enableAutoAction(): Boolean = false

    /**
     * A null action ignores the click; otherwise sqm and KEY_FROM=HOME_FEED are always appended.
     */
    override fun onItemClick(view: View) {
        val singleAction = getItemAction()
        if (singleAction != null) {
            var sqm = ContentEventBuilder.create("dianying.dy.content.1")
                .setPage("home_feed")
                .addParams("cnt_content_type", "comment", "cnt_content_id", "${value.id}")
                .build()
            // showid is added only when showVO exists.
            if (value.showVO != null) {
                singleAction.actionUrl = UrlHelper.addParams(singleAction.actionUrl, "sqm",
                    sqm, "KEY_FROM", "HOME_FEED", "showid", value.showVO.id)
            } else {
                singleAction.actionUrl = UrlHelper.addParams(singleAction.actionUrl, "sqm",
                    sqm, "KEY_FROM", "HOME_FEED")
            }
            NavProviderProxy.toUri(this.context, singleAction)
        }
    }

    companion object {
        @JvmStatic
        fun onNegativeFeedbackClick(item: IItem<ItemValue>, holder: ReviewViewHolder, view: View) {
            // Any of the three looked-up actions may be null; all are handed with the model to
            // FeedBackHelper.
            FeedBackHelper.postFeedback(view, item, holder.value, holder.getAction("negativeFeedBack"),
                holder.getAction("negativeFeedBackConfirm"), holder.getAction("negativeFeedBackNoInterest"))
        }

        @JvmStatic
        fun onFavorClick(holder: ReviewViewHolder, view: View) {
            holder.run {
                getAction("favor")?.run {
                    this.trackInfo?.run {
                        // The tracked status comes from favorState, while the request below uses
                        // favored, a separate field.
                        args["status"] = when (value.favorState) {
                            true -> "0"
                            false -> "1"
                        }
                        UserTrackProviderProxy.click(this, false)
                    }
                }
                // Captures the model at click time, so the callback updates the clicked model even
                // if the holder is rebound before the response arrives.
                val clicked = value
                viewModel?.run {
                    // favorType falls back to 2 when null; the last argument sends the current
                    // favored state as 1 or 0.
                    this.like(value.innerId, value.favorType?.toInt() ?: 2,
                            "${value.showVO?.id}", if (value.favored) 1 else 0)
                            ?.doOnKTSuccess {
                        // A false result is treated as failure: a system-error toast, and the
                        // model is left unchanged.
                        if (!it) {
                            itemView.context.resources?.getString(R.string.error_system_failure)?.let { message ->
                                ToastHelper2.showToast(0, message, false)
                            }
                            return@doOnKTSuccess
                        }
                        // The model changes before the recycle check, so a later rebind shows the
                        // new state; e.g. unfavored with favorCount 4 becomes favored with 5.
                        clicked.favored = !clicked.favored
                        if (clicked.favored) {
                            clicked.favorCount = clicked.favorCount + 1
                        } else {
                            clicked.favorCount = clicked.favorCount - 1
                        }
                        // Identity comparison: if the holder was recycled or now shows another
                        // model, only the data changes.
                        if (holder.isRecycled || holder.value !== clicked) {
                            return@doOnKTSuccess
                        }
                        holder.updateFavorCount(clicked.favorCount)
                        // Resetting to frame 0 before playing restarts the like animation from its
                        // start; an unlike just leaves the first frame shown.
                        addFavor?.cancelAnimation()
                        addFavor?.progress = 0.0f
                        if (clicked.favored) {
                            addFavor?.playAnimation()
                        }
                    }?.doOnKTFail {
                        // error code 280001 shows no toast
                        var failureMessage = when (if (it.bizReturnCode == 280001) 280001 else it.status) {
                            280001 -> null
                            // bizReturnCode 280001 takes precedence over status; status 2 maps to
                            // the network-error string, any other status to the failure's message
                            // or the system-failure string.
                            2 -> itemView.context.resources?.getString(R.string.statemanager_network_error)
                            else -> it.message ?: itemView.context.resources?.getString(R.string.error_system_failure)
                        }
                        // A null message, as for 280001 or a missing resource, shows no toast.
                        failureMessage?.let {
                            ToastHelper2.showToast(0, failureMessage, false)
                        }
                    }
                }

            }

        }
    }
}
