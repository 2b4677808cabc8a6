/*
 * Binds a ShowMo film entry to a large card: bindData fills the poster and its tags, the title,
 * either a video-cover panel or a highlight panel with actor avatars, the score/want row, director
 * and actor text, an optional vip section and a buy or favorite button. Every view is looked up
 * once in init, with pioneer or normal variants picked by TextViewHelper2.isPioneer(), and each
 * bind resets visibilities so a recycled holder shows no leftover state. Clicks go to the shared
 * FilmCardActionImpl, and tracking data comes from getAction with the companion keys. The blurred
 * cover backdrop needs both a loaded bitmap and laid-out widths, so adjustBlur runs from the image
 * callback and from layout changes.
 */
package com.taobao.movie.android.app.artist

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.kit.utils.image.ImageBlurHelper
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.alipay.mobile.mpass.badge.ui.PioneerTagView
import com.alipay.mobile.mpass.badge.ui.PioneerType
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.integration.oscar.model.ScoreFavorFormat
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import com.taobao.movie.android.trade.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.DisplayHelper
import unnamed.ImageLoader2
import unnamed.NavigatorProxy
import unnamed.ResourceUtils
import unnamed.SearchTrackUtils
import unnamed.StringUtils6
import unnamed.TextViewHelper2
import unnamed.addArg
import unnamed.click
import unnamed.expose
import unnamed.setTextOrHide

class FilmCardBgViewHolder(itemView: View) : BaseViewHolder<ShowMo>(itemView) {
    var poster: FilmImagePlayNew? = null
    var posterTagFlex: FlexboxLayout? = null

    var filmName: TitleMarkView? = null
    /**
     * Declared non-null, so the init assignment from findViewById fails at construction if the
     * layout lacks this view.
     */
    var videoLayout: View
    var videoPicBlur: ImageView
    var videoPic: ImageView
    var highLightLayout: View? = null
    var highDescTv: TextView? = null
    var actorsLayout: ViewGroup? = null
    var vipLayout: View? = null
    var vipIcon: ImageView? = null
    var descTv: TextView? = null
    var btnLayout: View? = null
    var btnTv: TextView? = null
    var iconFontArrow: IconFontTextView? = null
    var scoreWantLayout: View? = null
    var scoreNoneTv: TextView? = null
    var scoreLayout: View? = null
    var scoreTv: TextView? = null
    var scoreDivider: View? = null
    var scoreCountTv: TextView? = null
    var wantLayout: View? = null
    var wantCountTv: TextView? = null
    /**
     * A val, assigned exactly once in init.
     */
    val wantPostTv: TextView?
    var wantDivider: View? = null
    var showTimeTv: TextView? = null

    var directTv: TextView? = null

    var actorsTv: TextView? = null

    var buyBtn: TextView? = null
    private val rid = R.layout.item_film_big_card_4_dm_artist
    /**
     * Read once in init; it chooses the view ids, text colors and background for the whole life of
     * the holder.
     */
    val isPioneer: Boolean
    /**
     * Shared by the cover-load callback and adjustBlur; it is set back to null on each video bind,
     * so no blur is made from an earlier show's bitmap.
     */
    var videoBitmap: Bitmap? = null
    var tempCoverUrl: String? = null
    /**
     * Tracking value sent with button exposures and clicks, including the vip click. It starts as
     * the movie-info action, and it keeps its last value when a bind shows neither the buy button
     * nor the favorite button.
     */
    var buttonType: String

