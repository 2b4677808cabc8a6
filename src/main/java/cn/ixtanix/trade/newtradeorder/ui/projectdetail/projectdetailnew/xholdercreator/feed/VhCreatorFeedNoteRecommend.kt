/*
 * Binds one recommended note as a feed card: a picture, a video cover or a gradient text block,
 * then the author with an avatar and one status line, then an optional linked project with price,
 * market tag and score. VhCreatorFeedNoteRecommend inflates the card layout and wraps it in
 * FeedNoteRecommendHolder. The holder looks up its child views once in init, sets the price text
 * colors once and builds one NoteItemClickListener. Each bindView stores the bean in temp,
 * restyles the card and calls bindProjectInfo last. The click handlers read temp, and both they
 * and the exposure events send the map from buildDogCatParams.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.feed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.commonbusiness.search.bean.MarketTagBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.uikit.tag.DMCommonTagView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.Label
import com.alibaba.pictures.bricks.bean.NoteBean
import com.alibaba.pictures.bricks.component.home.feed.NoteItemClickListener
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksStrokeLinearLayout
import cn.ixtanix.uikit.number.DMDigitTextView
import com.alibaba.pictures.bricks.view.GifCareImageView
import com.alibaba.pictures.bricks.view.HWRatioLayout
import com.alibaba.pictures.bricks.view.RoundImageView
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import java.util.LinkedHashMap
import unnamed.AppContext
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DensityUtil
import unnamed.DisplayUtil
import unnamed.GradientHelper
import unnamed.HolderCreator
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.NavigatorProxy
import unnamed.PopupDialogFactory
import unnamed.ToastUtil
import unnamed.UtTracker
import unnamed.AttrResolver
import unnamed.VideoReviewDrawable

/**
 * Creator for this card: createViewHolder inflates and wraps the layout, viewType returns the
 * fixed id 37 for every instance, and isFullSpan returns false for every card.
 */
class VhCreatorFeedNoteRecommend : HolderCreator<NoteBean>() {

    override fun createViewHolder(outView: IOutView,
        parent: ViewGroup,
        viewType: Int): BaseViewHolder<NoteBean> {
        // The parent is passed so the root gets layout params for it, while attachToRoot false
        // leaves attaching the view to the caller.
        val emptyView = LayoutInflater.from(parent.context).inflate(com.alibaba.pictures.tradecore.R.layout.project_item_v2_feed_recommend, parent, false)
        return FeedNoteRecommendHolder(emptyView, outView)
    }

    override fun viewType(): Int {
        return 37
    }

    override fun isFullSpan(): Boolean {
        return false
    }

    /**
     * Holds the card views for reuse; every bind must set each visibility it relies on, because a
     * reused holder keeps whatever the previous bean left on screen.
     */
    class FeedNoteRecommendHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<NoteBean>(itemView, outView) {

        /**
         * Each view field is found once in init and never looked up again, so binding costs no
         * findViewById for these.
         */
        private val mS1PicImg: GifCareImageView
        private val mS1TitleTv: TextView
        private val mS1HwLayout: HWRatioLayout
        private val mS1FeatureV: ImageView
        private val mS2TextUi: View
        private val mS2TextTv: TextView

        private val mHead: RoundImageView
        private val mUserNameTv: TextView
        private val mWatchCountTv: TextView
        private val mWatchCountIcon: TextView
        private val mCommenText: TextView

        private val mWatchCountUi: View
        private val mVideoIcon: View
        private val mVideoIconOld: View
        private val mPlayTimetv: TextView

        /**
         * These two are nullable and always used with safe calls, so a layout without them still
         * binds, just without the highlight background and stroke.
         */
        private val mBottomUi: View?
        private val mStrokeLinearLayout: BricksStrokeLinearLayout?

        private val llDna: LinearLayout
        /**
         * Nullable for the same reason; the label and similarity branches set its image only when
         * it was found.
         */
        private val imDna: ImageView?
        private val tvDnaSimilarity: DMDigitTextView
        private val tagsParent: ViewGroup

