/*
 * Renders one film comment as a recycler list item: FilmCommentDetailItem wraps a ShowComment and
 * hands it to its ViewHolder, which fills a photo pager, the linked film card, the score, text,
 * time, location and like controls. The pager's height is worked out from the image sizes and its
 * pages come from MAdapter, which loads each photo, picks its scale type and, for fitted photos,
 * blurs a copy into a backdrop view. A like runs through LoginHelper and the holder's
 * ChangeFavorViewModel. On success it changes the shared ShowComment, sends a local broadcast, and
 * refreshes the visible like state only while the holder still shows that comment. onInit creates
 * the view model and wanted-tip helper; until it runs, like and favor clicks do nothing because of
 * the null-safe calls.
 */
package com.taobao.movie.android.app.ui.filmcomment.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.common.activity.FilmCommentPictureViewActivity
import com.taobao.movie.android.app.common.widget.AssociatedFilmView
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.widget.banner.BannerAdapter
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.CirclePageIndicator
import com.taobao.movie.android.commonui.widget.richtext.RichTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.sdk.infrastructure.hack.AnimatedDrawableHack
import com.taobao.movie.android.utils.DateUtils
import com.taobao.phenix.animate.AnimatedImageDrawable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundDispatcher
import unnamed.BitmapUtils
import unnamed.ClickTrackBuilder
import unnamed.CountFormatter
import unnamed.DensityUtil4
import unnamed.DispatcherHolder
import unnamed.RemarkFormatter
import unnamed.ResourceUtils
import unnamed.ScoreUtil
import unnamed.ShapeBuilder
import unnamed.ToastHelper2
import unnamed.WantedTipHelper

/**
 * Holds a nullable ShowComment; the item's event listener is copied onto the holder on every bind.
 */
class FilmCommentDetailItem(data: ShowComment?, listener: RecyclerExtDataItem.OnItemEventListener<*>?) : RecyclerExtDataItem<FilmCommentDetailItem.ViewHolder, ShowComment>(data, listener) {

    override fun getLayoutId(): Int {
        return R.layout.item_film_comment_detail
    }

    /**
     * Does nothing when data is null; otherwise wraps the data in a RecyclerItem tagged
     * "film-comment" with this layout id and binds it at the holder's current adapter position.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?) {
        if (data != null) {
            viewHolder?.listener = eventListener
            if (viewHolder != null) {
                val item = RecyclerItem("film-comment", data, getLayoutId())
                viewHolder.onBindItem(viewHolder.adapterPosition, item)
            }
        }
    }

    /**
     * Also acts as the pager's page listener, so the text indicator and picture click tracking
     * follow page changes.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<FilmCommentDetailItem>(itemView), ViewPager.OnPageChangeListener {

        /**
         * Reset on each bind from the comment's show id, falling back to showId; read by page
         * tracking and like tracking.
         */
        var showId: String? = null

        /**
         * Id of the comment now bound; performLike compares it with the liked comment before
         * touching any views.
         */
        var commentId: String? = null

        var listener: RecyclerExtDataItem.OnItemEventListener<*>? = null

        /**
         * Fetched in onInit; while null, the like and favor requests are skipped by the safe
         * calls.
         */
        var viewModel: ChangeFavorViewModel? = null

        /**
         * All views are looked up once when the holder is built and reused across rebinds.
         */
        val photos = findViewById<ViewPager>(R.id.item_pager_photo)
        val circleIndicator = findViewById<CirclePageIndicator>(R.id.circle_page_indicator)
        val photosTxtIndicator = findViewById<TextView>(R.id.indicator_txt)

