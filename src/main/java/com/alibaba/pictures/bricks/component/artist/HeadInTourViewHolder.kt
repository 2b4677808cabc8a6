/*
 * Shows one artist head tab in a tour list and switches it between a selected and an unselected
 * look. bind loads the bean's image and name, sizes the item, and applies the current selection
 * without animation through scale. scale swaps the edge background and shadow, then either sets
 * sizes directly or animates the item between mHeadSize and mMaxHeadSize. The running animator is
 * kept in temp so the next call can cancel it, and a finished selecting animation starts the shine
 * sweep. computeHeadSize rewrites a companion-level factor shared by every holder, so call it
 * before reading that factor.
 */
package com.alibaba.pictures.bricks.component.artist

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.HeadBean
import com.alibaba.pictures.bricks.view.RoundRadiusImageView
import com.alibaba.pictures.responsive.util.DisplayScreenMode
import com.youku.arch.v3.util.DisplayUtils

import unnamed.AppEntry
import unnamed.DisplayHelper
import unnamed.ColorResolver
import unnamed.ImageLoader2
import unnamed.LayoutInflaterHelper
import unnamed.LinearEquations
import unnamed.ResponsiveSpanHelper
import unnamed.ShadowDrawableHelper
import unnamed.ShapeBuilder2
import unnamed.TextViewHelper2

class HeadInTourViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflaterHelper.inflaterOf(parent, "parent").inflate(R.layout.bricks_artist_head_in_tour, parent, false)) {
    private val mShiningImg: ImageView = itemView.findViewById(R.id.id_bricks_artist_head_shining)
    val mHeadImg: ImageView = itemView.findViewById(R.id.id_bricks_artist_head_img)
    private val mNameTv: TextView = itemView.findViewById(R.id.id_bricks_artist_name_tv)
    private val mEdgeTv: View = itemView.findViewById(R.id.id_bricks_artist_head_bg1)
    private val mMaskV: View = itemView.findViewById(R.id.id_bricks_artist_head_mask)
    private val mShadowView: View = itemView.findViewById(R.id.bricks_artist_shadow)
    /**
     * A var because bind replaces it with a pioneer style that uses 10dp corners and a solid
     * stroke instead of the gradient stroke.
     */
    var selectedBg = ShapeBuilder2.create()
            .cornerRadius(DisplayUtils.dp2px(7).toFloat())
            .gradient(GradientDrawable.Orientation.TL_BR, ColorResolver.parseColor("FFFFFFFF"), ColorResolver.parseColor("#00FFFFFF"))
            .gradientStroke(DisplayUtils.dp2px(2), GradientDrawable.Orientation.TL_BR, ColorResolver.parseColor("#ff4e83"), ColorResolver.parseColor("#ff8e79"))
            .build()

    /**
     * Same fill and corners as selectedBg but with no stroke, used for unselected heads.
     */
    val normalBg = ShapeBuilder2.create()
            .cornerRadius(DisplayUtils.dp2px(7).toFloat())
            .gradient(GradientDrawable.Orientation.TL_BR, ColorResolver.parseColor("FFFFFFFF"), ColorResolver.parseColor("#00FFFFFF"))
            .build()

    /**
     * Read by the click listener at click time, so rebinding the holder changes what a click
     * reports.
     */
    var mBean: HeadBean? = null
    var mIndex = 0

    /**
     * Default size used before the first bind; bind recomputes it from the screen mode.
     */
    var mHeadSize = DisplayHelper.instance.dpToPxInt(60f)
    /**
     * Uses whatever shared scale factor is current when the holder is built.
     */
    var mMaxHeadSize = (mHeadSize * HEAD_ANI_SCALE_FACTOR).toInt()
    /**
     * Holds the running scale animator so the next scale call can cancel it.
     */
    var temp: ValueAnimator?= null

