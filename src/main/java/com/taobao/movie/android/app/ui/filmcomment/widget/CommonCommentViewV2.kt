/*
 * Renders one film comment as a vertical card: an author row from the friend tag view, a body
 * block with text, images and film info, and a bottom bar with help, favor, reply and an
 * extra-actions button. Callers set showId, commentId and the info listener first, then call
 * setCommentInfoContent, which fills the body, picks the third-party layout or the interactive
 * bottom bar, and binds one shared click listener to the card and its children. That listener
 * sends each click to OnCommentFunctionEventListener by view id, posts a BoolStringPair on
 * EventBus for favor taps, and opens an ExtraPopupWindow next to the extra button. onDraw can also
 * paint a drawable in the top-right corner.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.taobao.movie.android.app.common.widget.AssociatedFilmView
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow
import com.taobao.movie.android.app.ui.filmdetail.v2.utils.ItemType
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.OscarCommonCommentV2Binding
import com.taobao.movie.android.integration.oscar.model.ImageItem
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.model.comment.ShowComment
import com.taobao.movie.android.utils.OscarUtilV2
import de.greenrobot.event.EventBus
import unnamed.BoolStringPair
import unnamed.BooleanUtil
import unnamed.CardStyler
import unnamed.CountFormatter
import unnamed.DensityUtil4
import unnamed.getHelpBackground
import unnamed.getFilmTextColor
import unnamed.ResourceUtils
import unnamed.ViewUtils4

class CommonCommentViewV2 : LinearLayout {
    /**
     * Inflated with this view as parent in every constructor, so it is non-null for the whole
     * lifetime of the view.
     */
    var binding: OscarCommonCommentV2Binding
        private set
    /**
     * Read at two different times: setCommentInfoContent passes it to the comment block, and the
     * click listener puts it into the favor EventBus event. It must be set before
     * setCommentInfoContent for the block to get it.
     */
    var showId: String? = null
    /**
     * Only passed to the comment block inside setCommentInfoContent, so setting it later has no
     * effect until the next call.
     */
    var commentId: String? = null
    private var mCommentImgUrls: ArrayList<String>? = null
    /**
     * Defaults to true. When false, favor taps still notify the listener but post no EventBus
     * event.
     */
    private var showAnimation = true

    private var listener: OnCommentFunctionEventListener? = null
    private var eventInfoListener: OnCommentInfoEventListener? = null
    private var magicListener: View.OnClickListener? = null
    /**
     * Set only by setTransparentStyle and passed to the popup when the extra button is clicked.
     */
    private var isTransparentStyle = false
    private var extraButtonInfo: ExtraPopupWindow.ExtraButtonInfo? = null
    private var extraButtonListener: ExtraPopupWindow.ExtraButtonListener? = null
    private var extraButtonBuriedListener: ExtraPopupWindow.ExtraButtonBuriedListener? = null

    /**
     * Constructor for use from code. It sets layout params and padding (12dp left and right, 15dp
     * top and bottom) and applies the normal card style. isRoundCard then switches to the round
     * style with 12dp margins on the left, top and right.
     */
    constructor(context: Context, isRoundCard: Boolean = false) : super(context) {
        binding = OscarCommonCommentV2Binding.inflate(LayoutInflater.from(context), this)
        showAnimation = true
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        this.orientation = VERTICAL
        val padding12 = DensityUtil4.dp2px(12f)
        val padding15 = DensityUtil4.dp2px(15f)
        this.setPadding(
            padding12, padding15, padding12, padding15
        )
        CardStyler.applyStyle(this, ItemType.NORMAL_CARD)

        if (!isRoundCard) {
            CardStyler.applyStyle(this, ItemType.NORMAL_CARD)
        } else {
            // The cast works because layoutParams was just set to LinearLayout.LayoutParams a few
            // lines above.
            val param = this.layoutParams as LayoutParams
            param.setMargins(padding12, padding12, padding12, 0)
            this.layoutParams = param
            CardStyler.applyStyle(this, ItemType.ROUND_CARD)
        }
    }

    /**
     * Constructor used when the view is inflated from XML. It sets up the same vertical
     * orientation, padding and normal card style as the code constructor, but has no round-card
     * option.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OscarCommonCommentV2Binding.inflate(LayoutInflater.from(context), this)
        showAnimation = true
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        this.orientation = VERTICAL
        val padding12 = DensityUtil4.dp2px(12f)
        val padding15 = DensityUtil4.dp2px(15f)
        this.setPadding(padding12, padding15, padding12, padding15)
        CardStyler.applyStyle(this, ItemType.NORMAL_CARD)
    }

    /**
     * Constructor with a style attribute. The setup is the same as the XML constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = OscarCommonCommentV2Binding.inflate(LayoutInflater.from(context), this)
        showAnimation = true
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        this.orientation = VERTICAL
        val padding12 = DensityUtil4.dp2px(12f)
        val padding15 = DensityUtil4.dp2px(15f)
        this.setPadding(padding12, padding15, padding12, padding15)
        CardStyler.applyStyle(this, ItemType.NORMAL_CARD)
    }

    /**
     * 非空时显示按钮
     */
    private fun isShowBtn(text: String?, imageList: List<ImageItem?>?): Boolean {
        // True if the text is non-empty or the image list is non-empty. For example, ("", [one
        // image]) gives true and (null, emptyList) gives false.
        var isShow = false
        if (!(text.isNullOrEmpty())) {
            isShow = true
        } else if (!(imageList.isNullOrEmpty())) {
            isShow = true
        }
        return isShow
    }


    /**
     * 设置点赞按钮
     */
    fun setFavorBtnContent(show: Boolean, isFavor: Boolean, favorCount: Long) {
        // Hiding returns early and leaves the last count text and favor state as they were.
        if (!show) {
            binding.commonCommentFavorBtn.visibility = GONE
            binding.commonCommentFavorCount.visibility = GONE
            return
        } else {
            binding.commonCommentFavorBtn.visibility = VISIBLE
            binding.commonCommentFavorCount.visibility = VISIBLE
            // Zero or negative counts show the fixed label instead of a number. Positive counts
            // use the compact formatter.
            if (favorCount > 0) {
                binding.commonCommentFavorCount.text = CountFormatter.formatCompactAlt(favorCount)
            } else {
                binding.commonCommentFavorCount.text = "赞"
            }
            binding.commonCommentFavorBtn.triggerFavorState(isFavor)
        }
    }

    /**
     * 设置评论按钮
     */
    fun setCommentBtnContent(show: Boolean, commentCount: Long) {
        // Same pattern as the favor button, but positive counts use CountFormatter.formatCount
        // rather than the compact form.
        if (!show) {
            binding.commonCommentReplyBtn.visibility = GONE
            binding.commonCommentReplyCount.visibility = GONE
            return
        } else {
            binding.commonCommentReplyBtn.visibility = VISIBLE
            binding.commonCommentReplyCount.visibility = VISIBLE
            if (commentCount > 0) {
                binding.commonCommentReplyCount.text = CountFormatter.formatCount(commentCount)
            } else {
                binding.commonCommentReplyCount.text = "评论"
            }

        }
    }

    /**
     * 设置点赞控件的辅助信息：如用户是否构成帮助以及帮助数量
     */
    fun setCommentHelpStatus(isHelp: Boolean?, helpCount: Int, hasHelpAssist: Boolean = false) {
        // hasHelpAssist defaults to false, so a caller that leaves it out always hides the help
        // pill.
        if (!hasHelpAssist) {
            binding.commentHelpContainer.visibility = GONE
            return
        }

        binding.commentHelpContainer.visibility = VISIBLE
        // isHelp may be null. It is checked through BooleanUtil.isTrue rather than compared
        // directly.
        if (BooleanUtil.isTrue(isHelp)) {
            binding.commentHelpContainer.setBackgroundResource(getHelpBackground())
            binding.commentHelpText.setTextColor(getFilmTextColor())
            binding.commentHelpIv.setImageResource(R.drawable.film_detail_is_helped)
            // The count is shown only in the helped state. The not-helped branch shows the plain
            // label whatever helpCount is.
            if (helpCount > 0) {
                binding.commentHelpText.text =
                    "有帮助 " + CountFormatter.formatCompactAlt(helpCount.toLong())
            } else {
                binding.commentHelpText.text = "有帮助"
            }
        } else {
            binding.commentHelpContainer.setBackgroundResource(R.drawable.oscar_common_help_white_bg_v2)
            binding.commentHelpText.setTextColor(ResourceUtils.getColor(R.color.cg_2))
            binding.commentHelpIv.setImageResource(R.drawable.film_detail_is_not_helped)
            binding.commentHelpText.text = "有帮助"
        }
    }

     /**
     * 设置底下一栏
     */
    private fun setCommentBottomLayout(canShow: Boolean = true) {
        if (canShow) {
            binding.bottomLayoutComment.visibility = VISIBLE
        } else {
            binding.bottomLayoutComment.visibility = GONE
        }
    }

    /**
     * 设置第三方平台
     */
    private fun setCommentThreePlatform(isThirdPlatform : Boolean = false) {
        if (!isThirdPlatform) {
            binding.icCommentThirdPlatformLayout.visibility = GONE
        } else {
            binding.icCommentThirdPlatformLayout.visibility = VISIBLE
        }
    }

    /**
     * 设置关联影片信息
     */
    fun setCommentFilmInfo(show: ShowMo?) {
        // Does nothing for a null show, so the last film info stays visible. Call
        // hideCommentFilmInfo to clear it.
        show?.let {
            // Called before the director and lead-role string is built, so that string uses the
            // replaced separators.
            OscarUtilV2.replaceNameSeparators(show)
            var directorAndLeading = OscarUtilV2.getDirectorAndLeadingRole(show)
            binding.commonCommentBlock.setCommentFilmInfo(
                show.poster,
                show.showName,
                directorAndLeading
            )
        }
    }

    /**
     * 隐藏关联影片信息
     */
    fun hideCommentFilmInfo() {
        binding.commonCommentBlock.binding.commentFilmInfoContainer.visibility = GONE
    }

    /**
     * 点赞时是否发送动画事件
     */
    fun needToShowLottieAnimation(showAnimation: Boolean) {
        this.showAnimation = showAnimation
    }

    fun setCommentInfoContent(
        commentInfo: ShowComment?,
        isLightCommentOn: Boolean,
        extraText: String?,
        showBtn: Boolean,
        showCommentReplyBtn: Boolean,
        extraFlag: Boolean,
        showHelpBtn: Boolean = false,
    ) {
        // A null comment leaves every view and listener unchanged, including content from an
        // earlier binding.
        commentInfo ?: return

        val title = commentInfo.title
        // A non-null title is combined with the content through ShowComment.buildCommentContent.
        // The result is used both for display and for the isShowBtn checks below.
        val commentContent = if (title != null) {
            ShowComment.buildCommentContent(title, commentInfo.content)
        } else {
            commentInfo.content
        }

        // A missing user counts as not followed.
        val showFollow = commentInfo.userVO?.isFocused ?: false

        val isHelp = commentInfo.isHelp
        val helpCount = commentInfo.helpCount

        val isFavor = commentInfo.isFavor
        val favorCount = commentInfo.favorCount

        val commentCount = commentInfo.replyCount
        val imageList: List<ImageItem>? = commentInfo.imageList

        binding.commonCommentBlock.setCommonCommentBlockInfo(
            commentContent, extraText, isLightCommentOn
        )

        // These three are pushed at this point, so showId, commentId and the info listener must be
        // set before this method runs.
        binding.commonCommentBlock.setCommentId(commentId)
        binding.commonCommentBlock.setShowId(showId)
        binding.commonCommentBlock.setOnEventListener(eventInfoListener)

        // Kept in mCommentImgUrls. The field is replaced on every bind.
        mCommentImgUrls = binding.commonCommentBlock.fillCommentImgList(imageList)

        // This overwrites any visibility set earlier by setExtraButton. The button is hidden when
        // the comment has neither text nor images.
        if (!isShowBtn(commentContent, imageList)) {
            binding.bottomExtraButton.visibility = GONE
        } else {
            binding.bottomExtraButton.visibility = VISIBLE
        }
        // A third-party comment hides the whole bottom bar and skips the help, favor and reply
        // setup. Those views keep whatever state they had before.
        if(commentInfo.thirdPlatformY){
            setCommentThreePlatform(true)
            setCommentBottomLayout(false)
        }
        else{
            setCommentThreePlatform(false)
            setCommentBottomLayout(true)
            setCommentHelpStatus(isHelp,helpCount,showHelpBtn)
            // Each button needs both content (text or images) and its caller flag. For example,
            // content with showBtn=false hides favor, while showCommentReplyBtn=true can still
            // show reply.
            setFavorBtnContent(isShowBtn(commentContent, imageList) && showBtn, BooleanUtil.isTrue(isFavor), favorCount.toLong())
            setCommentBtnContent(isShowBtn(commentContent, imageList) && showCommentReplyBtn, commentCount.toLong())
        }

        setFriendTagViewClickListener()

        setIsFocusedOrNot(showFollow)

        // The same listener goes on the card itself, so a tap on the card background reaches the
        // else branch of the id switch.
        setOnClickListener(onClickListener)
        binding.commonCommentFavorBtn.setOnClickListener(onClickListener)
        binding.commonCommentReplyBtn.setOnClickListener(onClickListener)
        binding.commonCommentReplyCount.setOnClickListener(onClickListener)
        // For third-party comments the avatar and nickname clicks are cleared. For others they go
        // to onUserIconClickEvent. Both are set on every bind, so a recycled view does not keep
        // the wrong state.
        if(commentInfo.thirdPlatformY){
            binding.commonCommentFriendTagView.userIcon?.setOnClickListener(null)
            binding.commonCommentFriendTagView.userNickTextView?.setOnClickListener(null)
        }
        else{
            binding.commonCommentFriendTagView.userIcon?.setOnClickListener(onClickListener)
            binding.commonCommentFriendTagView.userNickTextView?.setOnClickListener(onClickListener)
        }
        binding.commonCommentFriendTagView.friendTagClickBlock?.setOnClickListener(onClickListener)

        binding.commentHelpContainer.setOnClickListener(onClickListener)
    }

    fun setShowFilmAssociateInfo(show: ShowMo?) {
        binding.commonCommentBlock.setShowFilmAssociateInfo(show)
    }

    fun setAssociatedFilmClickListener(listener: AssociatedFilmView.AssociatedFilmClickListener?) {
        binding.commonCommentBlock.setAssociatedFilmClickListener(listener)
    }

    fun setCommentItemBackgroundColor(color: Int) {
        // Replaces the background drawable, including the one set by CardStyler.
        super.setBackgroundColor(color)
    }

    fun setFriendTagViewClickListener() {
        // Gives the friend tag view the same shared listener. Its follow block is then routed by
        // id to onFocusedChangeEvent.
        binding.commonCommentFriendTagView.setFriendTagViewClickListener(onClickListener)
    }

    fun setIsFocusedOrNot(isFocused: Boolean?) {
        binding.commonCommentFriendTagView.setIsFocusedOrNot(BooleanUtil.isTrue(isFocused))
    }

    /**
     * 设置用户昵称信息
     */
    fun setUserNickInfo(
        nick: String?,
        level: Int,
        levelIcon: String?,
        levelIconJumpUrl: String?,
        levelDesc: String?,
        socialAppName: String?
    ) {
        // Delegates with default roleIcon -1f, no year-creator flag and creatorLevel -1.
        // socialAppName goes into the last, message-text slot.
        setUserNickInfo(
            nick,
            level,
            levelDesc,
            levelIcon,
            levelIconJumpUrl,
            -1f,
            false,
            -1,
            socialAppName
        )
    }

    fun setUserNickInfo(
        nick: String?,
        level: Int,
        tagIcon: String?,
        tagJumpUrl: String?,
        levelDesc: String?,
        roleIcon: Float,
        hasYearCreator: Boolean,
        creatorLevel: Int,
        messageCommentNumberText: String?,
    ) {
        // Fills joinDateOnAppMills with -1L and forwards everything else.
        setUserNickInfo(
            nick, level, tagIcon, tagJumpUrl, levelDesc,
            roleIcon, hasYearCreator, creatorLevel, -1L,
            messageCommentNumberText
        )
    }

    fun setUserNickInfo(
        nick: String?,
        level: Int,
        tagIcon: String?,
        tagJumpUrl: String?,
        levelDesc: String?,
        roleIcon: Float,
        hasYearCreator: Boolean,
        creatorLevel: Int,
        joinDateOnAppMills: Long,
        messageCommentNumberText: String?,
    ) {
        binding.commonCommentFriendTagView.setUserNickInfo(
            nick, level, tagIcon, tagJumpUrl, levelDesc,
            roleIcon, hasYearCreator, creatorLevel, joinDateOnAppMills,
            messageCommentNumberText
        )
    }

    /**
     * 设置用户评分信息
     */
    fun setUserScoreInfo(
        levelDesc: CharSequence?,
        youngType: String?,
        score: Float,
        scoreCount: Int
    ) {
        binding.commonCommentFriendTagView.setUserScoreInfo(
            levelDesc, youngType,
            score, scoreCount
        )
    }

    /**
     * 设置用户头像大小
     */
    fun setUserIconSize(size: Int) {
        binding.commonCommentFriendTagView.setIconSize(size)
    }

    fun setOnEventListener(listener: OnCommentFunctionEventListener?) {
        // Read at click time. While it is null, the shared click listener returns at once, so no
        // callback or popup happens.
        this.listener = listener
    }

    /**
     * @desc 跳转详情的目标事件
     */
    fun setOnEventInfoListener(listener: OnCommentInfoEventListener?) {
        this.eventInfoListener = listener
    }

    @DrawableRes
    private var resId: Int = -1
    fun setBGDrawable(@DrawableRes resId: Int) {
        // Only stores the id. It is drawn on the next onDraw pass; this method does not call
        // invalidate.
        this.resId = resId
    }

    fun setOnMagicListener(l: View.OnClickListener?) {
        binding.commonCommentBlock.setOnMagicListener(l)
    }

    fun setCommentMagicTag(tag: String?) {
        binding.commonCommentBlock.setCommentMagicTag(tag)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (resId == -1) {
            return
        }
        var drawable: Drawable?
        try {
            // Loaded again on every draw. If loading fails, the exception is printed and nothing
            // is drawn.
            drawable = ContextCompat.getDrawable(context, resId)
        } catch (e: Exception) {
            e.printStackTrace()
            drawable = null
        }
        drawable?.apply {
            canvas.save()
            // Moves the origin so the drawable's right edge meets the view's right edge. For
            // example, width 1080 and intrinsicWidth 120 gives x = 960, y = 0. save/restore keeps
            // the translation from affecting later drawing.
            canvas.translate(width - intrinsicWidth.toFloat(), 0.toFloat())
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            draw(canvas)
            canvas.restore()
        }
    }

    /**
     * 设置拓展底部按钮
     */
    fun setExtraButton(
        extraButtonInfo: ExtraPopupWindow.ExtraButtonInfo?,
        extraButtonListener: ExtraPopupWindow.ExtraButtonListener,
        extraButtonBuriedListener: ExtraPopupWindow.ExtraButtonBuriedListener?
    ) {
        // These are stored here and read only when the popup is built on click.
        this.extraButtonInfo = extraButtonInfo
        this.extraButtonListener = extraButtonListener
        this.extraButtonBuriedListener = extraButtonBuriedListener
        // Forces the button visible. A later setCommentInfoContent call can hide it again when the
        // comment has no text or images.
        binding.bottomExtraButton.visibility = View.VISIBLE
        binding.bottomExtraButton.setOnClickListener(onClickListener)
    }



    /**
     * 透明样式处理
     */
    fun setTransparentStyle(extraHeight: Int) {
        // The flag makes later extra-button popups open in their transparent style. The colors
        // below are applied once and are not reverted by any method here.
        this.isTransparentStyle = true
        setBackgroundColor(context.resources.getColor(R.color.transparent))
        binding.commonCommentFavorCount.setTextColor(
            context.resources.getColor(
                R.color.common_color_1008
            )
        )
        binding.commonCommentReplyCount.setTextColor(
            context.resources.getColor(
                R.color.common_color_1008
            )
        )
        binding.commonCommentReplyBtn.setTextColor(
            context.resources.getColor(
                R.color.common_color_1008
            )
        )
        binding.commonCommentBlock.binding.commentBlockTitle.setTextColor(context.resources.getColor(R.color.white))
        binding.commonCommentFriendTagView.setTransparentStyle()
        binding.commonCommentFriendTagView.setExtraHeight(extraHeight)
    }

    /**
     * Receives the clicks sent out by the shared click listener. Each callback gets this card view
     * rather than the tapped child.
     */
    interface OnCommentFunctionEventListener {
        fun onCommentTapEvent(v: View?)
        fun onAddFavorEvent(v: View?)
        fun onAddCommentEvent(v: View?)
        fun onAddHelpEvent(v: View?)
        fun onUserIconClickEvent(v: View?)
        fun onFocusedChangeEvent(v: View?)
        fun onBottomExtraButtonClickEvent(v: View?)
    }

    /**
     * @desc 跳转详情的目标事件
     */
    interface OnCommentInfoEventListener {
        fun onCommentTapEvent(v: View?)
        fun onCommentFilmItemClickEvent(v: View?)
    }


    // 按点击的控件 id 分发到对应的回调
    private val onClickListener = OnClickListener { v: View? ->
        if(listener == null){
            return@OnClickListener
        }

        // Runs on every handled click before the id switch, including taps that have nothing to do
        // with the extra button.
        ViewUtils4.expandToParent(binding.bottomExtraButton, DensityUtil4.dp2px(5f))
        when (v!!.id) {
            R.id.common_comment_favor_btn, R.id.common_comment_favor_count -> {
                binding.commonCommentFavorBtn.setCanPlayLottie(true)
                listener!!.onAddFavorEvent(this);
                // isFavor is read after onAddFavorEvent has been called. If the button reports not
                // favored, true is posted; otherwise false. Each event carries showId.
                if (!binding.commonCommentFavorBtn.isFavor) {
                    if (showAnimation) EventBus.getDefault()
                        .post(BoolStringPair(true, showId))
                } else {
                    if (showAnimation) EventBus.getDefault()
                        .post(BoolStringPair(false, showId))
                }
            }
            R.id.common_comment_reply_btn, R.id.common_comment_reply_count -> listener!!.onAddCommentEvent(
                this
            )
            R.id.user_icon, R.id.user_nick ->  listener!!.onUserIconClickEvent(this)
            R.id.bottom_extra_button -> {
                listener!!.onBottomExtraButtonClickEvent(this)

                // A new popup is created for each click, using the info and listeners stored by
                // setExtraButton.
                val extraPopupWindow: PopupWindow = ExtraPopupWindow(
                    context, isTransparentStyle,
                    extraButtonInfo,
                    extraButtonListener, extraButtonBuriedListener
                )
                val location = IntArray(2)
                binding.bottomExtraButton.getLocationOnScreen(location)
                // Half of 35dp minus half the button height, so a 35dp-tall region is centered on
                // the button. At density 3 with a 60px button: 105/2 - 30 = 22.5, and y = top -
                // 22.5, truncated to an int.
                val bottomMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 35f,
                        resources.displayMetrics
                    ) / 2 - binding.bottomExtraButton.height / 2
                // With Gravity.RIGHT, the x offset is measured from the right edge of the screen.
                // For example, screen width 1080 and button left 1000 give an offset of 80, which
                // puts the popup's right edge at the button's left edge.
                extraPopupWindow.showAtLocation(
                    binding.bottomExtraButton, Gravity.TOP or Gravity.RIGHT,
                    DensityUtil4.getScreenWidth() - location[0],
                    (location[1] - bottomMargin).toInt()
                );

            }
            R.id.comment_help_container -> {
                listener!!.onAddHelpEvent(this)
            }
            R.id.friend_tag_click_block -> {
                listener!!.onFocusedChangeEvent(this)
            }
            else -> listener!!.onCommentTapEvent(this)
        }
    }
}
