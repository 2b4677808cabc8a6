/*
 * Renders an article card in the home feed from a FeedDataModel and lets the user favor it.
 * onBindItem fills the image, tag, title, media/praise and optional related-video views, and sets
 * the spm tag and the click-through. The praise view sends its events to FavorListener, which
 * sends a like request through the ChangeFavorViewModel fetched in onInit. Only when that request
 * is confirmed does the listener flip the model's favored flag and count and refresh the view.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import android.widget.TextView
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.SchemeBuilder
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagView
import com.taobao.movie.android.common.widget.FeedMediaInfoAndPraiseView
import com.taobao.movie.android.common.widget.FeedRelativeVideoView
import com.taobao.movie.android.commonui.utils.UtParamsBuilder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.net.mtop.AsyncResult
import com.taobao.movie.android.net.mtop.Result
import com.taobao.movie.android.net.mtop.rx.ApiException
import unnamed.UtTracker
import com.taobao.movie.android.utils.DensityUtils
import unnamed.ToastHelper

class FeedArticleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var viewModel: ChangeFavorViewModel? = null
    var mFeedCardImageView = itemView.findViewById<FeedCardImageView>(R.id.feed_card_img)
    var mFeedbackClose = itemView.findViewById<TextView>(R.id.feedback_close)
    var mFeedCardTagView = itemView.findViewById<FeedCardTagView>(R.id.tv_feed_card_tag)
    var mFeedTitle = itemView.findViewById<TextView>(R.id.tv_feed_title)
    var mFeedMediaInfoAndPraiseView = itemView.findViewById<FeedMediaInfoAndPraiseView>(R.id.feed_media_praise)
    var mFeedRelativeVideoView = itemView.findViewById<FeedRelativeVideoView>(R.id.feed_relative_layout)

    /**
     * Half the screen after 39dp of margins. For example, a 1080px screen at density 3 gives (1080
     * - 117) / 2 = 481px, which is passed to the image view on each bind.
     */
    val cardWidth: Int = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(39.0f)) / 2

    var listener: RecyclerExtDataItem.OnItemEventListener<FeedDataModel> = FavorListener()

    override fun onInit() {
        postClick(mFeedbackClose)
        // While viewModel is null the like call yields null and the listener does nothing, so this
        // must be set before any favor event.
        viewModel = viewModelProvider[ChangeFavorViewModel::class.java]
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val data = itemData.getData<FeedDataModel>()
        val offset = FeedItemUtil.bindItem(itemData, itemView, position)
        // The spm index subtracts the offset that FeedItemUtil.bindItem returns, so position 5
        // with an offset of 2 is tagged feed.attachment_3.
        UtTracker.getInstance().setSpm(mFeedRelativeVideoView, "feed.attachment_${position - offset}")
        mFeedCardImageView?.setData(data, this.cardWidth)
        this.mFeedCardTagView?.setData(data)
        this.mFeedTitle?.text = data.title
        this.mFeedMediaInfoAndPraiseView?.setData(data, listener)
        // The related video block is shown only when the article has a showVO; otherwise it is
        // GONE and keeps no space.
        if (data.showVO != null) {
            this.mFeedRelativeVideoView?.setVisibility(View.VISIBLE)
            this.mFeedRelativeVideoView?.setData(data)
        } else {
            this.mFeedRelativeVideoView?.setVisibility(View.GONE)
        }
        //判断是否有反馈列表
        val isNoNeedFeedback: Boolean = data.negativeFeedbackItemList.isNullOrEmpty()
        // A null or empty negativeFeedbackItemList hides the close button wired in onInit.
        if (isNoNeedFeedback) {
            mFeedbackClose?.setVisibility(View.GONE)
        } else {
            //有负反馈列表
            mFeedbackClose?.setVisibility(View.VISIBLE)
        }

        itemView.setOnClickListener {

            UtParamsBuilder.create("dianying.dy.content.1")
                .setTag("home_feed")
                .addParams("cnt_content_type", "article", "cnt_content_id", data.id.toString())
                .build()

            val jumpUrl = data.jumpUrl
            val url = SchemeBuilder.appendParams(jumpUrl, *arrayOf())
            MovieNavigator.navigate(this.context, url)
        }
    }

    inner class FavorListener : RecyclerExtDataItem.OnItemEventListener<FeedDataModel> {
        override fun onEvent(eventType: Int, bindData: FeedDataModel, event: Any?): Boolean {
            return handleFavorEvent(eventType, bindData, event)
        }

        fun handleFavorEvent(eventType: Int, bindData: FeedDataModel, event: Any?): Boolean {
            LoginHelper.runWithLogin(Runnable {
                // The like call sends innerId, favorType (2 when absent), the showVO id as a
                // string, and 1 if the item is favored now, else 0. The flag therefore describes
                // the state before the toggle.
                viewModel?.like(
                    bindData.innerId,
                    bindData.favorType?.toInt() ?: 2,
                    bindData.showVO?.id.toString(),
                    if (bindData.favored) 1 else 0
                )
                    ?.doOnKTSuccess { t: Boolean? ->
                        if (t == true) {
                            // Local state flips only after the server returns true. A favored item
                            // with count 10 becomes unfavored with 9, and the reverse adds one.
                            if (bindData.favored) {
                                bindData.favored = false
                                bindData.favorCount--
                            } else {
                                bindData.favored = true
                                bindData.favorCount++
                            }
                            // The model is always updated, but the view is refreshed only if this
                            // holder is not recycled and still shows the same item, since it may
                            // have been rebound while the request was running.
                            if (!isRecycled() && bindData == mFeedMediaInfoAndPraiseView!!.data) {
                                mFeedMediaInfoAndPraiseView!!.refreshFavor(false)
                                mFeedMediaInfoAndPraiseView!!.showAddedFavorAnimation()
                            }
                        } else {
                            // A success carrying false or null shows the generic system error.
                            resources?.getString(R.string.error_system_failure)?.let { ToastHelper.show(it) }
                        }
                    }?.doOnKTFail { t ->
                        // return code 280001 shows no toast
                        val s =
                            if (t.bizReturnCode != 280001) (if (t.status == 2) resources?.getString(R.string.statemanager_network_error) else if (t.message != null) t.message else resources?.getString(
                                R.string.error_system_failure
                            )) else null
                        // s is null for that code or when resources is missing. Otherwise status 2
                        // gives the network error text, else the exception message, else the
                        // generic system error.
                        if (s != null) {
                            ToastHelper.show(s)
                        }
                    }
            })
            // Always false, returned before the asynchronous request completes.
            return false
        }

    }
}