    // Sweeps the shine overlay once across the head.
    fun shining() {
        val totalWidth = mShiningImg.width
        // A positive scroll shifts the overlay left; with width 200 the sweep runs from 100 to
        // -200, which moves the shine across to the right.
        mShiningImg.scrollTo(totalWidth/2, 0)
        mShiningImg.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(totalWidth/2, -totalWidth)
        animator.duration = 1000
        animator.addUpdateListener {
            val value = animator.animatedValue
            if (value is Int) {
                mShiningImg.scrollTo(value, 0)
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The overlay is hidden only after the full sweep finishes.
                mShiningImg.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animator.start()
    }

    fun bind(bean: HeadBean, index: Int, listener: HeadClickListener) {
        mBean = bean
        mIndex = index
        // computeHeadSize also updates the shared factor, so it must run before the next line
        // reads that factor.
        mHeadSize = computeHeadSize()
        mMaxHeadSize = (mHeadSize * HEAD_ANI_SCALE_FACTOR).toInt()
        val layoutParams = itemView.layoutParams
        // The params can be null before the item is attached; scale then skips its resize too,
        // because that needs MarginLayoutParams.
        if (layoutParams != null) {
            layoutParams.width = mHeadSize
            layoutParams.height = mHeadSize
        }
        var placeholderId = R.drawable.bricks_uikit_default_image_bg_gradient_radius_9
        // Pioneer mode swaps the placeholder, rebuilds selectedBg, rounds the image to 9dp and
        // removes the shadow.
        if(TextViewHelper2.isPioneer()) {
            placeholderId = R.drawable.bricks_image_bg_pioneer_r9
            selectedBg = ShapeBuilder2.create()
                    .cornerRadius(DisplayUtils.dp2px(10).toFloat())
                    .gradient(GradientDrawable.Orientation.TL_BR, ColorResolver.parseColor("FFFFFFFF"), ColorResolver.parseColor("#00FFFFFF"))
                    .stroke(DisplayUtils.dp2px(2), ColorResolver.getColor(R.color.color_pioneer_primary))
                    .build()
            (mHeadImg as? RoundRadiusImageView)?.setRoundRadius(DisplayHelper.instance.dpToPxInt(9f))
            mShadowView.background = null
        }
        // Requests the image at the computed head size so the decoded bitmap matches the item.
        ImageLoader2.with(AppEntry.dispatcher.application)
                .load(bean.tabImage, mHeadSize, mHeadSize)
                .placeholder(placeholderId)
                .error(placeholderId)
                .request()
                .into(mHeadImg)
        mNameTv.text = bean.tabName
        // Applies the bean's selection state at once, with no animation and no shine.
        scale(bean.isSelected, false)
        itemView.setOnClickListener {
            mBean?.let { current -> listener.onHeadClick(current, mIndex, this) }
        }
    }

    /**
     * Selected: the name sits on a wrap-content pill with -2dp left and bottom margins and a right
     * margin of 4dp, or 8dp in pioneer mode. Unselected: it spans the full width with zero
     * margins.
     */
    fun changeNameBg(selected: Boolean) {
        var params: ViewGroup.MarginLayoutParams? = null
        if (selected) {
            val right: Int
            if (TextViewHelper2.isPioneer()) {
                mNameTv.setBackgroundResource(R.drawable.bricks_artist_tour_name_bg_pioneer)
                right = AppEntry.router.toPx(8f)
                mNameTv.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_white))
            } else {
                mNameTv.setBackgroundResource(R.drawable.bricks_artist_tour_name_bg)
                right = AppEntry.router.toPx(4f)
                mNameTv.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_white))
            }
            val layoutParams = mNameTv.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                params = layoutParams
            }
            if (params != null) {
                 params.leftMargin = AppEntry.router.toPx(-2f)
                params.bottomMargin = params.leftMargin
                params.rightMargin = right
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            mNameTv.setBackgroundResource(R.drawable.bricks_artist_name_bg)
            mNameTv.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_white))
            val layoutParams = mNameTv.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                params = layoutParams
            }
            if (params != null) {
                params.leftMargin = 0
                params.rightMargin = 0
                params.bottomMargin = 0
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * When pioneer mode is on, the shadow is always cleared and both arguments are ignored.
     * Otherwise a selected head gets a 7dp shadow, dark translucent if pioneer is true and pink if
     * not.
     */
    fun changeShadow(select: Boolean, pioneer: Boolean) {
        if (TextViewHelper2.isPioneer()) {
            mShadowView.background = null
        } else {
            if (select){
                ShadowDrawableHelper.setShadow(mShadowView, 1, 0, 0,
                    if(pioneer) ColorResolver.parseColor("#4d000000") else ColorResolver.parseColor("#ff4e83"),
                    DisplayUtils.dp2px(7), 0, DisplayUtils.dp2px(7))
            } else {
                mShadowView.background = null
            }
        }
    }

    fun scale(selected: Boolean, animate: Boolean) {
        temp?.let {
            // Cancelling first stops two animators from writing the same layout params.
            it.cancel()
        }
        temp = null
        mNameTv.paint.isFakeBoldText = selected
        val headSize = mHeadSize
        val headMaxSize = mMaxHeadSize
        // The background and shadow visibility switch at once in both paths; only sizes, alphas
        // and text size change over time.
        mEdgeTv.background = if (selected) selectedBg else normalBg
        mShadowView.visibility = if(selected) View.VISIBLE else View.INVISIBLE
        // Direct path: sets the end state outright, including a 17dp top margin that drops
        // unselected heads lower.
        if (!animate) {
            val layoutParams = itemView.layoutParams
            var params: ViewGroup.MarginLayoutParams? = null
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                params = layoutParams
            }
            if (params != null) {
                mNameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selected) 13f else 11f)
                mEdgeTv.alpha = if (selected) 1f else 0f
                mMaskV.alpha = if (selected) 1f else 0f
                params.width = if (selected) headMaxSize else headSize
                params.height = if (selected) headMaxSize else headSize
                params.topMargin = if (selected) 0 else AppEntry.router.toPx(17f)
            }
        } else {
            // Selecting grows the item from mHeadSize to mMaxHeadSize; deselecting runs the same
            // range in reverse.
            val animator =
                    ValueAnimator.ofInt(if (selected) headSize else headMaxSize, if (selected) headMaxSize else headSize)
            animator.duration = 300
            animator.addUpdateListener {
                val value = it.animatedValue
                if (value is Int) {
                    // Progress rises from 0 to 1 when selecting and falls from 1 to 0 when
                    // deselecting; clamping keeps the alphas within 0..1.
                    var progress = if(selected) it.animatedFraction else 1 - it.animatedFraction
                    if (progress < 0f) progress = 0f
                    if (progress > 1f) progress = 1f
                    mEdgeTv.alpha = progress
                    mMaskV.alpha = progress
                    // The text size moves between 11 and 13; when deselecting, a fraction of 0.5
                    // gives 12.
                    mNameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if(selected) 11f + it.animatedFraction * 2 else 13f - it.animatedFraction * 2)

                    val layoutParams = itemView.layoutParams
                    var params: ViewGroup.MarginLayoutParams? = null
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        params = layoutParams
                    }
                    if (params != null) {
                        params.width = value
                        params.height = value
                        // Each frame changes the size, so the item needs a new layout pass to show
                        // it.
                        itemView.requestLayout()
                    }
                }
            }
            // The listener starts the shine only after a selecting animation.
            animator.addListener(ScaleAnimatorListener(selected, this))
            temp = animator
            animator.start()
        }
    }

    companion object {
        /**
         * Shared by all holders and overwritten by each computeHeadSize call; it stays 1.3 until
         * the first call.
         */
        private var HEAD_ANI_SCALE_FACTOR = 1.3f
        private val HEAD_SELECTED_SCALE_FACTOR = 1.3f

        // Derives the head size from the screen mode and updates the animation scale factor to match it.
        fun computeHeadSize(): Int {
            // Edge inset is 12dp in pioneer mode and 9dp otherwise.
            val EDGE_SIZE_NORMAL = if (TextViewHelper2.isPioneer()) DisplayHelper.instance.dpToPx(12f) else DisplayHelper.instance.dpToPx(9f)
            val ITEM_MARGIN = DisplayHelper.instance.dpToPx(12f)
            val BG_SIZE = DisplayHelper.instance.dpToPx(9f)

            // The usable width passed on is the screen width minus both edge insets and one item
            // margin. Normal and medium modes pass 4 or 5 and 3.75 or 4.75 plus the selected
            // factor; large mode uses a fixed 60dp.
            val headSize = when (ResponsiveSpanHelper.instance.screenMode) {
                DisplayScreenMode.SCREEN_NORMAL -> {
                    LinearEquations.solveLinear(4, BG_SIZE, (DisplayHelper.instance.screenWidth - 2 * EDGE_SIZE_NORMAL - ITEM_MARGIN), (3.75f + HEAD_SELECTED_SCALE_FACTOR))
                }
                DisplayScreenMode.SCREEN_MEDIUM -> {
                    LinearEquations.solveLinear(5, BG_SIZE, (DisplayHelper.instance.screenWidth - 2 * EDGE_SIZE_NORMAL - ITEM_MARGIN), (4.75f + HEAD_SELECTED_SCALE_FACTOR))
                }
                DisplayScreenMode.SCREEN_LARGE -> {
                    DisplayHelper.instance.dpToPx(60f).toFloat()
                }
            }
            // Makes the grown size 1.3 times the head minus 4dp. For example, with a head of 200px
            // and 4dp equal to 12px, the factor is (260 − 12) / 200 = 1.24, so mMaxHeadSize is
            // 248.
            HEAD_ANI_SCALE_FACTOR = (headSize * HEAD_SELECTED_SCALE_FACTOR - DisplayHelper.instance.dpToPxInt(4f)) / headSize
            return headSize.toInt()
        }

        /**
         * Returns the factor as last written by computeHeadSize.
         */
        fun getHeadAniScaleFactor() = HEAD_ANI_SCALE_FACTOR

        fun getHeadSelectedScaleFactor() = HEAD_SELECTED_SCALE_FACTOR
    }
}
