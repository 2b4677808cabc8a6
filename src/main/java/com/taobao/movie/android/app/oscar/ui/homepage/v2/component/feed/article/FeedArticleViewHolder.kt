/*
 * Binds an article card in the home feed. It shows the cover image, tag, title, media/praise row,
 * an optional related-show row and a negative-feedback button. A favor tap goes through the
 * listener, then a login check, then afterLoginDoFavor. That method calls the
 * ChangeFavorViewModel, and only after the server confirms does it flip the model's favored flag
 * and count. The view model is obtained in bindData, so a favor tap before the first bind makes no
 * request. An item click opens the card's action URL after adding an "sqm" tracking parameter
 * built from the content id.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.article

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video.FeedVideoViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagView
import com.taobao.movie.android.common.widget.FeedMediaInfoAndPraiseView
import com.taobao.movie.android.common.widget.FeedRelativeVideoView2
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorTheme
import unnamed.ContentEventBuilder
import unnamed.DisplayHelper
import unnamed.FeedBackHelper
import unnamed.runAfterLoginActivity
import unnamed.ToastHelper2
import unnamed.UiUtils
import unnamed.UrlHelper2
import unnamed.hideIfPioneer

class FeedArticleViewHolder(itemView: View) : BaseViewHolder<FeedDataModel>(
    itemView
) {
    /**
     * Null until bindData finds a fragment, and while it is null afterLoginDoFavor sends nothing.
     */
    private var viewModel: ChangeFavorViewModel? = null

    private var feedCardContainer: CardView? = null
    private var feedCardImageView: FeedCardImageView? = null
    private var feedbackClose: TextView? = null
    private var feedCardTagView: FeedCardTagView? = null
    private var feedTitle: TextView? = null
    private var feedMediaInfoAndPraiseView: FeedMediaInfoAndPraiseView? = null
    private var feedRelativeVideoView: FeedRelativeVideoView2? = null
    /**
     * Runs the favor only when the page has an activity, and only after login through
     * runAfterLoginActivity. It always returns false.
     */
    private var listener: RecyclerExtDataItem.OnItemEventListener<FeedDataModel> =
        RecyclerExtDataItem.OnItemEventListener<FeedDataModel> { _, data, _ ->
            val pageContext = pageContext
            val activity = pageContext.activity
            if (activity != null) {
                activity.runAfterLoginActivity {
                    afterLoginDoFavor(data)
                }
            }
            false
        }

    /**
     * Starts as FeedBackHelper.getCardWidth() and is replaced by the column width on every bind.
     */
    private var cardWidth = 0

    init {
        feedCardContainer = itemView.findViewById(R.id.feed_card_container)
        feedCardImageView = itemView.findViewById(R.id.feed_card_img)
        feedbackClose = itemView.findViewById(R.id.feedback_close)
        feedCardTagView = itemView.findViewById(R.id.tv_feed_card_tag)
        feedTitle = itemView.findViewById(R.id.tv_feed_title)
        feedMediaInfoAndPraiseView = itemView.findViewById(R.id.feed_media_praise)
        feedRelativeVideoView = itemView.findViewById(R.id.feed_relative_layout)
        cardWidth = FeedBackHelper.getCardWidth()
    }

    /**
     * Leaves at once if the fragment is no longer attached. The request carries the current state
     * as 1 or 0, a favorType of 2 when it is null, and the show id as text, which becomes "null"
     * when showVO is null.
     */
    fun afterLoginDoFavor(model: FeedDataModel) {
        if (!UiUtils.isFragmentAttached(pageContext.fragment)) {
            return
        }
        viewModel?.like(
            model.innerId,
            model.favorType?.toInt() ?: 2,
            model.showVO?.id.toString(),
            if (model.favored) 1 else 0
        )?.doOnKTSuccess { success ->
            if (!success) {
                var errorMsg: String? = itemView.context.resources?.getString(R.string.error_system_failure)
                if (errorMsg != null) {
                    ToastHelper2.showToast(Toast.LENGTH_SHORT, errorMsg, false)
                }
                return@doOnKTSuccess
            }
            // The toggle happens only after success. For example, favored with a count of 10
            // becomes not favored with 9, and the reverse gives 11.
            if (model.favored) {
                model.favored = false
                model.favorCount--
            } else {
                model.favored = true
                model.favorCount++
            }
            // The holder may have been recycled or rebound during the request, so the praise view
            // is refreshed only while it still shows this same model.
            if (!isRecycled && model == feedMediaInfoAndPraiseView?.data) {
                feedMediaInfoAndPraiseView?.refreshFavor(false)
                feedMediaInfoAndPraiseView?.showAddedFavorAnimation()
            }
        }?.doOnKTFail { e ->
            var msg: String? = null
            // Business code 280001 shows no toast. Status 2 shows the network error text. Any
            // other failure shows the server's message, or the generic system error when that is
            // null.
            if (e.bizReturnCode != 280001) {
                msg = if (e.status == 2) {
                    itemView.context.resources?.getString(R.string.statemanager_network_error)
                } else {
                    e.errorMsg ?: itemView.context.resources?.getString(R.string.error_system_failure)
                }
            }

            if (msg != null) {
                ToastHelper2.showToast(Toast.LENGTH_SHORT, msg, false)
            }
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        // In dark skin the background depends on the column count. It comes from a staggered
        // layout manager if one is present, or else from the screen width, where under 425dp gives
        // 2 columns and anything wider gives 3.
        if (ColorTheme.isDarkSkin()) {
            // Stays null if the lookup throws, and null is then passed on to applyItemBackground.
            var spanCount: Int? = null
            try {
                (item.pageContext.fragment?.recyclerView?.layoutManager as? StaggeredGridLayoutManager)?.let {
                    spanCount = it.spanCount
                } ?: run {
                    // no staggered layout manager: derive the column count from the screen width
                    spanCount = if (DisplayHelper.instance.getScreenWidth() < DisplayHelper.instance.dp2px(425f)) 2 else 3
                }
            } catch (e: Exception) {
            }
            FeedVideoViewHolder.applyItemBackground(feedCardContainer, item.index, spanCount)
        }
        feedMediaInfoAndPraiseView?.let {
            // The favor action's track info is exposed once per bind, and the action is handed to
            // the praise view.
            getAction("favor")?.let { action ->
                UserTrackProviderProxy.getProxy().expose(feedMediaInfoAndPraiseView, action.trackInfo)
                feedMediaInfoAndPraiseView?.setAction(action)
            }
        }

        item.pageContext.fragment?.let {
            viewModel = it.obtainViewModel(ChangeFavorViewModel::class.java)
        }

        // Recomputed on every bind, so the image is sized to the current column width.
        cardWidth = FeedBackHelper.instance.getColumnWidth(itemView.context)
        feedCardImageView?.setData(value, cardWidth)
        feedCardTagView?.setData(value)
        feedTitle?.text = value.title
        feedMediaInfoAndPraiseView?.setData(value, listener)

        // The related-show row is shown only when the article has a showVO, and its exposure and
        // click use the "referShowClick" action.
        if (value.showVO != null) {
            feedRelativeVideoView?.visibility = View.VISIBLE
            getAction("referShowClick")?.trackInfo?.let {
                UserTrackProviderProxy.expose(feedRelativeVideoView, it)
            }
            feedRelativeVideoView?.setData(value, RecyclerExtDataItem.OnItemEventListener<Any> { _, _, _ ->
                getAction("referShowClick")?.let { action ->
                    NavProviderProxy.toUri(context, action)
                    action.trackInfo?.let {
                        UserTrackProviderProxy.click(it, true)
                    }
                }
                false
            })
        } else {
            feedRelativeVideoView?.visibility = View.GONE
        }

        // The close button is visible only when there are negative-feedback items. hideIfPioneer
        // may then hide it again.
        feedbackClose?.visibility = if (value.negativeFeedbackItemList.isNullOrEmpty()) View.GONE else View.VISIBLE
        feedbackClose?.let { hideIfPioneer(it) }
        // Passes all three feedback actions to postFeedback and then reports the
        // "negativeFeedBack" click.
        feedbackClose?.setOnClickListener { view ->
            FeedBackHelper.instance.postFeedback(view, item, value, getAction("negativeFeedBack"),
                getAction("negativeFeedBackConfirm"),
                getAction("negativeFeedBackNoInterest"))

            getAction("negativeFeedBack")?.let {
                UserTrackProviderProxy.click(it.trackInfo, false)
            }
        }
    }

    override fun onItemClick(view: View) {
        // Without an item action the click does nothing.
        val action = itemAction ?: return

        val track = ContentEventBuilder.create("dianying.dy.content.1")
            .withSection("home_feed")
            .withParams(
                "cnt_content_type",
                "article",
                "cnt_content_id",
                "${value.id}"
            ).build()
        // Writes the tracked URL back into the action object itself before navigating.
        action.actionUrl = UrlHelper2.appendParam(action.actionUrl, "sqm", track)

        NavProviderProxy.toUri(context, action)
    }

    override fun enableAutoAction(): Boolean {
        return false
    }
}