        /**
         * Pixel sizes are computed once per holder from the item's context and are only read in
         * bindView's highlight styling.
         */
        private var cornerRadius: Int = DensityUtil.dpToPx(itemView.context, 6f)
        private var highLightPadding: Int = DensityUtil.dpToPx(itemView.context, 3f)
        private var highLightStrokeWidth: Int = DensityUtil.dpToPx(itemView.context, 3f)

        /**
         * The bean from the latest bindView; the item and project click handlers read it, so a
         * click acts on the bean now shown, not one from an earlier bind.
         */
        var temp: NoteBean? = null
        /**
         * Built once in init and shared by every bind; its callbacks get the bean and position as
         * arguments instead of keeping their own.
         */
        private var mListener: NoteItemClickListener<NoteBean>? = null
        var pos = 0

        init {

            mS1PicImg = itemView.findViewById<View>(R.id.note_s1_img) as GifCareImageView
            mS1TitleTv = itemView.findViewById<View>(R.id.note_s1_title) as TextView
            mS1HwLayout = itemView.findViewById<View>(R.id.note_s1_hw_layout) as HWRatioLayout
            mS1FeatureV = itemView.findViewById<View>(R.id.note_si_feature) as ImageView
            mS2TextUi = itemView.findViewById(R.id.note_s2_ui)
            mS2TextTv = itemView.findViewById<View>(R.id.note_s2_text) as TextView

            mHead = itemView.findViewById<View>(R.id.user_head) as RoundImageView
            mUserNameTv = itemView.findViewById<View>(R.id.user_name) as TextView

            mWatchCountTv = itemView.findViewById<View>(R.id.watch_count) as TextView
            mWatchCountIcon = itemView.findViewById<View>(R.id.watch_count_icon) as TextView
            mCommenText = itemView.findViewById<View>(R.id.new_common_text) as TextView

            mWatchCountUi = itemView.findViewById(R.id.watch_count_ui)
            mVideoIcon = itemView.findViewById(R.id.video_icon)
            mVideoIconOld = itemView.findViewById(R.id.video_icon_old)
            mPlayTimetv = itemView.findViewById<View>(R.id.icon_play_mini_tv) as TextView

            // The nullable cast turns a missing view into null instead of a cast failure, which is
            // what the safe calls in bindView expect.
            mBottomUi = itemView.findViewById(R.id.bottom_layout) as View?
            mStrokeLinearLayout =
                itemView.findViewById<View>(R.id.note_stroke_layout) as BricksStrokeLinearLayout?

            llDna = itemView.findViewById<View>(R.id.ll_dna) as LinearLayout
            imDna = itemView.findViewById<View>(R.id.iv_dna_pic) as ImageView?
            tvDnaSimilarity = itemView.findViewById<View>(R.id.tv_dna_similarity) as DMDigitTextView
            tagsParent = itemView.findViewById(R.id.market_tag_container)

            // Callbacks run only when the bindings below invoke them: onItemClick from the whole
            // card and onEditClick from the project row.
            mListener = object : NoteItemClickListener<NoteBean> {
                override fun onItemClick(ui: NoteBean?, pos: Int) {
                    // The click event is sent before any navigation, and it is sent even when ui
                    // is null; buildDogCatParams then fills its values with null.
                    UtTracker.newEvent().setPending(true).setClickEvent("feed_recommend", "item_$pos").withParams(buildDogCatParams(ui)).send()
                    ui?.let { temp ->
                        if (temp.isHasVideoUnderReviewStatus) {
                            ToastUtil.show(AppContext.getAppContext(), "该视频还在处理中哦~")
                        } else if (temp.hasValidVideo()) {
                            // The media detail route gets the note id plus a fixed sceneCode of
                            // "3"; the content detail route below gets only the id.
                            val params = Bundle().apply {
                                putString("contentId", temp.id)
                                putString("sceneCode", "3")
                            }
                            NavigatorProxy.handleUrl(itemView.context, "damai://V1/DiscoverMediaDetail", params)
                        } else {
                            // The note's own schema wins when present; the built-in content detail
                            // route is used only when schema is null or empty.
                            if (temp.schema.isNullOrEmpty()) {
                                val params = Bundle().apply {
                                    putString("contentId", temp.id)
                                }
                                NavigatorProxy.handleUrl(itemView.context, "damai://V1/DiscoverContentDetail", params)
                            } else {
                                NavigatorProxy.handleUrl(itemView.context, temp.schema)
                            }
                        }
                    }
                }

                override fun onEditClick(ui: NoteBean?, pos: Int) {
                    UtTracker.newEvent().setPending(true).setClickEvent("feed_recommend", "item_product_$pos").withParams(buildDogCatParams(ui)).send()
                    ui?.let { temp ->
                        if (temp.project?.schema.isNullOrEmpty()) {
                            val params = Bundle().apply {
                                putString("id", temp.project?.id)
                            }
                            NavigatorProxy.handleUrl(itemView.context, "damai://V1/ProjectPage", params)
                        } else {
                            NavigatorProxy.handleUrl(itemView.context, temp.project?.schema)
                        }
                    }
                }

                override fun onDnaClick(dna: NoteBean?, pos: Int) {
                    dna?.let {
                        // An empty or null goDnaUrl shows a popup dialog instead of navigating.
                        if (it.goDnaUrl.isNullOrEmpty()) {
                            PopupDialogFactory.createPopupDialog(itemView.context).show()
                        } else {
                            NavigatorProxy.handleUrl(itemView.context, it.goDnaUrl)
                        }
                    }
                }
            }
            // Runs once per holder; any exception is logged through the device info logger so that
            // construction still completes.
            try {
                adjustPioneerMode()
            } catch (ex: Exception) {
                AppEntry.getDeviceInfo().d(ex.toString())
            }
        }