    /**
     * Created in init with an updater that binds the score row and buttons again. It is rebound to
     * the current show at the start of every bindData.
     */
    val filmActionImpl: FilmCardActionImpl
    var favoriteFl: View? = null
    var favoriteBtn: WantButton? = null
    var favoriteWithGift: View? = null
    /**
     * Remembers the attach listener added on the last bind, so that listener can be removed before
     * a new one is added and listeners don't pile up on the button.
     */
    private var favoriteAttachListener: FavoriteAttachStateListener? = null
    /**
     * Kept as one instance because removeOnLayoutChangeListener matches by identity. A new lambda
     * on each bind could never be removed.
     */
    private val videoLayoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onVideoExtLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    /**
     * Does nothing until both a cover url and a live bitmap exist. If the picture is narrower than
     * its container, for example 230dp inside 300dp, the blur view is shown at once and filled
     * when the async blur returns. Otherwise the blur view is hidden.
     */
    private fun adjustBlur() {
        if (TextUtils.isEmpty(tempCoverUrl) || videoBitmap == null || videoBitmap!!.isRecycled) {
            return
        }
        if (videoPic.width < videoLayout.width) {
            AppEntry.getDeviceInfo().e("电影大卡：需Blur加载ing", "BigPCard")
            ImageBlurHelper.blur(
                tempCoverUrl,
                videoBitmap,
                object : ImageBlurHelper.ImageBlurCallback {
                    override fun onBlurResult(url: String?, bitmap: Bitmap?) {
                        AppEntry.getDeviceInfo().e("电影大卡：加载blur success", "BigPCard")
                        videoPicBlur.setImageBitmap(bitmap)
                    }
                })
            videoPicBlur.visibility = View.VISIBLE
        } else {
            AppEntry.getDeviceInfo().e("电影大卡：无需Blur", "BigPCard")
            videoPicBlur.visibility = View.GONE
        }
    }

