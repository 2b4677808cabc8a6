/*
 * Drives the information overlay on a portrait video card: film link, author, favor, comment and
 * share counts, a fullscreen button, a video-list entry and a red-packet notice. Each new
 * SmartVideoMo goes through onDataReceive, which stores it in videoMo and refreshes every widget.
 * Clicks route through the single onClick into the host item view, navigation or the favor
 * presenter. Favor results come back through updateFavorStatus, which writes them into videoMo and
 * posts them on the EventBus. The presenter must be bound with attachPresenter and released with
 * detachPresenter around the layer's use.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.VerticalVideoAssociateFilmView
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter
import com.taobao.movie.android.app.ui.common.AvatarFollowView
import com.taobao.movie.android.app.vinterface.article.IAddFavorView
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.DrawRewardVo
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.MovieCacheSet

import de.greenrobot.event.EventBus

import unnamed.TextViewAppender2
import unnamed.DataBundle
import unnamed.shake
import unnamed.showWithSlide
import unnamed.BuilderUtils
import unnamed.BooleanUtil
import unnamed.VideoInfoLayerBase
import unnamed.UtClickHelper
import unnamed.CodeTextFormatter
import unnamed.BundleUtils
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.CollectionUtils6
import unnamed.UtTracker
import unnamed.StringBuilderUtil2
import unnamed.TrackingBuilder

/**
 * Overlay for one portrait video item, built on VideoInfoLayerBase's mLayoutView; it delegates
 * user actions to an IPortraitItemView and receives favor results as an IAddFavorView.
 */