        /**
         * Sets the four price text colors from isPioneerOpen at creation time, so a later change
         * of that mode reaches only holders created afterwards. Each view is looked up with a safe
         * call, so a layout missing any of them is skipped.
         */
        private fun adjustPioneerMode() {
            val price_pending_view = itemView.findViewById<TextView>(com.alibaba.pictures.tradecore.R.id.dfp_price_pending)
            val price_prefix_view = itemView.findViewById<TextView>(com.alibaba.pictures.tradecore.R.id.dfp_price_prefix)
            val price_postfix_view = itemView.findViewById<TextView>(com.alibaba.pictures.tradecore.R.id.dfp_price_postfix)
            val price_view = itemView.findViewById<TextView>(com.alibaba.pictures.tradecore.R.id.dfp_price)

            // In pioneer mode all four texts share one color; otherwise pending, prefix and price
            // share one resource color and the postfix gets a second.
            if (isPioneerOpen()) {
                val color_pioneer_black = ColorResolver.resolve(com.alibaba.pictures.tradecore.R.color.color_pioneer_primary_black)
                price_pending_view?.setTextColor(color_pioneer_black)
                price_prefix_view?.setTextColor(color_pioneer_black)
                price_postfix_view?.setTextColor(color_pioneer_black)
                price_view?.setTextColor(color_pioneer_black)
            } else {
                price_pending_view?.setTextColor(ColorResolver.resolve(com.alibaba.pictures.tradecore.R.color.color_FF2869))
                price_prefix_view?.setTextColor(ColorResolver.resolve(com.alibaba.pictures.tradecore.R.color.color_FF2869))
                price_view?.setTextColor(ColorResolver.resolve(com.alibaba.pictures.tradecore.R.color.color_FF2869))
                price_postfix_view?.setTextColor(ColorResolver.resolve(com.alibaba.pictures.tradecore.R.color.color_666666))
            }
        }

