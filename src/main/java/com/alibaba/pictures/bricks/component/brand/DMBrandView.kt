/*
 * Fills one brand list item from a DramaBrandBean: avatar, name, brand icon, a fans and on-sale
 * show count line, and a preview of the first content entry. The init block looks up every child
 * view once and stores it in a field. It also reads the pioneer flag once. bindData applies
 * pioneer or standard styling from that flag, then calls the render helpers in a fixed order, and
 * each helper owns a separate group of child views. Taps on the header and on the preview, and the
 * preview's exposure, are passed to the presenter with the content id; setBottomLine controls the
 * divider apart from bindData.
 */
package com.alibaba.pictures.bricks.component.brand

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.DramaBrandBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.DMPosterView
import com.alibaba.pictures.bricks.view.RoundImageView
import com.alibaba.pictures.bricks.view.RoundRadiusImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorResolver
import unnamed.DensityUtil5
import unnamed.DurationFormatter
import unnamed.StringBuilderUtil2
import unnamed.StringUtils6
import unnamed.StringUtils7

/**
 * Item view that turns a DramaBrandBean into widget state; navigation and tracking are left to the
 * presenter.
 */
class DMBrandView(view: View) :
    AbsView<IItem<ItemValue?>, DMBrandModel, DMBrandPresenter>(view),
    DMBrandContract.View {
    private val topView: View
    private val avatarView: RoundRadiusImageView
    private val vipTag: ImageView
    private val brandNameView: TextView
    private val brandIconView: ImageView
    private val fansView: TextView
    private val brandRightView: TextView
    private val brandNewsLayout: View
    private val brandNewsImg: DMPosterView
    private val brandNewsTitle: TextView
    private val brandNewsTime: TextView
    private val brandNewsIcon: BricksIconFontTextView
    private val brandNewsIpuvTv: TextView
    private val brandNewsVideoTime: TextView
    private val bottomLine: View
    private val avatarLayout: FrameLayout
    private val avatarLayoutChild: FrameLayout
    private val avatarPioneerView: RoundImageView
    /**
     * Read once at construction, so every later bindData on this instance uses the same styling
     * branch even if the flag changes in between.
     */
    private var mIsPioneer: Boolean

    init {
        topView = view.findViewById(R.id.ip_brand_top_layout)
        avatarView = view.findViewById(R.id.ip_music_avatar_avatar)
        vipTag = view.findViewById(R.id.vip_tag)
        brandNameView = view.findViewById(R.id.ip_brand_name)
        brandIconView = view.findViewById(R.id.ip_brand_icon)
        fansView = view.findViewById(R.id.ip_brand_fans_and_show)
        brandRightView = view.findViewById(R.id.ip_brand_right_layout_page)
        brandNewsLayout = view.findViewById(R.id.ip_brand_quickreport)
        brandNewsImg = view.findViewById(R.id.ip_brand_quickreport_img)
        brandNewsTitle = view.findViewById(R.id.ip_brand_quickreport_title)
        brandNewsTime = view.findViewById(R.id.brand_quickreport_time)
        brandNewsIcon = view.findViewById(R.id.brand_quickreport_ipuv_icon)
        brandNewsIpuvTv = view.findViewById(R.id.brand_quickreport_ipuv)
        brandNewsVideoTime = view.findViewById(R.id.ip_brand_video_time)
        bottomLine = view.findViewById(R.id.item_bottom_line)
        avatarLayout = view.findViewById(R.id.ip_music_brand_avatar_layout)
        avatarLayoutChild = view.findViewById(R.id.ip_music_brand_avatar_layout_child)
        avatarPioneerView = view.findViewById(R.id.ip_music_avatar_avatar_pioneer)
        mIsPioneer = isPioneerOpen()
        // The lambda reads presenter only when tapped, so the presenter needs to be attached by
        // then, not at construction.
        topView.setOnClickListener { presenter.gotoIpDramaBrandPage() }
    }

    /**
     * Sets the preview image and its video badge; both branches set the badge visibility, so a
     * badge from an earlier bind is never left showing.
     */
    private fun imgShow(
        targetImg: DMPosterView,
        url: String,
        isVideoIconShow: Boolean
    ) {
        targetImg.placeholder = R.drawable.bricks_uikit_default_image_bg_gradient
        targetImg.imageUrl = url
        targetImg.imageView?.setGifRoundCornerSupport(true)
        targetImg.imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        if (isVideoIconShow) {
            targetImg.videoIconVisibility = View.VISIBLE
        } else {
            targetImg.videoIconVisibility = View.GONE
        }
    }

    // render fans and show
    private fun renderFans(bean: DramaBrandBean) {
        // temp collects the plain text; target stays an empty span unless temp ends up non-empty,
        // which decides visibility at the end.
        var temp = ""
        var target: SpannableString = SpannableString("")
        // Both spans use the same colour; they only differ in which range they cover.
        val fansTextSpan = ForegroundColorSpan(Color.parseColor("#000000"))
        val showTextSpan = ForegroundColorSpan(Color.parseColor("#000000"))
        if (!TextUtils.isEmpty(bean.fansCount)) {
            temp = StringUtils6.concat(StringBuilder(), bean.fansCount, " 粉丝")
        }
        // The " | " separator is added only when both counts exist, so a single count never starts
        // or ends with a separator.
        if (!TextUtils.isEmpty(bean.performanceCount)) {
            if (!TextUtils.isEmpty(bean.fansCount)) {
                temp = StringUtils6.concat(
                    StringUtils7.builderOf(temp, " | "),
                    bean.performanceCount, "场 在售演出"
                )
            } else {
                temp = StringUtils6.concat(
                    StringBuilder(),
                    bean.performanceCount, "场 在售演出"
                )
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            target = SpannableString(temp)
            if (!TextUtils.isEmpty(bean.fansCount)) {
                // Covers just the fans number at the start of temp, for example 0..3 for "12万".
                target.setSpan(
                    showTextSpan, 0, bean.fansCount.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (!TextUtils.isEmpty(bean.performanceCount)) {
                // The offsets count back from the end, so they only hold while temp ends with
                // performanceCount followed by the 6-character suffix. With performanceCount "3"
                // and a temp of length 16, the span runs from 16-6-1=9 to 16-6+1=11. That range
                // covers the number and the first suffix character "场".
                target.setSpan(
                    fansTextSpan,
                    temp.length - "场 在售演出".length - bean.performanceCount.length,
                    temp.length - "场 在售演出".length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        Log.e("DMBrandView", "renderFans_END")
        // fans and show
        if (!TextUtils.isEmpty(target.toString())) {
            Log.e("DMBrandView", "renderFans_VIEW_VIS")
            fansView.visibility = View.VISIBLE
            fansView.text = target
        } else {
            Log.e("DMBrandView", "renderFans_VIEW_GONE")
            fansView.visibility = View.GONE
        }
    }

    //render drama icon
    private fun renderIcon(bean: DramaBrandBean) {
        // Always shows the same fixed brand drawable, whatever the bean holds.
        brandIconView.setImageResource(R.drawable.bricks_icon_ip_brand)
        brandIconView.visibility = View.VISIBLE
    }

    // news
    private fun renderNews(bean: DramaBrandBean) {
        // Only the first entry is ever shown. A null or empty list, or a null first element, hides
        // the whole preview block.
        if (bean.brandContentVOList != null && bean.brandContentVOList.isNotEmpty() && bean.brandContentVOList[0] != null) {
            brandNewsLayout.visibility = View.VISIBLE
            val contentVO = bean.brandContentVOList[0]
            // Exposure is reported with the content id on every bind that shows the block.
            presenter.contentTrackExpose(brandNewsLayout, contentVO.id)
            var imgUrl = contentVO.pic
            val contentTag = contentVO.contentTag
            // Tags other than 1 and 2 hide the image and the duration label.
            if (contentTag == 1 || contentTag == 2) {
                when (contentTag) {
                    // picture content
                    1 -> {
                        // With a picture count, a 10dp indicator drawable is shown next to the
                        // count. The two leading spaces put a gap between drawable and number.
                        // Without a count, the fixed label "图文" is shown with no drawable.
                        if (contentVO.picCount > 0) {
                            val ctx = brandIconView.context
                            val drawable = ContextCompat.getDrawable(
                                ctx, R.drawable.bricks_icon_nine_grid_pic_indicator
                            )
                            val drawableSize = DensityUtil5.dpToPxInt(ctx, 10)
                            // setCompoundDrawables uses the drawable's existing bounds, so they
                            // must be set first or the icon draws at zero size.
                            drawable?.setBounds(0, 0, drawableSize, drawableSize)
                            brandNewsVideoTime.setCompoundDrawables(drawable, null, null, null)
                            brandNewsVideoTime.text =
                                StringBuilderUtil2.createBuilder("  ")
                                    .append(contentVO.picCount).toString()
                        } else {
                            brandNewsVideoTime.setCompoundDrawables(null, null, null, null)
                            brandNewsVideoTime.text = "图文"
                        }
                        imgUrl = contentVO.pic
                        brandNewsVideoTime.visibility = View.VISIBLE
                        imgShow(brandNewsImg, imgUrl, false)
                    }

                    // video content
                    2 -> {
                        // Clears any picture indicator left on this label by an earlier
                        // picture-type bind.
                        brandNewsVideoTime.setCompoundDrawables(null, null, null, null)
                        val videoInfoDO = contentVO.videoInfoDO
                        if (videoInfoDO != null) {
                            // The video cover replaces contentVO.pic only when non-empty;
                            // otherwise the preview falls back to the content's own pic.
                            if (!TextUtils.isEmpty(videoInfoDO.coverUrl)) {
                                imgUrl = videoInfoDO.coverUrl
                            }
                            // Zero or negative durations, and a missing videoInfoDO, hide the
                            // duration label instead of showing a formatted zero.
                            if (videoInfoDO.videoTime > 0) {
                                brandNewsVideoTime.text =
                                    DurationFormatter.format(videoInfoDO.videoTime.toLong())
                                brandNewsVideoTime.visibility = View.VISIBLE
                            } else {
                                brandNewsVideoTime.visibility = View.GONE
                            }
                        } else {
                            brandNewsVideoTime.visibility = View.GONE
                        }
                        imgShow(brandNewsImg, imgUrl, true)
                        brandNewsImg.setVideoIconSize(24f, 40f, 26f)
                    }
                }
                // Reached only for tags 1 and 2, so the image is visible exactly when one of those
                // branches has set its URL.
                brandNewsImg.visibility = View.VISIBLE
            } else {
                brandNewsVideoTime.visibility = View.GONE
                brandNewsImg.visibility = View.GONE
            }
            // Title, publish time and view count each hide their own views when empty, so earlier
            // text never stays visible after a rebind.
            if (!contentVO.name.isNullOrEmpty()) {
                brandNewsTitle.text = contentVO.name
                brandNewsTitle.visibility = View.VISIBLE
            } else {
                brandNewsTitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(contentVO.publishTimeStr)) {
                brandNewsTime.text = contentVO.publishTimeStr
                brandNewsTime.visibility = View.VISIBLE
            } else {
                brandNewsTime.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(contentVO.ipvuv)) {
                brandNewsIpuvTv.text = contentVO.ipvuv
                brandNewsIpuvTv.visibility = View.VISIBLE
                // The view-count icon follows the count text, so the icon never shows without a
                // number.
                brandNewsIcon.visibility = View.VISIBLE
            } else {
                brandNewsIpuvTv.visibility = View.GONE
                brandNewsIcon.visibility = View.GONE
            }
            // The listener captures this contentVO; each bind replaces it, so a tap reports the id
            // of the entry currently shown.
            brandNewsLayout.setOnClickListener { presenter.contentTrackClick(contentVO.id) }
        } else {
            brandNewsLayout.visibility = View.GONE
        }
    }

    private fun renderProfile(bean: DramaBrandBean) {
        // The same headPic goes into both avatar views, so the avatar is ready whichever one the
        // styling branch makes visible.
        ImageLoaderProviderProxy.getProxy().loadinto(bean.headPic, avatarView)
        ImageLoaderProviderProxy.getProxy().loadinto(bean.headPic, avatarPioneerView)
        // The V tag depends only on isShowVTag and is set on every bind.
        vipTag.visibility = if (bean.isShowVTag) View.VISIBLE else View.GONE
    }

    /**
     * Styling comes first and then the render helpers. Each helper sets both visible and hidden
     * states for its own views, so one bean's data does not carry over into the next bind.
     */
    override fun bindData(itemData: DramaBrandBean) {
        if (mIsPioneer) {
            brandRightView.background =
                ColorResolver.getDrawable(R.drawable.bricks_btn_artist_goto_home_pioneer)
            brandRightView.setTextColor(ColorResolver.getColor(R.color.color_FF7600))
            avatarLayout.background = ColorResolver.getDrawable(R.drawable.bricks_bg_artist_avatar_pioneer)
            brandNameView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Pioneer mode hides the standard avatar container and shows the pioneer avatar; the
            // else branch does the reverse.
            avatarLayoutChild.visibility = View.GONE
            avatarPioneerView.visibility = View.VISIBLE
        } else {
            brandRightView.background = ColorResolver.getDrawable(R.drawable.bricks_btn_artist_goto_home)
            brandRightView.setTextColor(ColorResolver.getColor(R.color.cb_red_app))
            avatarLayout.background = ColorResolver.getDrawable(R.drawable.bricks_bg_artist_avatar)
            avatarLayoutChild.visibility = View.VISIBLE
            avatarPioneerView.visibility = View.GONE
        }
        renderProfile(itemData)
        // A null name becomes an empty string so the previous item's name is cleared.
        brandNameView.text = itemData.name ?: ""
        renderIcon(itemData)
        renderFans(itemData)
        renderNews(itemData)
    }

    /**
     * Only the divider changes here; bindData never touches it.
     */
    override fun setBottomLine(visible: Boolean) {
        bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