        val bgCommentScore = findViewById<View>(R.id.bg_comment_score)
        val viewFavorCircle = findViewById<View>(R.id.view_favor_circle)
        val tvCommentUser = findViewById<TextView>(R.id.tv_comment_user)
        val tvCommentScoreDesc = findViewById<RichTextView>(R.id.tv_comment_score_desc)
        val tvCommentTitle = findViewById<TextView>(R.id.tv_comment_title)
        val tvCommentContent = findViewById<TextView>(R.id.tv_comment_content)
        val tvCommentTime = findViewById<TextView>(R.id.tv_comment_time)
        val tvCommentLocation = findViewById<TextView>(R.id.tv_comment_location)
        val tvFavorCount = findViewById<TextView>(R.id.tv_favor_count)

        val userScore = findViewById<MovieRatingBar>(R.id.user_score)
        val associatedFilmView = findViewById<AssociatedFilmView>(R.id.layout_comment_film_associate)

        val lottieFavorView = findViewById<LottieAnimationView>(R.id.lottie_favor)

        /**
         * Created in onInit and passed to onFavorSuccess after a successful favor change.
         */
        var wantedTipUtil: WantedTipHelper? = null

        /**
         * Position is 1-based, so the second page of five reads 2/5.
         */
        private fun setIndicatorText(position: Int, count: Int) {
            photosTxtIndicator.text = "$position/$count"
        }

        /**
         * A count of zero or below shows the fixed placeholder label; a positive count goes
         * through the compact formatter.
         */
        fun updateFavorCount(favorCount: Int) {
            tvFavorCount?.text = if (favorCount > 0) CountFormatter.formatCompactAlt(favorCount.toLong()) else "抢首赞"
        }

        /**
         * Sends the changed comment and an action code under KEY_ACTION_UPDATE_MYCOMMENT through
         * LocalBroadcastManager, so only receivers in this process see it; performLike uses action
         * 2.
         */
        fun notifyShowCommentChanged(showComment: ShowComment?, action: Int, context: Context) {
            val manager = LocalBroadcastManager.getInstance(context)
            val intent = Intent()
            intent.action = "KEY_ACTION_UPDATE_MYCOMMENT"
            intent.putExtra("KEY_COMMENT_MO", showComment)
            intent.putExtra("KEY_COMMENT_MO_ACTION", action)
            manager.sendBroadcast(intent)
        }

