/*
 * A full-width tip popup that shows a text block with an arrow below an anchor view, placing both
 * horizontally so the arrow points at the anchor's centre. Callers first set text and style with
 * setTips and the config methods, which mostly just store values. showAsDropDownAuto copies the
 * stored values onto the views, then posts to the anchor so postShowAsDropDown measures, computes
 * margins and shows. Subclasses can supply their own layout, extra setup and outside-touch
 * behaviour, and a tap on the popup dismisses it.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

/**
 * init calls the open functions fetchContentViewLayoutId, canTouchOutDismiss and handleViewCustom,
 * so overrides run before a subclass's own properties are initialised and must not rely on them.
 */
open class MoTipPopWindow(val context: Context?) : PopupWindow(context) {
    var arrow: ImageView? = null

    var contentTv: TextView? = null
    var rootView: View? = null
    /**
     * Starts empty; setTips ignores null or empty input, so an earlier tip stays in place.
     */
    private var tip: String? = null
    private var contentBlockDrawable: Drawable? = null
    /**
     * In dp; converted to px and written to the text view's layout width in showAsDropDownAuto.
     */
    private var contentBlockWidth: Float? = null
    private var arrowImageRes: Int? = null
    private var tipTextSize: Float? = null
    private var tipTextColor: Int? = null

    init {
        tip = ""
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Inflated without a parent, so the popup's size comes from the width and height set
        // above, not from the layout root.
        rootView = LayoutInflater.from(context).inflate(fetchContentViewLayoutId(), null)
        contentView = rootView
        isOutsideTouchable = canTouchOutDismiss()
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView(rootView)
    }

    private fun initView(view: View?) {
        if (view == null) {
            return
        }
        this.arrow = view.findViewById(R.id.mo_tip_pop_img_arrow)
        this.contentTv = view.findViewById(R.id.mo_tip_pop_content)
        if (contentTv != null) {
            // A non-clickable text view does not consume taps, so they reach the root's dismiss
            // listener.
            contentTv!!.isClickable = false
        }
        view.setOnClickListener { dismiss() }
        handleViewCustom(view)
    }

    /** The layout of the popup; a variant gives its own. */
    open fun fetchContentViewLayoutId(): Int = R.layout.popwindow_mo_tip

    /** A variant's own set-up of the inflated popup; nothing here. */
    open fun handleViewCustom(popupView: View?) {
    }

    /** Whether a touch outside dismisses the popup. */
    open fun canTouchOutDismiss(): Boolean = true