        /**
         * Fills the project row and the attractive label row from ui.project; called last from
         * bindView with the same position.
         */
        private fun bindProjectInfo(ui: NoteBean?, pos: Int) {
            // Without a project both rows are hidden and nothing else runs, which also clears rows
            // left visible by an earlier bean.
            if (ui?.project == null) {
                itemView.findViewById<View>(R.id.ll_card_note_proj).visibility = View.GONE
                itemView.findViewById<View>(R.id.note_card_bottom_ll).visibility = View.GONE
                return
            }
            val projectItem = ui.project ?: return
            val projectLayout = itemView.findViewById<View>(R.id.ll_card_note_proj)
            // The row, its exposure event and its click listener depend only on a non-empty
            // project name; with no name the row is hidden but the attractive label row below is
            // still handled.
            if (!TextUtils.isEmpty(ui.project?.name)) {
                UtTracker.bindTo(projectLayout).setExposureEvent("feed_recommend", "item_product_$pos").withArgs(buildDogCatParams(ui)).send()
                projectLayout.visibility = View.VISIBLE
                // The listener reads temp rather than ui, so it forwards whatever bean the holder
                // shows at click time together with this bind's position.
                itemView.findViewById<View>(R.id.ll_card_note_proj).setOnClickListener {
                    temp?.let { mListener?.onEditClick(it, pos) }
                }
                // The cover is requested at the pixel size of 27 by 36 dp with the same
                // placeholder and error drawable.
                val lpWidth = DisplayUtil.dpToPx(itemView.getContext(), 27f)
                val lpHeight = DisplayUtil.dpToPx(itemView.getContext(), 36f)
                ImageLoader.with(itemView.getContext()).load(projectItem.verticalPic, lpWidth, lpHeight)
                    .placeholder(R.drawable.bricks_uikit_default_image_bg_gradient)
                    .error(R.drawable.bricks_uikit_default_image_bg_gradient)
                    .into(itemView.findViewById<View>(R.id.ll_card_note_proj_img) as ImageView)
                (itemView.findViewById<View>(R.id.ll_card_note_proj_name) as TextView).text = projectItem.name
                // The tag container is emptied and hidden on every bind so tags from a previous
                // bean never pile up; it is shown again only when a tag is added.
                tagsParent.removeAllViews()
                tagsParent.visibility = View.GONE
                // A numeric price is shown only when priceLow is set and priceCustom is empty.
                // Example: priceLow "180" with priceCustom null shows prefix, "180" and postfix;
                // priceLow "180" with priceCustom "TBD" shows only the pending text "TBD".
                if (!TextUtils.isEmpty(projectItem.priceLow) && TextUtils.isEmpty(projectItem.priceCustom)) {
                    itemView.findViewById<View>(R.id.dfp_price_prefix).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.dfp_price_postfix).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.dfp_price).visibility = View.VISIBLE
                    (itemView.findViewById<View>(R.id.dfp_price) as TextView).text = projectItem.priceLow
                    itemView.findViewById<View>(R.id.dfp_price_pending).visibility = View.GONE
                    // Only the single tag from gotTopTag(true) is shown, and only when its
                    // shortTag is non-empty.
                    val topMarketTag = projectItem.gotTopTag(true)
                    if (topMarketTag != null && !TextUtils.isEmpty(topMarketTag.shortTag)) {
                        tagsParent.visibility = View.VISIBLE
                        val view: DMCommonTagView = topMarketTag.addMarketTagView(tagsParent, true)
                        // The added tag is shrunk for this card: no padding, 8 dip text and a 12
                        // dp height, applied only when the tag view exists.
                        view.setHasPandding(false)
                        if (view.getTagView() != null) {
                            view.getTagView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                            view.getTagView().getLayoutParams().height =
                                DensityUtil.dpToPxInt(tagsParent.getContext(), 12)
                        }
                    } else {
                        tagsParent.visibility = View.GONE
                    }
                } else {
                    val price_pending_view = itemView.findViewById<TextView>(R.id.dfp_price_pending)
                    itemView.findViewById<View>(R.id.dfp_price_prefix).visibility = View.GONE
                    itemView.findViewById<View>(R.id.dfp_price_postfix).visibility = View.GONE
                    itemView.findViewById<View>(R.id.dfp_price).visibility = View.GONE
                    price_pending_view.visibility = View.VISIBLE
                    // A null priceCustom clears the pending text so a reused holder does not keep
                    // the previous bean's text.
                    if (projectItem.priceCustom != null) {
                        price_pending_view.text = projectItem.priceCustom
                    } else {
                        price_pending_view.text = ""
                    }
                }