        /**
         * Binds every view from the comment and sets visibility in both branches of each check, so
         * a reused holder keeps nothing from its previous comment.
         */
        override fun onBindItem(position: Int, item: RecyclerItem) {
            val showComment = item.getData<ShowComment>()
            // Prefers the nested show's id and falls back to showId when show or its id is null.
            showId = showComment.show?.id ?: showComment.showId
            commentId = showComment.id
            // A null list and an empty list both hide the pager and both indicators.
            val isEmpty = showComment.imageList.isNullOrEmpty()

            if (isEmpty) {
                photos.visibility = View.GONE
                circleIndicator.visibility = View.GONE
                photosTxtIndicator.visibility = View.GONE
            } else {
                photos.visibility = View.VISIBLE
                circleIndicator.visibility = View.VISIBLE
                photosTxtIndicator.visibility = View.VISIBLE

                // Rounded translucent black pill behind the page text; an alpha of 255 × 0.3
                // truncates to 76.
                val shape = GradientDrawable()
                shape.cornerRadius = DensityUtil4.dpToPxFloat(9f)
                shape.setColor(Color.BLACK)
                shape.alpha = (255 * 0.3f).toInt()
                photosTxtIndicator.background = shape

                // The default height is half the screen width, which the pager height cannot go
                // below.
                val screenWidth = DensityUtil4.screenWidth()
                val defaultHeight = screenWidth / 2
                var maxHeight = 0
                val bannerInfos = mutableListOf<BannerView.BannerInfo>()

                showComment.imageList?.forEach { imageItem ->
                    var tempHeight = imageItem.height
                    // A landscape photo is scaled to full screen width: on a 1080 px screen a
                    // 1600×900 photo counts as 900 × 1080 / 1600 = 607 px. Portrait and square
                    // photos keep their raw height.
                    if (imageItem.width > imageItem.height) {
                        tempHeight = imageItem.height * screenWidth / imageItem.width
                    }
                    if (tempHeight > maxHeight) {
                        maxHeight = tempHeight
                    }
                    val bannerInfo = BannerView.BannerInfo().apply {
                        url = imageItem.url
                        width = imageItem.width
                        height = imageItem.height
                    }
                    bannerInfos.add(bannerInfo)
                }

                // Pager height: tallest photo, at least half and at most the full screen width
                if (maxHeight > screenWidth) {
                    // On a 1080 px screen, an 800×1200 photo gives 1200 and is capped at 1080,
                    // while a single 300×100 photo gives 360 and is raised to 540.
                    maxHeight = screenWidth
                } else if (maxHeight < defaultHeight) {
                    maxHeight = defaultHeight
                }

                // The pager starts on its first page, so the text reads 1 of the total until
                // onPageSelected changes it.
                setIndicatorText(1, bannerInfos.size)
                // The computed height is written into the pager's layout params, and MAdapter gets
                // the same value to choose each photo's scale type.
                val lp = photos.layoutParams
                lp.height = maxHeight
                photos.layoutParams = lp

                // A new adapter is built on each bind and carries this comment's ids for tracking.
                val adapter = MAdapter(showId, commentId, maxHeight)
                adapter.setBannerInfo(bannerInfos)
                photos.adapter = adapter

                // Dot colors come from resources and are skipped if resources is null; stroke
                // color 0 leaves the dots without a visible outline.
                resources?.getColor(com.taobao.movie.android.component.R.color.white)?.let { circleIndicator.setFillColor(it) }
                resources?.getColor(com.taobao.movie.android.component.R.color.color_tpp_primary_30_white)?.let { circleIndicator.setPageColor(it) }
                circleIndicator.setStrokeColor(0)
                circleIndicator.setOrientation(LinearLayout.HORIZONTAL)
                circleIndicator.setRadius(DensityUtil4.dpToPxFloat(2f))
                circleIndicator.setMargin(DensityUtil4.px(1f))
                circleIndicator.setViewPager(photos)

                // Clearing first stops repeated binds from registering this holder as a listener
                // more than once.
                photos.clearOnPageChangeListeners()
                photos.addOnPageChangeListener(this)
            }

            // The card is hidden when there is no show, but setFilmData is still called with that
            // null show.
            associatedFilmView.visibility = if (showComment.show == null) View.GONE else View.VISIBLE
            associatedFilmView.setFilmData(showComment.show, false, null, null, "commentId", commentId)
            // A new listener is installed on every bind and captures this bind's showComment.
            associatedFilmView.setAssociatedFilmClickListener(object : AssociatedFilmView.AssociatedFilmClickListener {
                override fun onFilmItemClick() {
                    val bundle = Bundle()
                    bundle.putString("showid", showComment.showId)
                    // Navigates by action name with the comment's showId in the bundle.
                    MovieNavigator.gotoActionAuto(context, "showdetail", bundle)
                }

                // Picks the action by sold type: a favor toggle for TYPE_PRE_CANNT_PAY, the film
                // video page for TYPE_VOD, and the cinema list for every other type, null
                // included.
                override fun onBuyBtnClick(type: AssociatedFilmView.SoldType?) {
                    when (type) {
                        AssociatedFilmView.SoldType.TYPE_PRE_CANNT_PAY -> {
                            // Sends the show's current userShowStatus. On success the view model
                            // updates the show and the tip, and the card is redrawn only if the
                            // holder has not been recycled.
                            viewModel?.changeFavor(showComment.show.id, showComment.show.userShowStatus.toInt())?.doOnKTSuccess { result ->
                                viewModel?.onFavorSuccess(result, showComment.show, wantedTipUtil)
                                if (!isRecycled) {
                                    associatedFilmView.setFilmData(showComment.show)
                                }
                            }?.doOnKTFail { _ ->
                                val errorMsg = resources?.getString(R.string.error_system_failure)
                                // A failed favor change shows the generic system-error toast.
                                errorMsg?.let { ToastHelper2.showToast(0, it, false) }
                            }
                        }
                        AssociatedFilmView.SoldType.TYPE_VOD -> {
                            val bundle = Bundle()
                            bundle.putString("showid", showComment.showId)
                            bundle.putString("videoid", "")
                            MovieNavigator.gotoActionAuto(context, "filmvideo", bundle)
                        }
                        else -> {
                            val bundle = Bundle()
                            bundle.putString("KEY_MOVIE_ID", showComment.showId)
                            bundle.putString("showname", showComment.showName)
                            MovieNavigator.gotoActionAuto(context, "cinemalist", bundle)
                        }
                    }
                }
            })

            tvCommentUser.text = showComment.nickName
            // A remark of zero or below hides the whole score block.
            if (showComment.remark > 0) {
                bgCommentScore.visibility = View.VISIBLE
                // Emoji are sized to match the text size so they line up with it.
                tvCommentScoreDesc.emojiSize = tvCommentScoreDesc.textSize
                // The rating bar gets a star value converted from the remark, and the text gets
                // the formatted remark after a fixed prefix.
                val star = ScoreUtil.toStarRatingFloat(showComment.remark.toDouble())
                tvCommentScoreDesc.text = "觉得这部电影${RemarkFormatter.formatRemark(showComment.remark.toFloat())}"
                userScore.setRating(star)
            } else {
                bgCommentScore.visibility = View.GONE
            }

            // TextUtils.isEmpty is true for both null and empty titles, and either one hides the
            // title.
            if (TextUtils.isEmpty(showComment.title)) {
                tvCommentTitle.visibility = View.GONE
            } else {
                tvCommentTitle.visibility = View.VISIBLE
                tvCommentTitle.text = showComment.title
            }
            tvCommentContent.text = showComment.content
            // Joins the nickname, a fixed label and the comment time formatted to the minute.
            tvCommentTime.text = showComment.nickName + "发布于" + DateUtils.formatEpochDateMinute(showComment.commentTime)
            // A null or empty city becomes an empty string, so a reused holder does not show an
            // old city.
            tvCommentLocation.text = if (!TextUtils.isEmpty(showComment.ipCityName)) showComment.ipCityName else ""
            updateFavorCount(showComment.favorCount)
            // Jumps the like animation to its last frame if the comment is already liked, or to
            // its first frame if not, without playing it.
            lottieFavorView?.setProgress(if (showComment.isFavor) 1.0f else 0.0f)

            // Set again on each bind so a click acts on the comment bound at that moment.
            viewFavorCircle.setOnClickListener { view -> onLikeClick(this, showComment, item, view) }
        }