    private fun postShowAsDropDown(anchor: View?, offsetXDp: Float, offsetYDp: Float) {
        val arwValue = arrow
        val rootVValue = rootView
        val textValue = contentTv
        // If any view or the anchor is missing, the popup is silently not shown.
        if (rootVValue == null || anchor == null || textValue == null || arwValue == null) return

        // The x offset only moves the arrow, while the y offset becomes the drop-down's vertical
        // offset.
        val arwLeftPadding = DisplayUtil.dpToPxFloat(offsetXDp).toInt()
        val arwTopPadding = DisplayUtil.dpToPxFloat(offsetYDp).toInt()
        val leftPadding = rootVValue.paddingLeft
        val rightPadding = rootVValue.paddingRight

        val paramLoc = IntArray(2)
        anchor.getLocationInWindow(paramLoc)
        val targetX = paramLoc[0]
        val targetY = paramLoc[0]

        // The anchor's laid-out size is used; measure specs of 0 below are UNSPECIFIED, so the
        // arrow's sizes are natural sizes.
        val anchorMeasureWidth = anchor.width
        val anchorMeasureHeight = anchor.height

        arwValue.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val arwMeasureWidth = arwValue.measuredWidth
        val arwMeasureHeight = arwValue.measuredHeight

        textValue.measure(
            View.MeasureSpec.makeMeasureSpec(
                textValue.layoutParams.width,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.UNSPECIFIED
        )
        val contentMeasureWidth = textValue.measuredWidth

        // Both distances are measured from the anchor's centre inside the root's padding. For
        // example, with a 1080 px screen, 30 px padding, anchor x 900 and width 100: targetCenterX
        // = 920 and targetRightDistance = 100.
        val targetCenterX = targetX + anchorMeasureWidth / 2 - leftPadding
        val targetRightDistance = DisplayUtil.getDeviceWidth() - rightPadding - targetX -
                anchorMeasureWidth / 2
        var arrowRule = RelativeLayout.ALIGN_PARENT_LEFT
        var arrowLeftMargin = 0
        var arrowRightMargin = 0
        var contentLeftMargin = 0
        // If half the block fits on both sides, the block is centred on the anchor. Otherwise the
        // block sits at the side it would overflow, with a margin of 0, and only the arrow is
        // placed at the anchor.
        if (targetRightDistance > contentMeasureWidth / 2 &&
            targetCenterX > contentMeasureWidth / 2
        ) {
            arrowRule = RelativeLayout.ALIGN_PARENT_LEFT
            arrowLeftMargin = targetCenterX - arwMeasureWidth / 2 + arwLeftPadding
            contentLeftMargin = targetCenterX - contentMeasureWidth / 2
        } else {
            if (targetCenterX < contentMeasureWidth / 2) {
                arrowRule = RelativeLayout.ALIGN_PARENT_LEFT
                arrowLeftMargin = targetCenterX - arwMeasureWidth / 2 + arwLeftPadding
            } else {
                // In the example, a 400 px block has a half-width of 200, and 100 < 200, so it
                // aligns right. A 20 px arrow then gets a right margin of 100 - 10 - offset.
                if (targetRightDistance < contentMeasureWidth / 2) {
                    arrowRule = RelativeLayout.ALIGN_PARENT_RIGHT
                    arrowRightMargin = targetRightDistance - arwMeasureWidth / 2 - arwLeftPadding
                } else {
                    // Reached only when a distance exactly equals half the block width.
                    arrowRule = RelativeLayout.ALIGN_PARENT_LEFT
                    arrowLeftMargin = targetCenterX - arwMeasureWidth / 2 + arwLeftPadding
                }
            }
        }

        val arwLayParams = arwValue.layoutParams
        val arwRelLayParams = when (arwLayParams) {
            is RelativeLayout.LayoutParams -> arwLayParams
            else -> null
        }
        if (arwRelLayParams != null) {
            // The same params are reused on every show, so both alignment rules are cleared before
            // the chosen one is added. Otherwise, a rule from an earlier show would remain.
            arwRelLayParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            arwRelLayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            arwRelLayParams.addRule(arrowRule)
            arwRelLayParams.leftMargin = arrowLeftMargin
            arwRelLayParams.rightMargin = arrowRightMargin
            arwValue.layoutParams = arwRelLayParams
        }

        val contentLayParams = textValue.layoutParams
        val contentRelLayParams = when (contentLayParams) {
            is RelativeLayout.LayoutParams -> contentLayParams
            else -> null
        }
        if (contentRelLayParams != null) {
            contentRelLayParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            contentRelLayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            // The block follows the arrow's side. When aligned right, its left margin is 0 and it
            // sits flush with the padded right edge.
            contentRelLayParams.addRule(arrowRule)
            contentRelLayParams.leftMargin = contentLeftMargin
            textValue.layoutParams = contentRelLayParams
        }
        textValue.text = (this.tip ?: "")
        // The x offset is 0 because the full-width popup places its contents through margins, not
        // through the window position.
        showAsDropDown(anchor, 0, arwTopPadding, 0)
    }

    fun configPopStyle(contentBlockBg: Int, blockWidth: Float?, arrowImgId: Int?) {
        // The resource is resolved to a drawable immediately and stored like the drawable
        // overload.
        configPopStyle(ResHelper.getDrawable(contentBlockBg), blockWidth, arrowImgId)
    }

    fun configPopStyle(
        contentBlockBg: Drawable?,
        blockWidth: Float?,
        arrowImgId: Int?
    ) {
        // Stored only; applied on the next showAsDropDownAuto call, so a popup already showing
        // does not change.
        this.contentBlockDrawable = contentBlockBg
        this.contentBlockWidth = blockWidth
        this.arrowImageRes = arrowImgId
    }

    /** The popup's left and right margin to the screen edges, in dp. */
    fun configPopHorMargin(marginDp: Float) {
        val root = rootView ?: return
        val margin = DisplayUtil.dpToPxInt(marginDp)
        // This padding also enters the left and right distance calculation in postShowAsDropDown.
        root.setPadding(margin, root.paddingTop, margin, root.paddingBottom)
    }

    /** The width of the text block, in dp (as blockWidth of configPopStyle). */
    fun configPopContentWidth(widthDp: Float) {
        this.contentBlockWidth = widthDp
    }

    /** The size of the arrow, in px. */
    fun configPopArrowStyle(width: Int, height: Int) {
        val arrowView = arrow ?: return
        val params = arrowView.layoutParams ?: return
        params.width = width
        params.height = height
        arrowView.layoutParams = params
    }

    fun setTips(tips: String?) {
        if (tips.isNullOrEmpty()) {
            return
        }
        this.tip = tips
    }

    /** The tip with its text size (sp) and color; a null size or color keeps the layout's own. */
    fun setTips(tips: String?, textSizeSp: Float?, textColor: Int?) {
        if (tips.isNullOrEmpty()) {
            return
        }
        this.tip = tips
        // A null size or color stops later shows from applying one, but does not undo a value
        // already set on the view.
        this.tipTextSize = textSizeSp
        this.tipTextColor = textColor
    }

    fun showAsDropDownAuto(anchor: View?, offsetXDp: Float = 0.0F, offsetYDp: Float = 0.0F) {
        // With a dead context nothing is applied or shown.
        if (!UiUtils.isContextAlive(context)) {
            return
        }
        val contentTvValue = this.contentTv
        if (contentTvValue != null) {
            contentTvValue.text = tip
            tipTextSize?.let { contentTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            tipTextColor?.let { contentTvValue.setTextColor(it) }
            val blockDrawable = this.contentBlockDrawable
            if (blockDrawable != null) {
                contentTvValue.background = blockDrawable
            }
            val blockWidth = this.contentBlockWidth
            if (blockWidth != null) {
                // This width is later used as the EXACTLY measure spec for the text view when the
                // margins are computed.
                contentTvValue.layoutParams.width = DisplayUtil.dpToPxInt(blockWidth.toFloat())
            }
        }
        val bitImgId = this.arrowImageRes
        if (bitImgId != null) {
            this.arrow?.setImageResource(bitImgId)
        }
        // Posting lets the anchor finish layout so its position and size are real. A null anchor
        // means nothing is shown. The context is checked again because it may die before the post
        // runs.
        anchor?.post {
            if (UiUtils.isContextAlive(context)) {
                postShowAsDropDown(anchor, offsetXDp, offsetYDp)
            }
        }
    }

    companion object {
        /** A tap inside the popup (what the click dispatcher classes call): dismisses it. */
        @JvmStatic
        fun handleClick(popWindow: MoTipPopWindow, v: View?) {
            // The view argument is not used; any tap dismisses.
            popWindow.dismiss()
        }
    }
}