                // Score visibility is set in both branches, so an empty itemScore hides a score
                // left by an earlier bind.
                if (!TextUtils.isEmpty(projectItem.itemScore)) {
                    itemView.findViewById<View>(R.id.ll_card_note_proj_score).visibility =
                        View.VISIBLE
                    (itemView.findViewById<View>(R.id.ll_card_note_proj_score) as TextView).text =
                        projectItem.itemScore
                } else {
                    itemView.findViewById<View>(R.id.ll_card_note_proj_score).visibility = View.GONE
                }
            } else {
                projectLayout.visibility = View.GONE
            }
            // The bottom row needs a non-empty attractiveLabel title; without an icon URL it falls
            // back to a bundled tip drawable.
            if (ui?.project != null && ui?.project?.attractiveLabel != null && !TextUtils.isEmpty(
                    ui?.project?.attractiveLabel?.title)) {
                itemView.findViewById<View>(R.id.note_card_bottom_ll).visibility = View.VISIBLE
                if (TextUtils.isEmpty(ui?.project?.attractiveLabel?.icon)) {
                    (itemView.findViewById<View>(R.id.note_card_bottom_icon) as ImageView).setImageResource(
                        R.drawable.bricks_home_card_note_tipicon)
                } else {
                    ImageLoaderProviderProxy.loadinto(ui?.project?.attractiveLabel?.icon,
                        itemView.findViewById<View>(R.id.note_card_bottom_icon) as ImageView)
                }
                (itemView.findViewById<View>(R.id.note_card_bottom_desc) as TextView).text =
                    ui?.project?.attractiveLabel?.title
            } else {
                itemView.findViewById<View>(R.id.note_card_bottom_ll).visibility = View.GONE
            }
        }

        /**
         * Builds the tracking map sent with clicks and exposures; LinkedHashMap keeps the keys in
         * the order they are put. Null note or project fields become null values.
         */
        fun buildDogCatParams(ui: NoteBean?): MutableMap<String, String?> {
            var marketTags: List<MarketTagBean>? = ui?.project?.marketPromotionTags
            // An empty list is treated as null, so marketTags[0] is read only when there is at
            // least one tag; with none, discount_type is the empty string.
            if (marketTags.isNullOrEmpty()) {
                marketTags = null
            }
            val discountType = if (marketTags != null) marketTags[0]?.shortTag else ""
            return LinkedHashMap<String, String?>().apply {
                put("card_id", ui?.id)
                put("card_type", ui?.type)
                put("project_id", ui?.project?.id)
                // Calling toString on the nullable result gives the text "null" when there is no
                // publisher or publisherId.
                put("publiser_id", (ui?.publishUser?.publisherId).toString())
                put("discount_type", discountType)
                // item_id comes from outView, so every card bound under the same outView reports
                // the same value.
                put("item_id", outView.keyParam.projectIdStr())
            }
        }

        /*
       * Bind the data to itemView
       * */
        override fun bindView(bean: NoteBean, pos: Int) {
            // Stored before anything else so the click listeners set up below and in
            // bindProjectInfo see this bean.
            temp = bean
            val highLight = bean.highLight
            // Reassigned on every bind so the captured pos matches the current position.
            this.itemView.setOnClickListener {
                mListener?.onItemClick(temp, pos)
            }
            val nicknameColor: Int
            val userNameColor: Int
            val smallTextColor: Int
            val smallIconColor: Int
            // Highlighted cards switch text to white tones, pad the stroke layout by 3 dp and draw
            // a 3 dp two-color gradient stroke; plain cards use dark text and a 1-wide
            // single-color stroke.
            if (highLight) {
                smallIconColor = Color.parseColor("#66FFFFFF")
                smallTextColor = Color.parseColor("#99FFFFFF")
                nicknameColor = Color.WHITE
                userNameColor = Color.WHITE
                mBottomUi?.setBackgroundResource(R.drawable.bricks_bg_note_high_light)
                mStrokeLinearLayout?.setPadding(highLightPadding, highLightPadding, highLightPadding, highLightPadding)
                mStrokeLinearLayout?.setCornerAndStroke(cornerRadius,
                    highLightStrokeWidth,
                    intArrayOf(Color.parseColor("#FF4E6E"), Color.parseColor("#FF833C")))
            } else {
                nicknameColor = Color.BLACK
                userNameColor = Color.parseColor("#666666")
                smallIconColor = Color.parseColor("#663C3F44")
                smallTextColor = Color.parseColor("#9C9CA5")
                mBottomUi?.setBackgroundResource(R.drawable.bricks_bg_note_none_hight_light)
                // Zero padding is set explicitly to undo the highlight padding that a reused
                // holder may still carry.
                mStrokeLinearLayout?.setPadding(0, 0, 0, 0)
                mStrokeLinearLayout?.setCornerAndStroke(cornerRadius, 1,
                    Color.parseColor("#0D000000"))
            }
            mS1TitleTv.setTextColor(nicknameColor)
            mUserNameTv.setTextColor(userNameColor)
            mWatchCountTv.setTextColor(smallTextColor)
            mWatchCountIcon.setTextColor(smallIconColor)
            // isShowVideoIcon drives both the icon choice here and, further down, whether the
            // video cover replaces the picture.
            val hasValidVideo = bean.isShowVideoIcon
            if (hasValidVideo) {

                // The newer icon with a duration is used only when formatVideoTime gives non-empty
                // text; otherwise the older icon without a duration is shown.
                if (bean.videoInfo != null && !TextUtils.isEmpty(bean.videoInfo?.formatVideoTime())) {
                    mVideoIcon.visibility = View.VISIBLE
                    mVideoIconOld.visibility = View.GONE
                    mPlayTimetv.text = bean.videoInfo?.formatVideoTime()
                } else {
                    mVideoIconOld.visibility = View.VISIBLE
                    mVideoIcon.visibility = View.GONE
                }
            } else {
                mVideoIconOld.visibility = View.GONE
                mVideoIcon.visibility = View.GONE
            }

            val isHasReviewStatus =  bean.isHasVideoUnderReviewStatus
            // Text-only cards are notes that are not picture notes, have no video icon and are not
            // under review; they show the content on a gradient instead of an image.
            if (!bean.isPicNote && !hasValidVideo && !isHasReviewStatus) {
                // 文本内容，不显示图片
                mS2TextUi.visibility = View.VISIBLE
                mS1HwLayout.visibility = View.GONE
                mS1TitleTv.visibility = View.GONE

                // 保存随机色
                var gradientHelper: GradientHelper
                // A negative colorIndex means no color was picked yet; the random index is written
                // back to the bean so later binds of the same bean reuse the same gradient.
                if (bean.colorIndex < 0) {
                    gradientHelper = GradientHelper()
                    bean.colorIndex = gradientHelper.randomColorIndex()
                } else {
                    gradientHelper = GradientHelper(bean.colorIndex)
                }
                // 赋值随机色渐变
                val shap = gradientHelper.theme(GradientDrawable.Orientation.TL_BR)
                mS2TextUi.background = shap
                mS2TextTv.text = bean.content
            } else {
                // 普通图文
                mS2TextUi.visibility = View.GONE
                mS1HwLayout.visibility = View.VISIBLE
                mS1TitleTv.visibility = View.VISIBLE
                mS1TitleTv.text = bean.content
                // A ratio of zero or below falls back to 1.0, giving a square image area.
                var w = bean.hwRatio
                if (w > 0) {
                    mS1HwLayout.setHwRatio(w)
                } else {
                    mS1HwLayout.setHwRatio(1.0f)
                }
                // When a video icon is shown, the video cover URL replaces the note picture.
                var picUrl = bean.pic
                if (hasValidVideo) {
                    picUrl = bean.videoCoverUrl
                }

                // Notes under review get a VideoReviewDrawable and no image request.
                if (isHasReviewStatus) {
                    mS1PicImg.setImageDrawable(VideoReviewDrawable())
                } else {
                    // setup img
                    try {
                        if (!TextUtils.isEmpty(picUrl)) {
                            // Half the screen width minus the pixel value of 15 dp. Example: 1080
                            // px wide with 15 dp at 45 px gives 540 - 45 = 495, times 1.33 is
                            // 658.35, so 658.
                            val parentWidth =
                                (DisplayMetrics.getwidthPixels(DisplayUtil.getDisplayMetrics(itemView.context)) / 2.toFloat()) - DisplayUtil.dpToPx(
                                    itemView.context, 15f
                                )
                            val picWidth = (parentWidth * 1.33f).toInt()
                            // The request size is capped at 800 and used for both sides. Example:
                            // 1440 px wide with 15 dp at 60 px gives 660, times 1.33 is 877,
                            // capped to 800 by 800.
                            val lpWidth = if (picWidth > 800) 800 else picWidth
                            val lpHeight = lpWidth
                            picUrl = ImageSizeUtil.resizeUrl(picUrl, lpWidth, lpHeight)
                            if (AppContext.isDebug()) {
                                Logger.log("ImWidth = $lpWidth Note Url = $picUrl")
                            }
                            ImageLoader.with(itemView.context)
                                .load(picUrl, lpWidth, lpHeight)
                                .placeholder(R.drawable.bricks_uikit_default_image_bg_gradient)
                                .error(R.drawable.bricks_uikit_default_image_bg_gradient)
                                .into(mS1PicImg)
                        } else {
                            mS1PicImg.setImageResource(R.drawable.bricks_uikit_default_image_bg_gradient)
                        }
                    } catch (e: Exception) {
                        // A failure while sizing or loading is only printed, and the image view
                        // keeps its previous content.
                        e.printStackTrace()
                    }
                }
            }
            // Strategy takes precedence over feature; a note with neither hides the badge.
            if (bean.containsStrategy()) {
                mS1FeatureV.visibility = View.VISIBLE
                mS1FeatureV.setImageResource(AttrResolver.resolve(com.alibaba.pictures.tradecore.R.attr.bgFeedCartTagStragety, itemView.getContext()))
            } else if (bean.isFeature) {
                mS1FeatureV.visibility = View.VISIBLE
                mS1FeatureV.setImageResource(AttrResolver.resolve(com.alibaba.pictures.tradecore.R.attr.bgFeedCartTagFeature, itemView.getContext()))
            } else {
                mS1FeatureV.visibility = View.GONE
            }
            // The bean itself is changed: non-empty nickname and headImg from publishUser
            // overwrite the bean's own values before they are shown.
            if (bean.publishUser != null && !TextUtils.isEmpty(bean.publishUser?.nickname)) {
                bean.nickname = bean.publishUser?.nickname
            }
            if (bean.publishUser != null && !TextUtils.isEmpty(bean.publishUser?.headImg)) {
                bean.headImg = bean.publishUser?.headImg
            }
            // 设置用户名
            mUserNameTv.setText(bean.nickname)

            // Set to true for any non-null label, even one whose type matches none of the three
            // constants; the watch count fallback below is then skipped.
            var isSetUpshowLabel: Boolean = false
            var label: Label? = null
            if (bean.publishUser?.label != null) {
                label = bean.publishUser?.label
                isSetUpshowLabel = true
                // RELATION shows the title as plain grey text and hides both the watch count and
                // the similarity row.
                if (LABEL_TYPE_RELATION == label?.labelType) {
                    mWatchCountUi.visibility = View.GONE
                    llDna.visibility = View.GONE
                    mCommenText.visibility = View.VISIBLE
                    mCommenText.text = bean.publishUser?.label?.labelTitle
                    mCommenText.setTextColor(Color.parseColor("#9C9CA5"))
                } else if (LABEL_TYPE_ACHIEVEMENT == bean.publishUser?.label?.labelType) {
                    llDna.visibility = View.VISIBLE
                    mWatchCountUi.visibility = View.GONE
                    mCommenText.visibility = View.GONE
                    val tagTitle = bean.publishUser?.label?.labelTitle
                    tvDnaSimilarity.text = tagTitle
                    tvDnaSimilarity.setTextColor(Color.parseColor("#FF903C"))
                    imDna?.setImageResource(R.drawable.bricks_card_note_tag_pub)
                } else if (LABEL_TYPE_DNA == bean.publishUser?.label?.labelType) {
                    llDna.visibility = View.VISIBLE
                    mWatchCountUi.visibility = View.GONE
                    mCommenText.visibility = View.GONE
                    val tagTitle = bean.publishUser?.label?.labelTitle
                    tvDnaSimilarity.text = "$tagTitle%"
                    tvDnaSimilarity.setTextColor(Color.parseColor("#af8cfc"))
                    imDna?.setImageResource(R.drawable.bricks_icon_discover_content_detail_dna_mini)
                }
            }

            // 设置看过人数
            if (!isSetUpshowLabel) {
                mCommenText.visibility = View.GONE
                // Without a label the watch count wins; similarity is shown only when ipvuv is
                // empty, and when both are empty the whole status line is hidden.
                if (TextUtils.isEmpty(bean.ipvuv)) {
                    mWatchCountUi.visibility = View.GONE
                    if (TextUtils.isEmpty(bean.similarity)) {
                        llDna.visibility = View.GONE
                    } else {
                        llDna.visibility = View.VISIBLE
                        // Similarity gets the same percent suffix as the DNA label, so "92" shows
                        // as "92%".
                        val watchText = "${bean.similarity}%"
                        tvDnaSimilarity.text = watchText
                        tvDnaSimilarity.setTextColor(Color.parseColor("#af8cfc"))
                        imDna?.setImageResource(R.drawable.bricks_icon_discover_content_detail_dna_mini)
                    }
                } else {
                    mWatchCountUi.visibility = View.VISIBLE
                    mWatchCountTv.text = bean.ipvuv
                    llDna.visibility = View.GONE
                }
            }
            // 设置用户头像
            mHead.setBorder(1, Color.parseColor("#1A000000"))
            // The same default avatar is used as placeholder and as error image, so an empty
            // headImg still shows a head.
            ImageLoaderProviderProxy.loadinto(bean.headImg,
                mHead,
                R.drawable.bricks_uikit_account_place_holder_default,
                R.drawable.bricks_uikit_account_place_holder_default)
            if (bean.publishUser != null && bean.publishUser?.performFilmVipDO != null && !TextUtils.isEmpty(
                    bean.publishUser?.performFilmVipDO?.memberFlag)) {
                val memberFlag = bean.publishUser?.performFilmVipDO?.memberFlag
                val headTag = this.itemView.findViewById<ImageView>(R.id.user_head_tag)
                // Only the two exact flag values pick a badge, each its own drawable; any other
                // flag hides the badge.
                if ("1" == memberFlag) {
                    headTag.visibility = View.VISIBLE
                    headTag.setImageResource(R.drawable.bricks_dm_yy_member_icon)
                } else if ("10" == memberFlag) {
                    headTag.visibility = View.VISIBLE
                    headTag.setImageResource(R.drawable.bricks_dm_yy_black_member_icon)
                } else {
                    headTag.visibility = View.GONE
                }
            } else {
                // Hidden when there is no member flag so a badge from a previous bean does not
                // stay visible.
                this.itemView.findViewById<ImageView>(R.id.user_head_tag).visibility = View.GONE
            }
            // The bean is put on the view tag after all bean-dependent views are set, followed by
            // the card exposure event.
            itemView.tag = bean
            UtTracker.bindTo(itemView).setExposureEvent("feed_recommend", "item_$pos").withArgs(buildDogCatParams(bean)).send()
            // Runs last so the project row's own exposure event follows the card's, and the
            // project click listener sees temp already set.
            bindProjectInfo(bean, pos)
        }

        /**
         * Compared against label.labelType in bindView; the comparison is exact and case
         * sensitive.
         */
        companion object {
            const val LABEL_TYPE_ACHIEVEMENT = "ACHIEVEMENT"
            const val LABEL_TYPE_RELATION = "RELATION"
            const val LABEL_TYPE_DNA = "DNA"
        }
    }
}
