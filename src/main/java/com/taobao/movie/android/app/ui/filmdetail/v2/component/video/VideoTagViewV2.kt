/*
 * A FrameLayout that shows a video cover card and lets callers fill in or hide its cover image,
 * duration, title, pay tag and recommendation tag. The constructor inflates the card layout and
 * looks up each child view once, and the setters then write straight to those views. Setting the
 * duration also shows or hides the play icon. Two style methods switch the cover between a
 * narrowed, centered width and full width by rewriting its layout params. The view serves as its
 * own animated-image container and load listener, but both load callbacks are empty.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.video

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.ColorResolver
import unnamed.getDefaultWhiteColor
import unnamed.getGreenTagBackground
import unnamed.ImageSpec

class VideoTagViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IAniViewContainer.IAniViewLoadListener, IAniViewContainer {
    /**
     * Readable from outside but assigned only during construction; it is also what getAniView
     * returns as this container's animated view.
     */
    var videoImage: TppAnimImageView
        private set
    private var playTag: View
    private var videoDuration: TextView
    private var videoTitle: TextView
    private var payTag: TextView
    private var videoTagView: TextView
    private var videoTagBg: SimpleDraweeView

    init {
        LayoutInflater.from(context).inflate(R.layout.video_tag_view_v2, this, true)
        videoImage = this.findViewById(R.id.video_image)
        // Registers this view for load callbacks, which are ignored because both handlers below
        // are empty.
        videoImage.setloadListener(this)
        playTag = this.findViewById(R.id.play_tag)
        videoDuration = this.findViewById(R.id.video_duration)
        videoTitle = this.findViewById(R.id.video_title)
        payTag = this.findViewById(R.id.pay_tag)
        videoTagView = this.findViewById(R.id.video_tag)
        videoTagBg = this.findViewById(R.id.video_tag_bg)
    }

    override fun getAniView(): TppAnimImageView? {
        return videoImage
    }

    val playTagView: View
        get() = playTag

    /**
     * The pay tag takes precedence: it shows only for a paid long video with a non-empty tagDesc,
     * and the recommendation tag is then removed from layout. Otherwise the pay tag is gone, and
     * the recommendation tag is made invisible (keeping its space) when subReferLabel is empty, or
     * is shown and styled by referLabelCode.
     */
    fun setVideoTagStyle(mo: SmartVideoMo) {
        if (mo.isShouldPayLongVideo() && !TextUtils.isEmpty(mo.tagDesc)) {
            payTag.visibility = View.VISIBLE
            payTag.text = mo.tagDesc
            videoTagView.visibility = View.GONE
        } else {
            payTag.visibility = View.GONE
            val tagText = mo.subReferLabel
            if (TextUtils.isEmpty(tagText)) {
                videoTagView.visibility = View.INVISIBLE
            } else {
                // referLabelCode 1 selects the default white text on the green background. Any
                // other code, including null, uses the palette white on the black tag background.
                videoTagView.setTextColor(
                    if (mo.referLabelCode == 1) getDefaultWhiteColor() else ColorResolver.palette
                        .getColor(
                            R.color.white
                        )
                )
                videoTagView.text = tagText
                videoTagView.visibility = View.VISIBLE
                videoTagView.setBackgroundResource(
                    if (mo.referLabelCode == 1) getGreenTagBackground() else R.drawable.video_tag_bg_black
                )
            }
        }
    }

    fun setBackgroundImage(url: String?) {
        videoTagBg.setUrl(url)
    }

    fun setImageUrl(url: String?) {
        videoImage.setUrl(url)
    }

    fun setImageUrl(source: ImageSpec?) {
        videoImage.setUrl(source)
    }

    /**
     * A null or empty duration hides the duration text and makes the play icon invisible. A later
     * setPlayTagViewVisible call can override this.
     */
    fun setVideoDuration(text: String?) {
        if (TextUtils.isEmpty(text)) {
            videoDuration.visibility = View.GONE
            setPlayTagViewVisible(false)
        } else {
            videoDuration.text = text
            videoDuration.visibility = View.VISIBLE
            setPlayTagViewVisible(true)
        }
    }

    fun setVideoTitle(text: String?) {
        if (TextUtils.isEmpty(text)) {
            // INVISIBLE rather than GONE keeps the title's space reserved, so the card layout does
            // not shift when there is no title.
            videoTitle.visibility = View.INVISIBLE
        } else {
            videoTitle.text = text
            videoTitle.visibility = View.VISIBLE
        }
    }

    fun setPlayTagViewVisible(visible: Boolean) {
        if (visible) {
            playTag.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the layout, as the title does.
            playTag.visibility = View.INVISIBLE
        }
    }

    fun setWifiAutoPlay(isWX: Boolean) {
        videoImage.wifiAutoPlay = isWX
    }

    fun setCanPlay(are: Boolean) {
        videoImage.autoPlay = are
    }

    fun setOnLoadSuccessLister(listener: MoImageView.SimpleRequestListener?) {
        videoImage.setRequestListener(listener)
    }

    /**
     * Narrows the image to 64% of the given width and centers it horizontally.
     */
    fun changeToVerticalVideoStyle(screenWidth: Int) {
        // LayoutParams here resolves to FrameLayout.LayoutParams, which is needed for gravity.
        // Example: screenWidth 1080 gives 1080 × 0.64 = 691.2, and toInt truncates this to a width
        // of 691.
        val layoutParams = videoImage.layoutParams as LayoutParams
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.width = (screenWidth * 0.64).toInt()
        videoImage.setLayoutParams(layoutParams)
    }

    /**
     * Undoes changeToVerticalVideoStyle by setting the width back to MATCH_PARENT while keeping
     * the horizontal centering.
     */
    fun restoreStyle() {
        val layoutParams = videoImage.layoutParams as LayoutParams
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        videoImage.setLayoutParams(layoutParams)
    }

    override fun onAniViewLoadFail(source: String?, foundationContainer: IAniViewContainer?) {}
    override fun onAniViewLoadedSucess(source: String?, foundationContainer: IAniViewContainer?) {}
}