public class VideoInfoLayer(
    context: Context?,
    parentView: ViewGroup?,
    videoCardStyle: Int,
    itemView: IPortraitVideo.IPortraitItemView?
) : VideoInfoLayerBase(context, parentView, videoCardStyle, false),
    View.OnClickListener,
    IPortraitVideo.IVideoInfoView,
    IAddFavorView<FavorAndCommentMo> {
    /**
     * Host item that receives favor, comment, share, fullscreen and list actions and supplies the
     * Activity; every use is null-safe, so actions are silently dropped while it is unset.
     */
    private var itemView: IPortraitVideo.IPortraitItemView? = null

    /**
     * Last non-null video passed to onDataReceive; the favor and tracking code reads it, and
     * updateFavorStatus and updateCommentCount mutate it in place.
     */
    private var videoMo: SmartVideoMo? = null

    /**
     * 页面来源
     */
    private var pageFrom: Int = 0

    /**
     * 收藏操作后置为 true，下一次数据到来时不重置收藏动画帧
     */
    private var favorPending: Boolean = false

    private val filmInfoLayout: ViewGroup

    private val associateFilmView: VerticalVideoAssociateFilmView

    private val fullScreenView: IconFontTextView

    private val followView: AvatarFollowView

    private val redPacketSuccessView: View

    private var contentView: TextView

    private val videoNameView: TextView

    private val authorView: TextView

    private val addFavorAnim: LottieAnimationView

    private val favorCountView: TextView

    private val commentLayout: ViewGroup

    /**
     * Nullable in type although init assigns it by cast; updateCommentCount checks it for null
     * while onDataReceive force-unwraps it.
     */
    private val commentCountView: TextView?

    private val previewImageList: View

    private val shareLayout: ViewGroup

    private val logoView: ImageView

    private val rootLayout: RelativeLayout

    private val videoListEntryLayout: RelativeLayout

    private val videoListEntryView: TextView

    /**
     * 收藏
     */
    private var favorPresenter: AddFavorUnitePresenter<IAddFavorView<FavorAndCommentMo>, FavorAndCommentMo>?

    init {
        // The constructor's itemView argument is kept; setItemView can replace it later.
        setItemView(itemView)
        // Click listeners are registered here for all targets except the video-list entry, which
        // is only wired up in showVideoListEntry.
        filmInfoLayout = mLayoutView.findViewById(R.id.film_info_layout) as ViewGroup
        associateFilmView = mLayoutView.findViewById(R.id.vertical_video_associate_view)
        val filmNameView = mLayoutView.findViewById(R.id.film_name) as TextView
        val buyBtn = mLayoutView.findViewById(R.id.film_buy) as ImageView

        buyBtn.visibility = View.GONE
        buyBtn.setOnClickListener(this)
        filmInfoLayout.setOnClickListener(this)

        fullScreenView = mLayoutView.findViewById(R.id.tv_fullscreen)
        fullScreenView.setText(ResourceUtils.getString(R.string.icon_font_zoom) + " 全屏播放")
        fullScreenView.setOnClickListener(this)

        followView = mLayoutView.findViewById(R.id.follow_view) as AvatarFollowView
        this.redPacketSuccessView = mLayoutView.findViewById(R.id.red_packet_success_view)
        this.contentView = mLayoutView.findViewById(R.id.tv_content)
        this.videoNameView = mLayoutView.findViewById(R.id.video_name) as TextView
        this.authorView = mLayoutView.findViewById(R.id.tv_video_author)
        val favorClickView = mLayoutView.findViewById<View>(R.id.favor_click_view)
        favorClickView.setOnClickListener(this)
        this.addFavorAnim = mLayoutView.findViewById(R.id.add_favor_animview) as LottieAnimationView
        this.favorCountView = mLayoutView.findViewById(R.id.add_favor_count) as TextView
        this.commentLayout = mLayoutView.findViewById(R.id.comment_layout) as ViewGroup
        commentLayout.setOnClickListener(this)
        this.commentCountView = mLayoutView.findViewById(R.id.comment_count) as TextView
        this.previewImageList = mLayoutView.findViewById(R.id.horizonal_preview_image_list)
        previewImageList.setOnClickListener(this)
        this.shareLayout = mLayoutView.findViewById(R.id.share_layout) as ViewGroup
        this.logoView = mLayoutView.findViewById(R.id.iv_logo)
        shareLayout.setOnClickListener(this)
        // Loads the favor Lottie animation and its image folder once; onDataReceive and
        // onFavorClick then only move frames or play it.
        this.addFavorAnim.setAnimation("aixin.json")
        this.addFavorAnim.setImageAssetsFolder("favorimages")

        this.rootLayout = mLayoutView.findViewById(R.id.portait_video_info_root)
        this.videoListEntryLayout = mLayoutView.findViewById(R.id.video_list_entry_rl)
        this.videoListEntryView = mLayoutView.findViewById(R.id.video_list_entry_tv)

        favorPresenter = AddFavorUnitePresenter<IAddFavorView<FavorAndCommentMo>, FavorAndCommentMo>(
            1,
            "1"
        )
        // The layer starts hidden and stays hidden until showLayer is called.
        hideLayer()
    }

    /**
     * 指定页面来源
     */
    public fun setPageFrom(from: Int) {
        this.pageFrom = from
    }

    public fun setItemView(itemView: IPortraitVideo.IPortraitItemView?) {
        this.itemView = itemView
    }

    /**
     * Returns null whenever no item view has been set.
     */
    @Deprecated("")
    override fun getActivity(): Activity? {
        return itemView?.activity
    }

    /**
     * 绑定presenter
     */
    public fun attachPresenter() {
        // Must run before favor requests so that presenter results reach updateFavorStatus on this
        // view.
        favorPresenter?.attachView(this)
    }

    /**
     * 解绑presenter
     */
    public fun detachPresenter() {
        favorPresenter?.detachView(false)
    }

    /**
     * Starts a favor toggle for the current video, or asks for login first and drops the click
     * when the user is signed out. Requires onDataReceive to have stored a video, since videoMo is
     * force-unwrapped whenever a presenter exists.
     */
    public fun onFavorClick() {
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.loginWithActivity(context as Activity) { onLoginResult(it) }
            return
        }
        // Flags the next onDataReceive to leave the animation frame alone, so the animation
        // started below is not overwritten by a data refresh.
        favorPending = true
        favorPresenter?.let { presenter ->
            val mo = videoMo!!
            presenter.toggleFavor(mo, mo.favorRequestType)
        }

        // These cache flags are written on every logged-in favor click, whether favoring or
        // unfavoring.
        MovieCacheSet.getDefault().putBoolean("has_favored", true)
        MovieCacheSet.getDefault().putBoolean("favor_introduce", false)

        // Branches on favored as it reads now, before any presenter result arrives. A favored
        // video jumps back to frame 0 to unfavor; an unfavored one plays the animation.
        videoMo?.run {
            if (favored) {
                addFavorAnim.cancelAnimation()
                addFavorAnim.frame = 0
            } else {
                addFavorAnim.cancelAnimation()
                addFavorAnim.playAnimation()
            }
        }
    }

    /**
     * 是否被收藏
     * @return true 被收藏，false 未被收藏
     */
    public fun isFavored(): Boolean {
        return videoMo?.favored ?: false
    }

    /**
     * Dispatches every registered child click by view id; ids not listed are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.film_info_layout -> {
                val id = videoMo?.showId
                // With a null or empty show id, neither the tracking event nor the navigation
                // happens.
                if (TextUtils.isEmpty(id)) {
                    return
                }
                itemView?.onUTButtonClick("PortraitVideoMovieInfoClick")
                val bundle = BundleUtils.createBundle("showid", id)
                MovieNavigator.gotoActionAuto(context, "showdetail", bundle)
            }

            // Passes show id and name to the cinema list as they are, even when null.
            R.id.film_buy -> {
                val bundle = Bundle()
                val showId = videoMo?.showId
                val showName = videoMo?.showName
                bundle.putString("KEY_MOVIE_ID", showId)
                bundle.putString("showname", showName)
                MovieNavigator.gotoActionAuto(context, "cinemalist", bundle)
            }

            R.id.favor_click_view -> {
                // The host is told the favored state before the toggle starts.
                videoMo?.run {
                    itemView?.doFavor(favored)
                }
                onFavorClick()
                UtClickHelper.buildClickCat(UtTracker.instance, "FavorBtnClick", "right_video.like")
                    .putArg("video_id", (videoMo?.id))
                    .putArg("show_id", videoMo?.show?.id)
                    .putArg("favored", if (BooleanUtil.isTrue(videoMo?.favored)) "0" else "1")
                    .putArg("specialFavor", "0")
                    .send()
            }

            R.id.comment_layout -> {
                itemView?.doComment()
                UtClickHelper.buildClickCat(UtTracker.instance, "CommentBtnClick", "bottom.dcomment_button")
                    .putArg("video_id", videoMo?.id)
                    .putArg("show_id", videoMo?.show?.id)
                    .send()
            }

            R.id.share_layout -> {
                itemView?.doShare()
                UtClickHelper.buildClickCat(UtTracker.instance, "ShareButtonClick", "right_video.share")
                    .putArg("video_id", videoMo?.id)
                    .putArg("show_id", videoMo?.show?.id)
                    .send()
            }

            R.id.horizonal_preview_image_list -> {
                itemView?.showVideoIndex()
            }

            R.id.tv_fullscreen -> {
                itemView?.doFullScreen()
            }

            R.id.video_list_entry_tv -> {
                // Drops repeated taps that BooleanUtil.isFastClick reports for this view.
                if (BooleanUtil.isFastClick(view, 0L, 1)) {
                    return
                }
                itemView?.showVideoListDialog()
            }
        }
    }


    /**
     * 数据到来
     * @param data 当前视频的数据
     */
    override fun onDataReceive(data: SmartVideoMo?) {
        if (data == null) {
            return
        }
        videoMo = data
        if (data.show != null) {
            // pageFrom must be set before initData so the associated film view uses it for this
            // video.
            associateFilmView.pageFrom = pageFrom
            associateFilmView.initData(data)
            if (videoMo?.show != null) {
                associateFilmView.visibility = View.VISIBLE
                // The film-info exposure event fires on each data arrival that carries a show.
                itemView?.onUTButtonClick(
                    "PortraitVideoMovieInfoShow",
                    "show_id", videoMo?.showId,
                    "videoId", videoMo?.id
                )
            }
        } else {
            associateFilmView.visibility = View.GONE
        }
        // Rebinds the favor presenter to this video's id before any new favor click can use it.
        favorPresenter?.setSource(videoMo?.id)
        videoNameView.text = data.title
        if (TextUtils.isEmpty(data.author)) {
            authorView.visibility = View.GONE
        } else {
            authorView.visibility = View.VISIBLE
            CodeTextFormatter.appendAndSet(
                BuilderUtils.newBuilderFromChar('@'),
                data.author,
                authorView
            )
            // The listener captures this particular data object, so tapping the author acts on the
            // video that was bound at that time.
            authorView.setOnClickListener { onAuthorClick(data, this, it) }

        }

        // Favored shows frame 59 and unfavored shows frame 0, unless a favor click just ran; the
        // flag is consumed once and then cleared.
        if (!favorPending) {
            addFavorAnim.frame = if (data.favored) {
                59
            } else {
                0
            }
        }

        favorPending = false

        // A zero count shows the favor_notice placeholder text; any other count is passed through
        // CollectionUtils6.formatCount.
        favorCountView.text = if (data.favorCount == 0) {
            ResourceUtils.getString(R.string.favor_notice)
        } else {
            CollectionUtils6.formatCount(data.favorCount)
        }
        // Same rule as the favor count, with discuss_notice as the zero placeholder.
        commentCountView!!.text = if (data.commentCount == 0) {
            ResourceUtils.getString(R.string.discuss_notice)
        } else {
            CollectionUtils6.formatCount(data.commentCount)
        }
        // Each new video hides any red-packet notice left from the previous one.
        redPacketSuccessView.visibility = View.GONE
        followView.initFollow(data.media, data.id)

        // Fullscreen is offered only for non-vertical videos whose host reports support; each time
        // it becomes visible, an exposure is submitted with the video id.
        if (!data.verticalVideo && BooleanUtil.isTrue(itemView?.supportFullScreen())) {
            this.fullScreenView.visibility = View.VISIBLE
            val wm = TrackingBuilder()
            wm.setView(fullScreenView)
            wm.setPageName("FullScreenExpose")
            wm.setPageType("FullScreen" + data.id)
            wm.setSpm("fullscreenbutton.ditem")
            wm.addProperty {
                "video_id" to data.id
            }
            wm.submit()
        } else {
            this.fullScreenView.visibility = View.GONE
        }
    }

    override fun showYoukuBanner() {
        associateFilmView.showYoukuBanner()
    }

    override fun hideYoukuBanner() {
        associateFilmView.hideYoukuBanner()
    }

    /**
     * Presenter callback after a favor toggle. It stores the new state and count in videoMo and
     * posts a DataBundle (label = video id, enabled = favored, count) so other listeners can sync.
     * The count text updates even when no video is bound.
     */
    override fun updateFavorStatus(
        favor: Boolean,
        favorAndCommentMo: FavorAndCommentMo,
        isFavored: Boolean,
        favorCount: Int
    ) {
        videoMo?.let {
            it.favored = isFavored
            it.favorCount = favorCount
            val ev = DataBundle()
            ev.label = it.id
            ev.enabled = isFavored
            ev.count = favorCount
            EventBus.getDefault().post(ev)
        }
        // Uses the same zero-placeholder rule as onDataReceive, so both paths render counts
        // identically.
        favorCountView.text = if (favorCount == 0) {
            ResourceUtils.getString(R.string.favor_notice)
        } else {
            CollectionUtils6.formatCount(favorCount)
        }
    }

    override fun showAddFavorError(
        favor: Boolean,
        errCode: Int,
        randEvent: Int,
        returnMsg: String
    ) {
    }


    override fun onLoginStatusChanged() {
    }

    /**
     * Only toggles visibility of the root layout view; the widgets' contents are left untouched.
     */
    override fun showLayer() {
        mLayoutView.visibility = View.VISIBLE
    }

    override fun hideLayer() {
        mLayoutView.visibility = View.GONE
    }

    /**
     * Applies a comment count only when id equals the bound video's addFavorId, not its id. The
     * successful flag is not consulted. Nothing is written if no video is bound.
     */
    public fun updateCommentCount(id: String?, successful: Boolean?, commentCount: Int) {
        if (commentCountView == null || !TextUtils.equals(id, videoMo?.addFavorId)) {
            return
        }

        videoMo?.run {
            this.commentCount = commentCount
            commentCountView.text = if (commentCount == 0) {
                ResourceUtils.getString(R.string.discuss_notice)
            } else {
                CollectionUtils6.formatCount(commentCount)
            }
        }
    }

    /**
     * 显示视频列表入口
     * @param hasAdv 为 true 时底部留出 50dp 边距
     * @param videoNum 视频总数量
     */
    public fun showVideoListEntry(hasAdv: Boolean, videoNum: Int) {
        // Assumes the root layout sits in a FrameLayout; any other parent makes this cast throw.
        // With hasAdv true, the bottom margin becomes 50dp converted to pixels, otherwise 0.
        val rootLp = rootLayout.layoutParams as FrameLayout.LayoutParams
        rootLp.bottomMargin = DensityUtil4.dip2px(if (hasAdv) 50f else 0f)
        videoListEntryLayout.visibility = View.VISIBLE
        // For videoNum 12, the label reads "查看全部12个视频内容".
        videoListEntryView.setText("查看全部" + videoNum + "个视频内容")
        videoListEntryView.setOnClickListener(this)
    }

    /**
     * Shows the red-packet notice in contentView, then slides the notice in over 1200 ms and
     * shakes the logo over 1600 ms. onDataReceive hides it again on the next video.
     */
    public fun showRedPacketSuccess(data: DrawRewardVo) {
        // For codeType 3, the formatted price, data.costUnit and "哦～" are handed to
        // TextViewAppender2. Every other code type builds "…购票减" + price + "元哦～" directly.
        if (data.codeType == 3) {// codeType == 3 时补充购票文案后缀
            TextViewAppender2.appendAndSetText(
                StringBuilderUtil2.createBuilder("红包收下了，购票")
                    .append(BooleanUtil.formatPrice(data.costPrice)),
                data.costUnit,
                "哦～",
                contentView
            )
        } else {
            contentView.text = StringBuilderUtil2.createBuilder("红包收下了，购票减")
                .append(BooleanUtil.formatPrice(data.costPrice))
                .append("元哦～")
                .toString()
        }
        redPacketSuccessView.showWithSlide(1200L)
        logoView.shake(1600L)
    }

    companion object {
        /**
         * 登录结果回调，无需额外处理
         */
        @JvmStatic
        fun onLoginResult(success: Int) {
        }

        /**
         * Author tap handler bound in onDataReceive; it passes the media's url to
         * MovieNavigator.canOpenUrl and does nothing when the media or its url is null.
         */
        @JvmStatic
        fun onAuthorClick(mo: SmartVideoMo, layer: VideoInfoLayer, vw: View) {
            mo.media?.let {
                val url = it.url
                if (url != null) {
                    MovieNavigator.canOpenUrl(layer.context, url)
                }
            }
        }
    }
}