        /**
         * Runs before binding: fetches the view model, draws the rounded score background and the
         * outlined like circle, loads the like animation asset and creates the wanted-tip helper.
         */
        override fun onInit() {
            this.viewModel = viewModelProvider.get(ChangeFavorViewModel::class.java)
            ShapeBuilder.newBuilder()
                    .cornerRadius(DensityUtil4.dp(4f))
                    .solidColor(-3100)
                    .applyTo(bgCommentScore)

            ShapeBuilder.newBuilder()
                    .cornerRadius(DensityUtil4.dp(30f))
                    .stroke(1, ResourceUtils.getColor(R.color.tpp_gray_4))
                    .applyTo(viewFavorCircle)

            lottieFavorView?.setAnimation("dianzan.json")

            wantedTipUtil = WantedTipHelper(context)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        /**
         * Updates the text indicator to the 1-based page when the adapter has pages, then sends a
         * picture click event with the page index and the holder's ids.
         */
        override fun onPageSelected(position: Int) {
            photos?.adapter?.count?.let {
                if (it > 0) {
                    setIndicatorText(position + 1, it)
                }
            }

            ClickTrackBuilder().apply {
                setEventId("CommentDetailPicClick")
                setSpmProvider { "picture.item_$position" }
                showId?.let { addParam { "show_id" to it } }
                commentId?.let { addParam { "commentId" to it } }
                send()
            }
        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        }

        companion object {
            /**
             * Sends the current like state, 1 if already liked and 0 if not. The click-track event
             * below is sent at once, before the result arrives and whatever it turns out to be.
             */
            private fun performLike(holder: ViewHolder, showComment: ShowComment, item: RecyclerItem) {
                holder.viewModel?.like(showComment.id, 2, (showComment.show?.id ?: showComment.showId).toString(), if (showComment.isFavor) 1 else 0)?.doOnKTSuccess { result ->
                    if (result) {
                        // A true result flips isFavor and moves favorCount by one on the shared
                        // ShowComment, so an unliked comment with 9 likes becomes liked with 10.
                        if (showComment.isFavor) {
                            showComment.isFavor = false
                            showComment.favorCount--
                        } else {
                            showComment.isFavor = true
                            showComment.favorCount++
                        }
                        // The broadcast goes out even when the holder no longer shows this
                        // comment, so other screens still get the new state.
                        holder.notifyShowCommentChanged(showComment, 2, holder.context)
                        // The request can finish after the holder has been recycled or rebound to
                        // another comment, so views change only if it still shows this one.
                        if (!holder.isRecycled && holder.commentId == showComment.id) {
                            holder.updateFavorCount(showComment.favorCount)
                            // Resets the animation to frame zero and plays it only when the
                            // comment is now liked; an unlike leaves it at the start.
                            holder.lottieFavorView?.cancelAnimation()
                            holder.lottieFavorView?.progress = 0f
                            if (showComment.isFavor) {
                                holder.lottieFavorView?.playAnimation()
                            }
                        }
                    } else {
                        // A false result changes nothing and shows the generic system-error toast.
                        val errorMsg = holder.resources?.getString(R.string.error_system_failure)
                        errorMsg?.let { ToastHelper2.showToast(0, it, false) }
                    }
                }?.doOnKTFail { result ->
                    val errorMsg = when {
                        // Picks the message in this order: business code 280001 shows nothing,
                        // result code 2 shows the network-error text, a null message shows the
                        // generic system error, and anything else shows the server message.
                        result.bizReturnCode == 280001 -> null
                        result.resultCode == 2 -> holder.resources?.getString(R.string.statemanager_network_error)
                        result.message == null -> holder.resources?.getString(R.string.error_system_failure)
                        else -> result.message
                    }
                    errorMsg?.let { ToastHelper2.showToast(0, it, false) }
                }

                ClickTrackBuilder().apply {
                    setEventId("CommentDetailLikeClick")
                    setSpmProvider { "bottom.like" }
                    holder.showId?.let { addParam { "show_id" to it } }
                    holder.commentId?.let { addParam { "commentId" to it } }
                    send()
                }
            }

            /**
             * Hands performLike to LoginHelper.runWhenLoggedIn instead of calling it directly.
             */
            private fun onLikeClick(holder: ViewHolder, showComment: ShowComment, item: RecyclerItem, view: View) {
                LoginHelper.runWhenLoggedIn { performLike(holder, showComment, item) }
            }
        }
    }

