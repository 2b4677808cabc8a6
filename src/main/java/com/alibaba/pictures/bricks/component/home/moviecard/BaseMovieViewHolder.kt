/*
 * Binds a movie card model to a home-page poster card: the poster image, the name, a score or
 * want-to-see remark, flipping discount tags and a status badge. bindData sets the name and
 * remark, then attaches a click listener to the card that opens the item's action and reports its
 * track info; onItemClick does the same for the whole item. bindTags, setMoviePostInfo and
 * setUpShowTag are open steps that bindData does not call. Every rendering step reads the bound
 * `value`. onCreate fixes the poster load size from the same dimension resources that
 * setMoviePostInfo uses to size the card and request CDN URLs.
 */
package com.alibaba.pictures.bricks.component.home.moviecard

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.alibaba.pictures.bricks.bean.MovieCardMo
import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.text.DecimalFormat
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.CollectionUtils6
import unnamed.DisplayHelper
import unnamed.ShapeBuilder
import unnamed.TextViewHelper2

open class BaseMovieViewHolder<T : MovieCardMo>(itemView: View) : BaseViewHolder<T>(itemView) {

    val movieCardView: View = itemView.findViewById(R.id.cardview_movie_layout)
    val movieBottomMask = itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item)
    val ivMovieImage = itemView.findViewById<MoImageView>(R.id.iv_movie_image)
    val tvMovieName = itemView.findViewById<TextView>(R.id.tv_movie_name)
    val layoutRemark = itemView.findViewById<View>(R.id.layout_movie_want_remark)
    val tvRemarkLeft = itemView.findViewById<TextView>(R.id.tv_movie_want_remark_left)
    val tvRemarkRight = itemView.findViewById<TextView>(R.id.tv_movie_want_remark_right)

    /**
     * Drawable resource that createTagView uses as the background of every tag; because it is an
     * open var, a subclass can change it before tags are built.
     */
    open var TYPE_DEFAULT: Int = R.drawable.common_red_round_radius_small_btn

    /**
     * Stops flipping and clears old children first, since a reused holder would otherwise keep the
     * previous movie's tags. Each tag is wrap-width and 13dp high, placed with the given gravity.
     */
    open fun bindTags(showMo: MovieCardMo, tagFlipper: ViewFlipper, gravity: Int = Gravity.START) {
        tagFlipper.stopFlipping()
        tagFlipper.removeAllViews()

        val tagCount = showMo.discountTags?.size
        // A null list and an empty list are treated the same: the flipper is hidden and nothing is
        // added.
        if (tagCount == null || tagCount == 0) {
            tagFlipper.setVisibility(View.GONE)
            return
        }

        tagFlipper.setVisibility(View.VISIBLE)
        // A null entry still produces a tag, with empty text, because createTagView maps a null
        // title to "".
        showMo.discountTags?.forEach {
            val specialTagView = createTagView(it?.title)
            configureSpecialTagView(it, specialTagView)
            val tagLayoutParam = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayHelper.instance.dpToPxInt(13f)
            )
            tagLayoutParam.gravity = gravity
            tagFlipper.addView(specialTagView, tagLayoutParam)
        }
        // With one tag, auto-start is off and flipping stays stopped so the tag is static; with,
        // say, three tags, auto-start is on and startFlipping cycles through them.
        tagFlipper.setAutoStart(tagCount != 1)
        if (tagCount == 1) {
            tagFlipper.stopFlipping()
        } else {
            tagFlipper.startFlipping()
        }
    }

    /**
     * Called on each new tag after createTagView and before it is added to the flipper; the
     * default does nothing.
     */
    open fun configureSpecialTagView(vo: RecommentTagVO?, specialTagView: TextView) {
        // Hook for subclasses to style special tags
    }

    /**
     * The text size comes from getDimension in pixels, so it is applied with COMPLEX_UNIT_PX. The
     * text is limited to one line, ellipsized at the end, and drawn without font padding.
     */
    open fun createTagView(text: String?): TextView {
        val tagView = TextView(context)
        tagView.setTextColor(Color.WHITE)
        tagView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ColorResolver.instance.getDimension(
                R.dimen.home_page_movie_poster_tag_text_size
            )
        )
        tagView.setGravity(Gravity.CENTER)
        tagView.setBackground(ColorResolver.instance.getDrawable(TYPE_DEFAULT))
        tagView.text = text ?: ""
        tagView.includeFontPadding = false
        tagView.maxLines = 1
        tagView.ellipsize = TextUtils.TruncateAt.END
        return tagView
    }

    /**
     * The item parameter is not read; the name and remark come from `value`. The listener
     * navigates only when itemAction is non-null and sends a click track only when the action
     * carries trackInfo.
     */
    override fun bindData(item: IItem<ItemValue>) {
        tvMovieName.text = value.showName
        setMovieScoreInfo()
        setMovieCardClickListener(View.OnClickListener {
            val action = itemAction
            if (action != null) {
                NavProviderProxy.toUri(context, action)
                action.trackInfo?.let { track ->
                    UserTrackProviderProxy.click(track, true)
                }
            }
        })
    }

    /**
     * Paints the view's background as a shape of the given color with 3dp rounded corners.
     */
    open fun drawShowMarkBackColor(color: Int, view: View) {
        ShapeBuilder.create()
            .color(color)
            .radius(DisplayHelper.instance.dpToPx(3f))
            .into(view)
    }

    /**
     * The forced load size makes the poster image load at the poster width and height dimensions,
     * whatever the view's measured size.
     */
    override fun onCreate() {
        AppEntry.deviceInfo.d("BaseMovieViewHolder onCreate", "MovieViewHolder")
        super.onCreate()

        ivMovieImage.setForcedLoadImageSize(
            ColorResolver.instance.getDimension(R.dimen.home_page_movie_poster_width_tpp)
                .toInt(),
            ColorResolver.instance.getDimension(R.dimen.home_page_movie_poster_height_tpp)
                .toInt()
        )
        ivMovieImage.setLoadOriginImage(false, true)
    }

    /**
     * Navigation and click tracking are done by hand in bindData and onItemClick, so automatic
     * action and click tracking are turned off while automatic exposure tracking stays on.
     */
    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }
    
    override fun enableAutoExposeTrack(): Boolean {
        return true
    }

    /**
     * True only when the flash coupon and its avatar exist and the avatar is non-empty.
     */
    open fun hasFlashCoupon(): Boolean {
        return !value.flashCoupon?.avatar.isNullOrEmpty()
    }

    /**
     * Returns false whenever either model is null, including when both are null.
     */
    open fun movieCardInfoEquals(newMo: MovieCardMo?, oldMo: MovieCardMo?): Boolean {
        return if (newMo != null && oldMo != null) newMo.modelEquals(oldMo) else false
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        itemAction?.let {
            NavProviderProxy.toUri(view.context, it)
            it.trackInfo?.let { track ->
                UserTrackProviderProxy.click(track, true)
            }
        }
    }

    /**
     * A null view is a no-op. An empty or missing showMark hides the view; otherwise the badge
     * gets a dark-mode or light-mode background and shows the mark.
     */
    open fun renderNormalShowMark(tv: TextView?) {
        tv ?: return
        if (value.showMark.isNullOrEmpty()) {
            tv.setVisibility(View.GONE)
        } else {
            if (TextViewHelper2.isDarkMode()) {
                drawShowMarkBackColor(
                    ColorResolver.instance.getColor(R.color.color_pioneer_primary_black),
                    tv
                )
            } else {
                drawShowMarkBackColor(
                    ColorResolver.instance.getColor(R.color.color_tpp_primary_80_black),
                    tv
                )
            }
            tv.setVisibility(View.VISIBLE)
            tv.text = value.showMark
        }
    }

    open fun setMovieCardClickListener(listener: View.OnClickListener) {
        movieCardView.setOnClickListener(listener)
    }

    /**
     * The card width is set to the poster width only when layout params already exist. The URL
     * source is the poster first, then the first trailer's image; if neither is present, "" is
     * passed to setUrl.
     */
    open fun setMoviePostInfo() {
        ivMovieImage.setVisibility(View.VISIBLE)

        val params = movieCardView.layoutParams
        if (params != null) {
            val widthPx = ColorResolver.instance.getDimension(R.dimen.home_page_movie_poster_width_tpp).toInt()
            params.width = widthPx
        }

        val posterWidth = ColorResolver.instance
            .getDimension(R.dimen.home_page_movie_poster_width_tpp).toInt()
        val posterHeight = ColorResolver.instance
            .getDimension(R.dimen.home_page_movie_poster_height_tpp).toInt()
        val posterUrl = value.poster
        var cdnUrl: String? = ""
        if (!posterUrl.isNullOrEmpty()) {
            cdnUrl = CDNHelper.getInstance()
                .getImageUrl(ivMovieImage.context, posterWidth, posterHeight, posterUrl)
        } else if (!value.trailerList?.firstOrNull()?.imageUrl.isNullOrEmpty()) {
            cdnUrl = CDNHelper.getInstance()
                .getImageUrl(
                    ivMovieImage.context, posterWidth, posterHeight,
                    value.trailerList.first().imageUrl
                )
        }
        ivMovieImage.setUrl(cdnUrl)
    }

    // Shows the score, else the want-to-see count or the score label; hides the remark if none applies
    fun setMovieScoreInfo() {
        // The remark and mask are made visible again first, because an earlier bind may have
        // hidden them.
        layoutRemark.setVisibility(View.VISIBLE)
        movieBottomMask.setVisibility(View.VISIBLE)
        // Only a score above 0 is used. DecimalFormat("0.0") always shows one decimal place, so a
        // rounded score of 9 appears as "9.0".
        val score = value.scoreAndFavor?.score?.score
            ?.takeIf { it.toDouble() > 0.0 }
        if (score != null) {
            tvRemarkRight.setText("分")
            tvRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tvRemarkLeft.setText(DecimalFormat("0.0").format(OscarUtilV2.roundScore(score.toDouble())))
            return
        }

        // This want-count branch runs only when scoreAndFavor exists and
        // DateUtils.isDateAfterOrNull accepts the open day against the synced server time.
        if (value.scoreAndFavor != null && DateUtils
                .isDateAfterOrNull(value.getOpenDay(), TimeSyncer.instance.getServerTime())
        ) {
            var wantCount = value.scoreAndFavor?.favorCount
                ?.takeIf { it > 0 }
            if (wantCount != null) {
                // counts[0] is shown on the left and counts[1] is placed before "想看" on the right.
                // A left part of five or more characters drops to 11sp so it fits.
                val counts = CollectionUtils6.splitCount(wantCount)
                tvRemarkLeft.text = counts[0]
                tvRemarkRight.text = counts[1] + "想看"
                if (counts[0].length >= 5) {
                    tvRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                } else {
                    tvRemarkLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            } else {
                layoutRemark.setVisibility(View.GONE)
                movieBottomMask.setVisibility(View.GONE)
            }
        } else {
            // The score label is used only when it is non-empty and dark mode is off; in dark mode
            // the remark and mask are hidden.
            var tag = value.scoreAndFavor?.score?.scoreName
                ?.takeIf { it.isNotEmpty() && !TextViewHelper2.isDarkMode() }

            if (tag != null) {
                tvRemarkLeft.text = ""
                tvRemarkRight.text = tag
            } else {
                layoutRemark.setVisibility(View.GONE)
                movieBottomMask.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Defaults to the full check, where want-to-see and coupon status take precedence over
     * showMark.
     */
    open fun setUpShowTag(tV: TextView?) {
        setUpShowTag(tV, true)
    }

    /**
     * Priority order: userShowStatus 1 shows "已想看"; otherwise hasCoupon shows "已领券"; otherwise the
     * show mark is shown. A null or false flag goes straight to the show mark.
     */
    open fun setUpShowTag(tV: TextView?, isShowWantAndSee: Boolean?) {
        tV ?: return
        // The color is reset to white first because the coupon branch in dark mode switches the
        // text to yellow, and a reused view would keep that color.
        tV.setTextColor(Color.WHITE)

        if (isShowWantAndSee == true) {
            val wantAndSee = value.userShowStatus
            if (wantAndSee != null && wantAndSee == 1) {
                if (TextViewHelper2.isDarkMode()) {
                    drawShowMarkBackColor(
                        ColorResolver.instance.getColor(
                            R.color.color_pioneer_primary_black
                        ), tV
                    )
                } else {
                    drawShowMarkBackColor(
                        ColorResolver.instance.getColor(R.color.appraise_color),
                        tV
                    )
                }
                tV.setVisibility(View.VISIBLE)
                tV.setText("已想看")
            } else {
                if (value.hasCoupon) {
                    if (TextViewHelper2.isDarkMode()) {
                        drawShowMarkBackColor(
                            ColorResolver.instance.getColor(
                                R.color.color_pioneer_primary_black
                            ), tV
                        )
                        tV.setTextColor(
                            ColorResolver.instance.parseColor("#fff46d")!!
                        )
                    } else {
                        drawShowMarkBackColor(
                            ColorResolver.instance.getColor(R.color.appraise_color),
                            tV
                        )
                    }
                    tV.setVisibility(View.VISIBLE)
                    tV.setText("已领券")
                } else {
                    renderNormalShowMark(tV)
                }
            }
        } else {
            renderNormalShowMark(tV)
        }
    }
}
