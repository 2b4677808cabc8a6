/*
 * Binds a FeedDataModel to a half-width feed card with an image, tag, title, praise and favor row
 * and an optional related-video row, and opens the smart video player when the card is tapped.
 * onInit styles the play icon, registers the feedback close button with postClick and gets the
 * ChangeFavorViewModel that FavorClickListener later uses. onBindItem fills the views each time an
 * item is bound. Page and lifecycle callbacks start animated GIF or WebP images while the card is
 * visible and stop them when it disappears, pauses or detaches; attaching also queues the item's
 * video URL for preloading.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import androidx.lifecycle.LifecycleOwner
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.SmartVideoLauncher
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.common.widget.FeedCardTagView
import com.taobao.movie.android.common.widget.FeedMediaInfoAndPraiseView
import com.taobao.movie.android.common.widget.FeedRelativeVideoView
import com.taobao.movie.android.commonui.utils.UtParamsBuilder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.UtTracker
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ResourceUtil
import unnamed.ShapeBuilder
import unnamed.VideoConfigCache
import com.taobao.movie.android.videocache.manager.VideoPreloadManager

class FeedVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Child views are looked up once from itemView at construction, so the layout must contain
     * each of these ids.
     */
    var mFeedCardImageView: FeedCardImageView = itemView.findViewById<FeedCardImageView>(R.id.feed_card_img)
    var mPlayIcon: TextView = itemView.findViewById<TextView>(R.id.feed_play_icon)
    var mFeedbackClose: TextView = itemView.findViewById<TextView>(R.id.feedback_close)
    var mFeedCardTagView: FeedCardTagView = itemView.findViewById<FeedCardTagView>(R.id.tv_feed_card_tag)
    var mFeedTitle: TextView = itemView.findViewById<TextView>(R.id.tv_feed_title)
    var mFeedMediaInfoAndPraiseView: FeedMediaInfoAndPraiseView = itemView.findViewById<FeedMediaInfoAndPraiseView>(R.id.feed_media_praise)
    var mFeedRelativeVideoView: FeedRelativeVideoView = itemView.findViewById<FeedRelativeVideoView>(R.id.feed_relative_layout)
    /**
     * Set once in init as half the screen width after 39dp is taken off: a 1080px screen at 3x
     * density gives (1080 - 117) / 2 = 481 with integer division. It is passed to the image view
     * on each bind.
     */
    val cardWidth: Int
    /**
     * Null until onInit runs; FavorClickListener reaches it only through safe calls, so a favor
     * click before then sends no request.
     */
    var viewModel: ChangeFavorViewModel? = null
    /**
     * One listener per holder, shared by every item bound to it; it gets the model from each event
     * instead of storing one.
     */
    var listener: RecyclerExtDataItem.OnItemEventListener<FeedDataModel> = FavorClickListener<FeedDataModel>(this)

    init {

        val d = DensityUtils.getScreenWidth() - DensityUtils.dp2px(39f)
        cardWidth = d / 2

    }

    override fun onInit() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16816")) {
            ipChange.`ipc$dispatch`("16816", arrayOf<Any>(this))
            return
        }
        ShapeBuilder.create().setSolidColor(ResourceUtil.getColor(R.color.transparent_black_073)).setCornerRadius(DensityUtils.dp2pxFloat(10.5f)).applyTo(mPlayIcon)
        postClick(mFeedbackClose)
        // viewModelProvider must be non-null here, or the !! throws; favor requests go through the
        // view model it returns.
        viewModel = viewModelProvider!!.get(ChangeFavorViewModel::class.java)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16815")) {
            ipChange.`ipc$dispatch`("16815", arrayOf<Any>(this, Integer.valueOf(position), itemData))
            return
        }
        val b = itemData.getData<Any>() as FeedDataModel
        // The spm index is the adapter position minus an offset from FeedItemUtil, so position 7
        // with offset 3 is tracked as feed.attachment_4.
        val targetPosition = FeedItemUtil.getPositionOffset(itemData, itemView, position)
        UtTracker.getInstance().setSpm(mFeedRelativeVideoView, "feed.attachment_" + (position - targetPosition))
        mFeedCardImageView.setData(b, cardWidth)
        mFeedCardTagView.setData(b)
        mFeedTitle.text = b.title
        // The shared listener is passed together with the model so the praise view can report
        // favor events through it.
        mFeedMediaInfoAndPraiseView.setData(b, listener)
        // The related-video row appears only when the model has a showVO; otherwise it is GONE and
        // takes no space.
        if (b.showVO != null) {
            mFeedRelativeVideoView.visibility = View.VISIBLE
            mFeedRelativeVideoView.setData(b)
        } else {
            mFeedRelativeVideoView.visibility = View.GONE
        }
        // A new click listener is set on each bind and captures this bind's model b, so a recycled
        // holder opens the video of its current item.
        itemView.setOnClickListener(View.OnClickListener
        {
            if (ipChange != null && AndroidInstantRuntime.support(ipChange, "17159"))
            {
                ipChange.`ipc$dispatch`("17159", arrayOf<Any?>(this, it))
                return@OnClickListener
            }
            // Tapping does nothing when the model has no video form or its video id is empty;
            // otherwise tracking params carrying the content id are attached before the player is
            // launched.
            val videoModel: SmartVideoMo? = b.convertToVideoMode()

            if (videoModel != null) {
                val videoMo = videoModel
                if (!TextUtils.isEmpty(videoMo.id))
                {
                    videoMo.sqm = UtParamsBuilder.create("dianying.dy.content.1").setPage("home_feed").addParams("cnt_content_type", "video", "cnt_content_id", b.id.toString() + "").build()
                    SmartVideoLauncher.launch(context, videoMo, videoMo.showId)
                }
            }
        })
        // The feedback close button shows only when there is at least one negative-feedback item;
        // a null or empty list hides it.
        val feedbackItemList = b.negativeFeedbackItemList
        if (feedbackItemList != null && !feedbackItemList.isEmpty()) {
            mFeedbackClose.visibility = View.VISIBLE
        } else {
            mFeedbackClose.visibility = View.GONE
        }
    }

    /**
     * Works only for a visible holder with bound data whose model converts to a video; the URL
     * from VideoConfigCache goes into a one-element list that is handed to VideoPreloadManager for
     * pre-download.
     */
    private fun preloadVideo() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16826")) {
            ipChange.`ipc$dispatch`("16826", arrayOf<Any>(this))
            return
        }
        if (isVisible()) {
            val videoList = ArrayList<String>()
            val itemData = getItemData()
            if (itemData != null) {
                val dataObj = itemData.getData<Any>() as FeedDataModel?
                val videoMo = dataObj?.convertToVideoMode()
                if (videoMo != null) {
                    val url = VideoConfigCache.getInstance().getVideoUrl(videoMo)
                    videoList.add(url)
                    VideoPreloadManager.getInstance().preDownload(videoList)
                }
            }
        }
    }

    /**
     * Starts the image animation only when the holder is visible and the image is a GIF or WebP.
     */
    private fun playGif() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16825")) {
            ipChange.`ipc$dispatch`("16825", arrayOf<Any>(this))
            return
        }
        if (isVisible()) {
            if (mFeedCardImageView.isGif() || mFeedCardImageView.isWebp) {
                mFeedCardImageView.start()
            }
        }
    }

    /**
     * Unlike playGif there is no visibility check, so stopping applies to any animated image,
     * whether shown or not.
     */
    private fun stopGif() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16861")) {
            ipChange.`ipc$dispatch`("16861", arrayOf<Any>(this))
            return
        }
        if (mFeedCardImageView.isGif() || mFeedCardImageView.isWebp) {
            mFeedCardImageView.stop()
        }
    }

    override fun onPageAppear() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16817")) {
            ipChange.`ipc$dispatch`("16817", arrayOf<Any>(this))
            return
        }
        playGif()
    }

    override fun onPageDisAppear() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16818")) {
            ipChange.`ipc$dispatch`("16818", arrayOf<Any>(this))
            return
        }
        stopGif()
    }

    /**
     * Resume and page appear both go through playGif, which checks visibility itself, so a hidden
     * card stays stopped.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16820")) {
            ipChange.`ipc$dispatch`("16820", arrayOf<Any>(this))
            return
        }
        playGif()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16819")) {
            ipChange.`ipc$dispatch`("16819", arrayOf<Any>(this))
            return
        }
        stopGif()
    }

    /**
     * Preloading runs before playback on attach; both check visibility, so a card that is attached
     * but not visible does neither.
     */
    override fun onViewAttached() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16822")) {
            ipChange.`ipc$dispatch`("16822", arrayOf<Any>(this))
            return
        }
        preloadVideo()
        playGif()
    }

    override fun onViewDetached() {
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "16824")) {
            ipChange.`ipc$dispatch`("16824", arrayOf<Any>(this))
            return
        }
        stopGif()
    }

    companion object {
        private val ipChange: IpChange? = null
    }

}
