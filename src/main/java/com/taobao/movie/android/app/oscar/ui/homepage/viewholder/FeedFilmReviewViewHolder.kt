/*
 * Fills one feed card for a film review from a FeedDataModel and handles its two taps: the card
 * itself and the praise (favor) area. onInit must run first: it fetches the favor view model and
 * loads the Lottie file, and onBindItem then fills every view and records the model in boundModel.
 * A praise tap goes through FavorClickListener, which sends a tracking event and calls the view
 * model's like. On success, FavorSuccessAction flips the model's favor state and count, and
 * redraws only if this holder still shows that same model object.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.commonui.utils.UtParamsBuilder
import com.taobao.movie.android.commonui.widget.richtext.RichTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.alibaba.pictures.dolores.business.SuccessAction
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader
import unnamed.UtTracker
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.NumberFormatUtil
import unnamed.ToastHelper

class FeedFilmReviewViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Half of the screen width after 39dp is taken off. For example, on a 1080px screen where
     * dp2px(39f) gives 117px, the result is (1080 - 117) / 2 = 481px.
     */
    val cardWidth: Int = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(39f)) / 2

    var desc: TextView? = itemView.findViewById(R.id.tv_feed_film_review_desc)
    var favorCount: TextView? = itemView.findViewById(R.id.tv_feed_film_review_favor_count)
    var feedback: TextView? = itemView.findViewById(R.id.tv_feed_film_review_feedback)
    var poster: FeedCardImageView? = itemView.findViewById(R.id.img_feed_film_review_poster)

    var avatar: ImageView? = itemView.findViewById(R.id.img_feed_film_review_avatar)
    var name: TextView? = itemView.findViewById(R.id.tv_feed_film_review_name)

    var praiseLayout: ViewGroup? = itemView.findViewById(R.id.ll_feed_praise_layout)
    var addFavor: LottieAnimationView? = itemView.findViewById(R.id.tv_feed_film_review_add_favor)

    var userTag: ImageView? = itemView.findViewById(R.id.user_tag)
    var filmName: TextView? = itemView.findViewById(R.id.film_name)
    var filmComment: RichTextView? = itemView.findViewById(R.id.film_comment)

    var viewModel: ChangeFavorViewModel? = null

    /**
     * Holds the model from the latest bind. FavorSuccessAction compares against it by identity, so
     * a late result does not redraw a holder that now shows another item.
     */
    private var boundModel: FeedDataModel? = null

    override fun onInit() {
        // FavorClickListener reaches the view model only through this field. While it is null, a
        // praise tap sends its tracking event but makes no request.
        viewModel = viewModelProvider.get(ChangeFavorViewModel::class.java)

        addFavor?.setAnimation("community_discussion_favor.json")
        feedback?.let {
            postClick(it)
        }
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        // The cast throws if the item's data is not a FeedDataModel.
        val model = itemData.getData<Any>() as FeedDataModel
        boundModel = model

        FeedItemUtil.bindItem(itemData, itemView, position)

        poster?.setData(model, cardWidth)

        // Empty content sets an empty string, so a reused holder never keeps the previous item's
        // text.
        if (model.content.isNotEmpty()) {
            desc?.text = model.content
        } else {
            desc?.text = ""
        }

        // The feedback view shows only when there is at least one negative feedback item.
        feedback?.visibility =
            if (!model.negativeFeedbackItemList.isNullOrEmpty()) View.VISIBLE else View.GONE

        // The listener captures this bind's model, and each bind replaces it. showid goes into the
        // bundle only when showVO is present.
        itemView.setOnClickListener {
            val sqmString = UtParamsBuilder.create("dianying.dy.content.1").setScene("home_feed")
                .addArgs("cnt_content_type", "comment", "cnt_content_id", "${model.id}").build()
            val bundle = Bundle()
            bundle.putString("commentid", model.innerId)
            model.showVO?.let {
                bundle.putString("showid", it.id)
            }
            bundle.putString("KEY_FROM", "HOME_FEED")
            bundle.putString("sqm", sqmString)
            MovieNavigator.navigate(itemView.context, "showcommentdetail", bundle)
        }

        // These views are made visible again on every bind, whatever a previous bind left.
        avatar?.visibility = View.VISIBLE
        name?.visibility = View.VISIBLE
        praiseLayout?.visibility = View.VISIBLE

        // Jumps the animation to its last frame when favored and to its first frame otherwise,
        // without playing it.
        addFavor?.progress = if (model.favored) 1.0f else 0.0f
        // A new listener is made on each bind, tied to this model and item.
        praiseLayout?.setOnClickListener(FavorClickListener(this, model, itemData))

        avatar?.also {
            GlideImageLoader.with(itemView).load(CDNHelper.getInstance().processUrl(itemView.context, model.commentItemVO?.userAvatar))
                .placeholder(R.drawable.header_place_holder)
                .circleCrop()
                .into(it)
        }
        name?.text = model.commentItemVO?.nickName

        updateFavorCount(model.favorCount)

        // filmName and filmComment are read as one quote. For showName X with remark above 0, they
        // show “《X and 》 followed by evaluationByRemark and ”. With remark 0 or below, the second
        // part is only 》”.
        filmName?.text = "“《" + model.showVO?.showName
        if (model.remark > 0) {
            filmComment?.text = "》" + model.evaluationByRemark + "”"
        } else {
            filmComment?.text = "》”"

        }
        if (model.hasCommentExpert()) {
            userTag?.visibility = View.VISIBLE
        } else {
            userTag?.visibility = View.GONE
        }
    }

    fun updateFavorCount(count: Int) {
        // A count of zero shows the label 赞 instead of a number.
        favorCount?.text = if (count == 0) "赞" else NumberFormatUtil.formatCount(count.toLong())
    }

    class FavorClickListener(holder: FeedFilmReviewViewHolder, model: FeedDataModel, item: RecyclerItem) : View.OnClickListener {
        private val holder: FeedFilmReviewViewHolder = holder
        private val model: FeedDataModel = model
        private val item: RecyclerItem = item

        override fun onClick(v: View) {
            // The status argument is "0" when favorState is set and "1" otherwise.
            UtTracker.getInstance().newEvent().setControlName("FeedThumbupButtonClick").setSpm("feed.favor").setArgs("feed_id",
                model.id, "type", "${model.innerType}", "status", if (model.favorState) "0" else "1").send()

            // Arguments: innerId, favorType or 2 when it is absent, the show id as text, and 1 if
            // the model is already favored or 0 if not.
            holder.viewModel?.like(model.innerId,
                model.favorType?.toInt() ?: 2, model.showVO?.id.toString(),
                if (model.favored) 1 else 0)?.doOnSuccess(FavorSuccessAction(this))?.doOnKTFail { e ->
                var message: String? = null
                // Return code 280001 fails without a toast. Status 2 shows the network error
                // text. Anything else shows the server message or the generic failure text.
                if (e.bizReturnCode == 280001) {
                    // no toast for this return code
                } else if (e.status == 2) {
                    message = holder.resources?.getString(R.string.statemanager_network_error)
                } else {
                    message = e.message ?: holder.resources?.getString(R.string.error_system_failure)
                }
                if (message != null) {
                    ToastHelper.showToast(message)
                }
            }
        }

        class FavorSuccessAction(listener: FavorClickListener) : SuccessAction<Boolean> {
            private val listener: FavorClickListener = listener

            override fun onSuccess(data: Boolean) {
                // A false result shows the generic failure toast and leaves the model unchanged.
                if (data != true) {
                    listener.holder.resources?.
                        getString(R.string.error_system_failure)?.let { ToastHelper.showToast(it) }
                    return
                }
                // The model is updated even when the holder has moved on, so the next bind shows
                // the new state. For example, favored with count 10 becomes unfavored with count
                // 9.
                listener.model.let {
                    if (it.favored) {
                        it.favored = false
                        it.favorCount = it.favorCount - 1
                    } else {
                        it.favored = true
                        it.favorCount = it.favorCount + 1
                    }
                }

                // The model was updated above, but the views are redrawn only if the holder is
                // still bound to this exact model.
                if (listener.holder.isRecycled() || listener.model !== listener.holder.boundModel) {
                    return
                }

                listener.holder.updateFavorCount(listener.model.favorCount)

                // The animation is reset to its first frame, then played only when the item became
                // favored. Unfavoring leaves the empty first frame showing.
                listener.holder.addFavor?.cancelAnimation()
                listener.holder.addFavor?.progress = 0f
                if (listener.model.favored) {
                    listener.holder.addFavor?.playAnimation()
                }
            }
        }
    }
}