    /**
     * Picks the button in this order: soldType PRE gives presale, NORMAL gives buy, and any other
     * soldType gives the favorite button when userShowStatus is non-null and not 2. Everything is
     * hidden first, so only the chosen button is visible.
     */
    private fun setBuyAndWantStatusView() {
        // Unregisters first so the button doesn't stay registered under the id of the show this
        // holder showed before.
        FavoriteManager.getInstance().unRegister(favoriteBtn)
        val showMo = value
        buyBtn?.visibility = View.GONE
        favoriteFl?.visibility = View.GONE
        // INVISIBLE, not GONE, so the gift marker keeps its space in the layout even when absent.
        favoriteWithGift?.visibility = if (showMo.showLottery == 1) View.VISIBLE else View.INVISIBLE
        if ("PRE" == showMo.soldType) {
            buyBtn?.visibility = View.VISIBLE
            buyBtn?.text = "预售"
            buttonType = SearchTrackUtils.getPresellAction()
            ButtonStyleHelper.applyButtonStyle(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
        } else if ("NORMAL" == showMo.soldType) {
            buyBtn?.visibility = View.VISIBLE
            buyBtn?.text = "购票"
            buttonType = SearchTrackUtils.getBuyAction()
            ButtonStyleHelper.applyButtonStyle(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
        } else {
            val userShowStatus = showMo.userShowStatus
            // A status of 1 tracks as cancel-want and 0 tracks as want. Any other non-null value
            // except 2 still shows the button but leaves buttonType unchanged.
            if (userShowStatus != null && userShowStatus != 2) {
                if (userShowStatus == 1) {
                    buttonType = SearchTrackUtils.getCancelWantAction()
                } else if (userShowStatus == 0) {
                    buttonType = SearchTrackUtils.getWantAction()
                }
                favoriteFl?.visibility = View.VISIBLE
                if (favoriteBtn != null) {
                    favoriteBtn!!.visibility = View.VISIBLE
                    FavoriteManager.getInstance().register(showMo.id, favoriteBtn)
                    favoriteBtn!!.setCallback(filmActionImpl)
                    favoriteBtn!!.parentHashCode = itemView.hashCode()
                    favoriteBtn!!.userShowStatus = userShowStatus
                    // The previous listener is removed before a new one is made for this show.
                    // Without this, an old listener could register the button again under a stale
                    // show.
                    favoriteAttachListener?.let { favoriteBtn!!.removeOnAttachStateChangeListener(it) }
                    val attachListener = FavoriteAttachStateListener(favoriteBtn!!, showMo, this)
                    favoriteAttachListener = attachListener
                    favoriteBtn!!
                        .addOnAttachStateChangeListener(attachListener)
                    favoriteBtn!!
                        .setOnClickListener { onFavoriteBtnClick(showMo, userShowStatus, it) }
                }
            }
        }
        // Exposes at most one button per bind. The buy button wins if it is visible, otherwise the
        // favorite button is exposed.
        if (buyBtn != null && buyBtn!!.visibility == View.VISIBLE) {
            val moreInfo = getAction(ITEM_BUTTON)
            if (moreInfo != null) {
                val trackInfo = moreInfo.trackInfo
                if (trackInfo != null) {
                    val trackInfo1 = trackInfo.addArg(SearchTrackUtils.getButtonTypeKey(), buttonType)
                    if (trackInfo1 != null) {
                        trackInfo1.expose(buyBtn)
                    }
                }
            }
        } else if (favoriteBtn != null && favoriteBtn!!.visibility == View.VISIBLE) {
            val moreInfo = getAction(ITEM_WANT)
            if (moreInfo != null) {
                val trackInfo = moreInfo.trackInfo
                if (trackInfo != null) {
                    val trackInfo1 = trackInfo.addArg(SearchTrackUtils.getButtonTypeKey(), buttonType)
                    if (trackInfo1 != null) {
                        trackInfo1.expose(favoriteBtn)
                    }
                }
            }
        }
        // Set on every bind, even when the buy button is hidden. Navigation runs before the click
        // is tracked.
        buyBtn?.setOnClickListener(object : DebounceClickListener() {
            override fun onClicked(v: View) {
                filmActionImpl.gotoFilmCinemaList()
                val moreInfo = getAction(ITEM_BUTTON)
                if (moreInfo != null) {
                    val trackInfo = moreInfo.trackInfo
                    if (trackInfo != null) {
                        val trackInfo1 = trackInfo.addArg(SearchTrackUtils.getButtonTypeKey(), buttonType)
                        if (trackInfo1 != null) {
                            trackInfo1.click()
                        }
                    }
                }
            }
        })
    }

    /**
     * On reattach, the button is registered with FavoriteManager again only if its movieID still
     * equals the id of the show captured at bind time. This keeps a listener from an earlier bind
     * from claiming the button for the wrong show.
     */
    class FavoriteAttachStateListener(
        private val button: WantButton,
        private val show: ShowMo,
        private val holder: FilmCardBgViewHolder
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val movieID = button.movieID
            val showId = show.id
            if (!TextUtils.isEmpty(showId) && TextUtils.equals(showId, movieID)) {
                button.setCallback(holder.filmActionImpl)
                FavoriteManager.getInstance().register(movieID, button)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    /**
     * The show mark and coupon tags are added without limit and counted. Later tags are added only
     * while count is below 2. For example, a mark plus a coupon gives count 2, so no discount,
     * pre-screening or reopen tag appears. A mark alone leaves room for one more tag.
     */
    private fun setPosterTagFlexView() {
        posterTagFlex?.removeAllViews()
        var count = 0
        if (!TextUtils.isEmpty(value.showMark)) {
            val tagView = PioneerTagView(context)
            tagView.setTagString(PioneerType.TYPE_TAG, value.showMark)
            posterTagFlex?.addView(tagView)
            count += 1
        }
        if (value.hasCoupon) {
            val tagView = PioneerTagView(context)
            tagView.setTagString(PioneerType.MOVIE_TYPE_TAG, "已领券")
            posterTagFlex?.addView(tagView)
            count += 1
        }
        // the following tags are only added while fewer than two tags are shown
        value.discountTags?.forEach { tag ->
            val type: PioneerType = when (tag.type) {
                // Type 11 maps to the base activity tag and types 7 and 9 to the vip tag. Any
                // other type skips to the next element through return@forEach.
                9, 7, 11 -> if (11 == tag.type) {
                    PioneerType.ACTIVITY_BASE_TAG
                } else {
                    PioneerType.ACTIVITY_VIP_TAG
                }
                else -> return@forEach
            }
            if (count < 2 && tag.title != null) {
                val tagView = PioneerTagView(context)
                tagView.setTagString(type, tag.title)
                posterTagFlex?.addView(tagView)
                count += 1
            }
        }

        if (!value.preScheduleDates.isNullOrEmpty() && count < 2) {
            val tagView = PioneerTagView(context)
            tagView.setTagString(PioneerType.MOVIE_TYPE_TAG, "点映")
            posterTagFlex?.addView(tagView)
            count += 1
        }

        // This is the last tag added, so count isn't incremented afterwards.
        if (value.isReopen && count < 2) {
            val tagView = PioneerTagView(context)
            tagView.setTagString(PioneerType.MOVIE_TYPE_TAG, "重映")
            posterTagFlex?.addView(tagView)
        }
    }

    /**
     * Hides every part of the row, then shows the parts that match the format type. The outer
     * layout is visible only if the none-score, score or want part is visible. A show time alone,
     * as in TYPE_NA, does not make the outer layout visible.
     */
    private fun setScoreWantView() {
        scoreNoneTv?.visibility = View.GONE
        scoreLayout?.visibility = View.GONE
        wantLayout?.visibility = View.GONE
        wantDivider?.visibility = View.GONE
        showTimeTv?.visibility = View.GONE
        val format = value.genScoreFavorFormat()
        if (format != null) {
            if (format.type == ScoreFavorFormat.TYPE_SCORE) {
                scoreLayout?.visibility = View.VISIBLE
                scoreTv?.setTextOrHide(format.scoreStr)
                scoreCountTv?.setTextOrHide(format.scoreCountFormatStr)
                // Visibility is read back after setTextOrHide so the divider appears only when
                // both the score and the count are shown.
                val scoreH = scoreTv?.visibility == View.VISIBLE
                val scoreCountH = scoreCountTv?.visibility == View.VISIBLE
                scoreDivider?.visibility = if (scoreH && scoreCountH) View.VISIBLE else View.GONE
            } else if (format.type == ScoreFavorFormat.TYPE_WANT) {
                wantLayout?.visibility = View.VISIBLE
                wantCountTv?.setTextOrHide(format.wantCountNumFormatStr)
                // Any post string from the format is joined in front of the fixed label. With no
                // post string, only the label is shown.
                wantPostTv?.text =
                    if (TextUtils.isEmpty(format.wantCountPostStr)) "想看" else StringUtils6.concat(
                        StringBuilder(), format.wantCountPostStr, "想看"
                    )
                showTimeTv?.setTextOrHide(value.uiDateStr)
                wantDivider?.visibility = if (showTimeTv?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            } else if (format.type == ScoreFavorFormat.TYPE_NONE_SCORE) {
                scoreNoneTv?.visibility = View.VISIBLE
                scoreNoneTv?.text = format.noneScoreTip
            } else if (format.type == ScoreFavorFormat.TYPE_NA) {
                showTimeTv?.setTextOrHide(value.uiDateStr)
            }
        }
        val nonH = scoreNoneTv?.visibility == View.VISIBLE
        val scoreH = scoreLayout?.visibility == View.VISIBLE
        val wantH = wantLayout?.visibility == View.VISIBLE
        scoreWantLayout?.visibility = if (wantH || nonH || scoreH) View.VISIBLE else View.GONE
    }

    /**
     * Shows the vip block only when the show has a vipSection. The icon is shown if an icon url is
     * present, and the button if button text is present.
     */
    private fun setVipSectionView() {
        val vipSection = value.vipSection
        if (vipSection != null) {
            vipLayout?.visibility = View.VISIBLE
            val action = getAction(ITEM_VIP)
            if (action?.trackInfo != null) {
                action.trackInfo.expose(vipLayout)
            }
            descTv?.text = vipSection.desc
            val icon = vipSection.icon
            if (icon.isNullOrEmpty()) {
                vipIcon?.visibility = View.GONE
            } else {
                vipIcon?.visibility = View.VISIBLE
                // The icon is requested at 24dp square, the same size as its view, so the loader
                // decodes no more than it shows.
                val iconSize = DisplayHelper.dpToPxInt(24f)
                vipIcon?.let {
                    ImageLoader2
                        .with(itemView.context).loadResized(vipSection.icon, iconSize, iconSize).into(it)
                }
            }
            val btnText = vipSection.buttonText
            if (btnText.isNullOrEmpty()) {
                btnLayout?.visibility = View.GONE
            } else {
                btnLayout?.visibility = View.VISIBLE
                btnTv?.text = vipSection.buttonText
            }
        } else {
            vipLayout?.visibility = View.GONE
        }
        // The click listener is set even when the block is hidden. onVipSectionClick returns early
        // when there is no schema.
        vipLayout?.setOnClickListener { onVipSectionClick(it) }
    }

    /**
     * Does nothing without a vip schema or an attached activity. It tracks the click first, then
     * opens the action's url through NavProviderProxy when the action has one, and otherwise opens
     * the section's schema.
     */
    private fun onVipSectionClick(v: View?) {
        val vipSection = value.vipSection
        if (vipSection == null || vipSection.schema.isNullOrEmpty()) {
            return
        }
        val activity = pageContext.activity
        if (activity != null) {
            val vipAction = getAction("vip")
            val trackInfo = vipAction?.trackInfo?.addArg(SearchTrackUtils.getButtonTypeKey(), buttonType)
            trackInfo?.click(true)
            if (vipAction == null || vipAction.actionUrl.isNullOrEmpty()) {
                NavigatorProxy.handleUrl(activity, vipSection.schema)
            } else {
                NavProviderProxy.toUri(activity, vipAction)
            }
        }
    }

    /**
     * Shows a 24dp avatar per actor and puts a divider at the first index where the role differs
     * from the first non-empty role. For roles [director, director, actor], dividerIndex is 2, so
     * the divider goes between the second and third avatars.
     */
    private fun showRightHighDescView() {
        val showMo = value
        videoLayout.visibility = View.GONE
        highLightLayout?.visibility = View.VISIBLE
        highDescTv?.text = showMo.desc
        val actors = showMo.actors
        if (actors != null && actors.size > 0) {
            actorsLayout?.visibility = View.VISIBLE
            actorsLayout?.removeAllViews()
            val context = itemView.context
            val margin = DisplayHelper.dpToPxInt(6f)
            var dividerIndex = -1
            var lastRole: String? = null
            for (i in actors.indices) {
                val simpleActor = actors[i]
                // lastRole is set only while it is still empty, so the comparison is always
                // against the first non-empty role, and only the first change is recorded.
                if (lastRole.isNullOrEmpty()) {
                    lastRole = simpleActor.role
                } else if (!TextUtils.equals(lastRole, simpleActor.role) && dividerIndex == -1) {
                    dividerIndex = i
                }
                val actorIv = CircleImageView(context)
                actorIv.scaleType = ImageView.ScaleType.CENTER_CROP
                val actorSize = DisplayHelper.dpToPxInt(24f)
                val lp = LinearLayout.LayoutParams(actorSize, actorSize)
                lp.marginEnd = margin
                actorsLayout?.addView(actorIv, lp)
                // Each avatar view carries its actor object as its tag, for code that reads it
                // from the view.
                actorIv.tag = simpleActor
                ImageLoader2.withAppContext().load(simpleActor.avatar).into(actorIv)
            }
            // The range check excludes -1 (no role change), so no divider is added when all roles
            // match.
            if (dividerIndex in 1 until actors.size) {
                val divider = View(context)
                divider.setBackgroundColor(Color.parseColor("#FFE4CD"))
                val size = DisplayHelper.dpToPxInt(1f)
                val height = DisplayHelper.dpToPxInt(16.5f)
                val layoutParams = LinearLayout.LayoutParams(size, height)
                layoutParams.marginStart = DisplayHelper.dpToPxInt(4f)
                layoutParams.marginEnd = DisplayHelper.dpToPxInt(9f)
                // Inserting at dividerIndex pushes the later avatars one position to the right,
                // which places the divider between the two role groups.
                actorsLayout?.addView(divider, dividerIndex, layoutParams)
            }
        } else {
            actorsLayout?.visibility = View.GONE
        }
    }

    /**
     * Loads the first preview's cover at 230x123dp into videoPic. The bitmap is then handed to
     * adjustBlur, which blurs it behind the picture when the picture is narrower than its layout.
     */
    private fun showRightVideoExtView() {
        val showMo = value
        highLightLayout?.visibility = View.GONE
        videoLayout.visibility = View.VISIBLE
        // Removed and then added again so repeated binds leave exactly one listener on the view.
        videoPic.removeOnLayoutChangeListener(videoLayoutChangeListener)
        videoPic.addOnLayoutChangeListener(videoLayoutChangeListener)
        val mMVideoMoList = showMo.preview
        if (mMVideoMoList != null && mMVideoMoList.size > 0) {
            val url = mMVideoMoList[0].coverUrl
            tempCoverUrl = url
            // Cleared before the new load, so a layout pass in between can't blur the old bitmap
            // under the new url.
            videoBitmap = null
            val w = DisplayHelper.dpToPxInt(230f)
            val h = DisplayHelper.dpToPxInt(123f)
            ImageLoader2.with(itemView.context).loadResized(url, w, h)
                .addListener(object : MoImageView.SimpleRequestListener() {
                    override fun onResourceReady(
                        resource: Any?,
                        model: String?,
                        width: Int,
                        height: Int
                    ): Boolean {
                        // Any resource that is not a Bitmap leaves videoBitmap null, and
                        // adjustBlur then skips the blur.
                        videoBitmap = if (resource is Bitmap) resource else null
                        adjustBlur()
                        return false
                    }

                    override fun onLoadFailed(
                        e: Exception?,
                        model: String?
                    ): Boolean {
                        return false
                    }
                }).into(videoPic)
        }
        // The action captured here is passed to the click handler. A null action still opens the
        // video list, only without click tracking.
        val want = getAction(ITEM_VIDEO)
        val trackInfo = want?.trackInfo
        if (trackInfo != null) {
            trackInfo.expose(videoPic)
        }
        videoPic.setOnClickListener { onVideoExtClick(want, it) }
    }

    /**
     * The new and old bounds are ignored. Any layout change just checks the picture and container
     * widths again.
     */
    private fun onVideoExtLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        adjustBlur()
    }

    private fun onVideoExtClick(want: Action?, v: View) {
        want?.trackInfo?.click(true)
        filmActionImpl.gotoVideoListDetail()
    }

    /**
     * Passes the status captured at bind time. The view is refreshed later through the updater set
     * up in init, not here.
     */
    private fun onFavoriteBtnClick(showMo: ShowMo, status: Int, v: View) {
        filmActionImpl.onFavoriteBtnClk(showMo.id, status, showMo.hasLottery)
        val want = getAction(ITEM_WANT)
        want?.trackInfo?.addArg(SearchTrackUtils.getButtonTypeKey(), buttonType)?.click()
    }

    /**
     * Order matters: filmActionImpl is rebound first so every handler set below acts on this show,
     * and compatParse runs before any field is read. The English name is used when the display
     * name is empty, and a non-empty preview list picks the video panel over the highlight panel.
     */
    public override fun bindData(item: IItem<ItemValue>) {
        filmActionImpl.bind(value, pageContext.activity, pageContext.fragment)
        val showMo = value
        showMo.compatParse()
        poster?.setImageUrl(showMo.poster, 9f)
        setPosterTagFlexView()
        var name = showMo.showName
        if (name.isNullOrEmpty()) {
            name = showMo.showNameEn
        }
        filmName?.setTitle(name)
        val mMVideoMoList = showMo.preview
        if ((mMVideoMoList?.size ?: 0) > 0) {
            showRightVideoExtView()
        } else {
            showRightHighDescView()
        }
        setScoreWantView()

        directTv?.setTextOrHide(value.uiDirectorStr)

        actorsTv?.setTextOrHide(value.uiLeadingRoleStr)

        setVipSectionView()
        setBuyAndWantStatusView()
    }

    /**
     * Keys passed to getAction to find the tracking and navigation action for each part of the
     * card.
     */
    companion object {
        const val ITEM_VIDEO = "video"
        const val ITEM_VIP = "vip"
        const val ITEM_WANT = "want"
        const val ITEM_BUTTON = "button"
    }

    /**
     * isPioneer is set first because the lookups below choose pioneer or normal view ids from it.
     */
    init {
        isPioneer = TextViewHelper2.isPioneer()
        poster = itemView.findViewById<View>(R.id.id_film_card_poster) as FilmImagePlayNew?
        posterTagFlex = itemView.findViewById<View>(R.id.id_film_card_poster_tag_flex) as FlexboxLayout?
        filmName = itemView.findViewById<View>(R.id.id_mixed_film_card_name) as TitleMarkView?
        // 电影大卡中的视频部分
        videoLayout = itemView.findViewById(R.id.id_film_card_video_pic_layout)
        videoPicBlur = itemView.findViewById(R.id.id_film_card_video_pic_blur)
        videoPic = itemView.findViewById(R.id.id_film_card_video_pic)
        // 电影大卡中的“高光”部分
        highLightLayout = itemView.findViewById(R.id.id_film_card_high_light_layout)
        highDescTv = itemView.findViewById<View>(R.id.id_film_card_high_light_desc) as TextView?
        actorsLayout = itemView.findViewById<View>(R.id.id_film_card_actor_layout) as ViewGroup?
        // vip发行
        vipLayout = itemView.findViewById<View>(R.id.id_film_card_vip_layout)
        vipIcon = itemView.findViewById(R.id.id_film_card_vip_icon)
        descTv = itemView.findViewById<View>(R.id.id_film_card_vip_desc) as TextView?
        btnLayout = itemView.findViewById<View>(R.id.id_film_project_vip_btn)
        btnTv = itemView.findViewById<View>(R.id.id_film_project_vip_btn_tv) as TextView?
        iconFontArrow = itemView.findViewById<View>(R.id.id_film_project_vip_btn_arrow) as IconFontTextView?
        // 评分、想看
        scoreWantLayout = itemView.findViewById<View>(R.id.id_mixed_film_score_want_layout)
        scoreNoneTv = itemView.findViewById<View>(R.id.id_mixed_film_none_score_tv) as TextView?
        scoreLayout = itemView.findViewById<View>(R.id.id_mixed_film_score_layout)
        // In pioneer mode the score and want count come from separate text views, which also get
        // different colors below.
        scoreTv = if (isPioneer) itemView.findViewById<View>(R.id.id_mixed_film_score_ph_tv) as TextView? else itemView
            .findViewById<View>(R.id.id_mixed_film_score_tv) as TextView?
        scoreDivider = itemView.findViewById<View>(R.id.id_mixed_film_score_count_divider)
        scoreCountTv = itemView.findViewById<View>(R.id.id_mixed_film_score_count_tv) as TextView?
        wantLayout = itemView.findViewById<View>(R.id.id_mixed_film_want_layout)
        wantCountTv = if (isPioneer) itemView.findViewById<View>(
            R.id.id_mixed_film_want_count_ph_tv
        ) as TextView? else itemView.findViewById<View>(R.id.id_mixed_film_want_count_tv) as TextView?
        wantPostTv = itemView.findViewById<View>(R.id.id_mixed_film_want_count_post_tv) as TextView?
        wantDivider = itemView.findViewById<View>(R.id.id_mixed_film_want_count_divider)
        showTimeTv = itemView.findViewById<View>(R.id.id_mixed_film_time_2_show_tv) as TextView?
        directTv = itemView.findViewById<View>(R.id.id_mixed_film_card_director_tv) as TextView?
        actorsTv = itemView.findViewById<View>(R.id.id_mixed_film_card_actor_tv) as TextView?
        buyBtn = itemView.findViewById<View>(R.id.id_mixed_film_card_buy_btn) as TextView?
        buttonType = SearchTrackUtils.getMovieInfoAction()
        // Updates for other shows are ignored by comparing ids, so a shared favorite change
        // refreshes only the card that shows that show.
        filmActionImpl = FilmCardActionImpl(object : OnFavoriteUpdater {
            override fun update(showMo: ShowMo) {
                if (TextUtils.equals(showMo.id, value.id)) {
                    setScoreWantView()
                    setBuyAndWantStatusView()
                }
            }
        })

        // The favorite container, button and gift marker each have pioneer and normal variants,
        // chosen the same way as the score views.
        favoriteFl = itemView.findViewById(if (isPioneer) R.id.id_mixed_film_card_favorite_pioneer_layout else R.id.id_mixed_film_card_favorite_normal_layout)
        favoriteBtn = itemView.findViewById(if (isPioneer) R.id.id_mixed_favorite_btn_pioneer else R.id.id_mixed_favorite_btn)
        favoriteWithGift = itemView.findViewById(if (isPioneer) R.id.id_mixed_favorite_with_gift_pioneer else R.id.id_mixed_favorite_with_gift)

        if (isPioneer) {
            scoreTv?.setTextColor(ResourceUtils.getColor(R.color.color_pioneer_primary_black))
            wantCountTv?.setTextColor(ResourceUtils.getColor(R.color.color_pioneer_primary_black))
            itemView.setBackgroundResource(R.drawable.shape_corner_12_solid_white)
        } else {
            scoreTv?.setTextColor(ResourceUtils.getColor(R.color.bricks_color_FF8F3F))
            wantCountTv?.setTextColor(ResourceUtils.getColor(R.color.bricks_color_FF8F3F))
            itemView.setBackgroundResource(R.drawable.shape_corner_9_solid_white)
        }
        iconFontArrow?.setStyleByPioneer(true)
    }
}
