/*
 * Binds one article card in the home feed: image, tag, title, the media-and-praise row, an
 * optional related-show block and a negative-feedback close button, and opens the card's action
 * URL with an added tracking parameter on click. The companion functions are the entry points that
 * the listener classes call back into, each receiving this holder. For favoring, the login
 * callback runs after LoginHelper.doAfterLogin, then onFavorClick sends the like request through
 * the view model, flips the model's favored flag and count on success, and refreshes the praise
 * row only if it still shows that model. The view model comes from the page fragment during
 * bindData, so a favor click does nothing while it is still null.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.article

import android.view.View
import android.widget.TextView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.FeedUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagView
import com.taobao.movie.android.common.widget.FeedMediaInfoAndPraiseView
import com.taobao.movie.android.common.widget.FeedRelativeVideoView2
import com.taobao.movie.android.commonui.utils.SqmBuilder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.appinfo.util.ToastUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.FavorLoginCallback
import unnamed.ArticleItemListener
import unnamed.NegativeFeedbackClickListener
import unnamed.FeedVideoClickListener

public class ArticleViewHolder(itemView: View) : BaseViewHolder<FeedDataModel>(itemView) {
    private var feedCardImageView: FeedCardImageView? = null
    private var feedbackClose: TextView? = null
    private var feedCardTagView: FeedCardTagView? = null
    private var feedTitle: TextView? = null
    private var feedMediaInfoAndPraiseView: FeedMediaInfoAndPraiseView? = null
    private var feedRelativeVideoView: FeedRelativeVideoView2? = null
    private var viewModel: ChangeFavorViewModel? = null
    /**
     * Starts at the default width and is recomputed from the context on every bind before the
     * image is sized.
     */
    private var cardWidth = FeedUtil.defaultCardWidth()
    /**
     * One listener per holder, reused across binds and handed to the praise row.
     */
    private val listener: RecyclerExtDataItem.OnItemEventListener<FeedDataModel> = ArticleItemListener(this, itemView)

    init {
        feedCardImageView = itemView.findViewById(R.id.feed_card_img)
        feedbackClose = itemView.findViewById(R.id.feedback_close)
        feedCardTagView = itemView.findViewById(R.id.tv_feed_card_tag)
        feedTitle = itemView.findViewById(R.id.tv_feed_title)
        feedMediaInfoAndPraiseView = itemView.findViewById(R.id.feed_media_praise)
        feedRelativeVideoView = itemView.findViewById(R.id.feed_relative_layout)
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Without a fragment, the previously obtained view model, or null, is kept.
        item.pageContext.fragment?.let {
            this@ArticleViewHolder.viewModel = it.obtainViewModel(ChangeFavorViewModel::class.java
            )
        }
        cardWidth = FeedUtil.cardWidth(itemView.context)
        feedCardImageView?.setData(value, cardWidth)
        feedCardTagView?.setData(value)
        feedTitle?.text = value.title
        feedMediaInfoAndPraiseView?.setData(value, listener)
        // The block is set to GONE when showVO is null, so a recycled holder never keeps the
        // previous item's related show.
        if (value.showVO != null) {
            feedRelativeVideoView?.visibility = View.VISIBLE
            feedRelativeVideoView?.setData(value, FeedVideoClickListener(this))
        } else {
            feedRelativeVideoView?.visibility = View.GONE
        }
        // Both a null and an empty list hide the close button.
        if (value.negativeFeedbackItemList.isNullOrEmpty()) {
            feedbackClose?.visibility = View.GONE
        } else {
            feedbackClose?.visibility = View.VISIBLE
        }
        // The listener is set even when the button is hidden, and it captures the item of this
        // bind.
        feedbackClose?.setOnClickListener(NegativeFeedbackClickListener(item, this))
    }

    override fun onItemClick(view: View) {
        // Navigates only when an action exists; the sqm value carries the content id, so id 42
        // gives cnt_content_id "42".
        itemAction?.let { action ->
            val sqm = SqmBuilder.create("dianying.dy.content.1")
                .page("home_feed")
                .params("cnt_content_type", "article", "cnt_content_id", "${value.id}")
                .build()
            action.setActionUrl(NavigatorUtil.addParam(action.actionUrl, "sqm", sqm))
            NavProviderProxy.toUri(context, action)
        }
    }

    override fun enableAutoAction(): Boolean = false

    companion object {

        @JvmStatic
        fun onNegativeFeedbackClick(item: IItem<ItemValue>, holder: ArticleViewHolder, view: View) {
            // Any of the three named actions may be null when the item does not define it.
            FeedUtil.showNegativeFeedback(
                view,
                item,
                holder.value,
                holder.getAction("negativeFeedBack"),
                holder.getAction("negativeFeedBackConfirm"),
                holder.getAction("negativeFeedBackNoInterest")
            )
            // Tracked only when the negativeFeedBack action exists.
            holder.getAction("negativeFeedBack")?.let {
                UserTrackProviderProxy.click(it.trackInfo, false)
            }
        }

        @JvmStatic
        fun onFavorClick(holder: ArticleViewHolder, model: FeedDataModel, itemView: View) {
            // favorType defaults to 2 when null, and a non-numeric value makes parseInt throw; a
            // null showVO yields the string "null"; the last argument is 1 when the model is
            // already favored.
            holder.viewModel?.like(
                    model.innerId,
                    if (model.favorType != null) Integer.parseInt(model.favorType) else 2,
                    model.showVO?.id.toString(),
                    if (model.favored) 1 else 0
            )?.doOnKTSuccess {
                // A false result is shown as a system failure, and the model stays unchanged.
                if (!it) {
                    val hintText = itemView.context.resources?.getString(R.string.error_system_failure)
                    hintText?.let { ToastUtil.showToast(0, it, false) }
                    return@doOnKTSuccess
                }
                // Toggles the local state, so a favored model with count 10 becomes unfavored with
                // 9.
                if (model.favored) {
                    model.favored = false
                    model.favorCount--
                } else {
                    model.favored = true
                    model.favorCount++
                }
                //服务的是活跃的Adapter才进行动画操作
                if (!holder.isRecycled && model == holder.feedMediaInfoAndPraiseView?.getData()) {
                    // The model has already changed even when this check fails, so a later bind
                    // shows the new state.
                    holder.feedMediaInfoAndPraiseView?.refreshFavor(false)
                    holder.feedMediaInfoAndPraiseView?.showAddedFavorAnimation()
                }
            }?.doOnKTFail {
                // Code 2 gives the network error text, 280001 shows no toast, and any other code
                // uses the server message or falls back to the system failure text.
                val hintText = when {
                    it.returnCode() == 2 -> itemView.context.resources?.getString(R.string.statemanager_network_error)
                    it.returnCode() != 280001 -> {
                        it.returnMessage() ?: itemView.context.resources?.getString(R.string.error_system_failure)
                    }
                    else -> null
                }
                hintText?.let { ToastUtil.showToast(0, it, false) }
            }
        }

        @JvmStatic
        fun onFavorLoginClick(
            holder: ArticleViewHolder,
            itemView: View,
            action: Int,
            model: FeedDataModel,
            param: Any?
        ): Boolean {
            // The favor request runs in the callback after login, and this returns false right
            // away.
            LoginHelper.doAfterLogin(FavorLoginCallback(holder, model, itemView))
            return false
        }

        @JvmStatic
        fun onReferShowClick(holder: ArticleViewHolder, action: Int, model: Any?, param: Any?): Boolean {
            // Does nothing when no referShowClick action exists; otherwise it navigates first and
            // then tracks the click.
            holder.getAction("referShowClick")?.let { action ->
                NavProviderProxy.toUri(holder.context, action)
                action.trackInfo?.let {
                    UserTrackProviderProxy.click(it, true)
                }
            }
            return false
        }
    }
}