    /**
     * Pager adapter over bannerInfoList. showId and commentId feed tracking, and maxHeight is the
     * pager height computed in onBindItem.
     */
    class MAdapter(private val showId: String?, private val commentId: String?, private val maxHeight: Int) : BannerAdapter() {
        override fun createView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
            return layoutInflater.inflate(R.layout.item_film_comment_photos, container, false)
        }

        override fun getCount(): Int {
            // A null list counts as zero pages.
            return bannerInfoList?.size ?: 0
        }

        /**
         * After the base bind, sends a picture event for this position, makes a tap open the
         * full-screen viewer, and sets the image's url and scale type.
         */
        override fun onBind(view: View?, position: Int, realPosition: Int, bannerInfo: BannerView.BannerInfo?) {
            super.onBind(view, position, realPosition, bannerInfo)
            bannerInfo?.let {
                ClickTrackBuilder().apply {
                    setView(view)
                    setEventId("CommentDetailPicClick")
                    setSpmProvider { "picture.item_$position" }
                    showId?.let { addParam { "show_id" to it } }
                    commentId?.let { addParam { "commentId" to it } }
                    send()
                }

                view?.setOnClickListener { clickedView ->
                    val urlList = ArrayList<String?>()
                    // The url list is rebuilt from the adapter's current list on each tap, so the
                    // viewer gets every photo in pager order plus the tapped position.
                    for (info in bannerInfoList) {
                        urlList.add(info.url)
                    }
                    val intent = Intent(clickedView.context, FilmCommentPictureViewActivity::class.java)
                    intent.putExtra(FilmCommentPictureViewActivity.imageUrlsKey, urlList)
                    intent.putExtra(FilmCommentPictureViewActivity.positionKey, position)
                    clickedView.context.startActivity(intent)
                }

                val moImageView = view?.findViewById<MoImageView>(R.id.img_photo)
                val bgImageView = view?.findViewById<ImageView>(R.id.img_photo_bg)

                moImageView?.let { image ->
                    image.setUrl(bannerInfo.url)
                    // Height must be positive before dividing. Width over height must then be
                    // under 2, so 1200×800 passes and 1600×800 does not.
                    val ratioBelowTwo = bannerInfo.height > 0 && bannerInfo.width / bannerInfo.height < 2
                    // FIT_CENTER is used only for a landscape photo that is shorter than the pager
                    // and passes the ratio check. With a 607 px pager, a 900×500 photo is fitted
                    // and a 1200×800 photo is cropped.
                    val scaleType = if (bannerInfo.width > bannerInfo.height && bannerInfo.height < maxHeight && ratioBelowTwo) {
                        ImageView.ScaleType.FIT_CENTER
                    } else {
                        ImageView.ScaleType.CENTER_CROP
                    }
                    image.scaleType = scaleType

                    // A fitted photo gets a blurred copy of itself as backdrop
                    if (image.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        // The listener is installed only for fitted photos.
                        val listener = object : MoImageView.SimpleRequestListener {
                            override fun onResourceReady(resource: Any?, url: String?, width: Int, height: Int): Boolean {
                                // A bitmap is shown directly and then blurred in a coroutine in
                                // the activity's lifecycleScope, which is cancelled when that
                                // lifecycle ends. An animated drawable has its current rendering
                                // bitmap blurred instead.
                                if (resource is Bitmap) {
                                    image.setImageBitmap(resource)
                                    (image.context as? FragmentActivity)
                                            ?.lifecycleScope
                                            ?.launch(DispatcherHolder.getDefaultDispatcher()) {
                                                val blurBmp = BitmapUtils.blur(resource, 50)
                                                val default = DispatcherHolder.DEFAULT_FLAG
                                                val os = BackgroundDispatcher.dispatcher
                                                withContext(os) { bgImageView?.setImageBitmap(blurBmp) }
                                            }
                                } else if (resource is AnimatedImageDrawable) {
                                    (image.context as? FragmentActivity)
                                            ?.lifecycleScope
                                            ?.launch(DispatcherHolder.getDefaultDispatcher()) {
                                                // Only the frame being rendered at that moment is
                                                // blurred, so the backdrop stays still while the
                                                // photo animates.
                                                val blurBmp = BitmapUtils.blur(AnimatedDrawableHack.getRenderingBitmap(resource), 50)
                                                val default = DispatcherHolder.DEFAULT_FLAG
                                                val os = BackgroundDispatcher.dispatcher
                                                withContext(os) { bgImageView?.setImageBitmap(blurBmp) }
                                            }
                                }
                                return false
                            }

                            override fun onLoadFailed(error: Exception?, url: String?): Boolean {
                                return false
                            }
                        }
                        image.setRequestListener(listener)
                    }
                }
            }
        }
    }
}
