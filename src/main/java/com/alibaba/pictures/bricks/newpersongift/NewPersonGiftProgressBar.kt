/*
 * A FrameLayout that inflates a background view and a foreground view and shows progress by
 * setting the foreground's width to width × progress / max. The constructor reads the styled
 * attributes, with defaults of progress 0, max 100, and width and height 0. It then applies them
 * through the public setters. setProgress and setMax both clamp progress to 0..max and treat a max
 * of 0 as 1. setWidth re-runs setProgress, so the fill follows the bar's width. setHeight gives
 * both views the same height.
 */
package com.alibaba.pictures.bricks.newpersongift

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.pictures.R
import unnamed.ResourceUtils

/**
 * @title: 进度条
 */
class NewPersonGiftProgressBar : FrameLayout {

    private val view: View
    private val backgroundView: View
    private val foregroundView: View
    private var progress: Int = 0
    private var max: Int = 0
    private var foreground: Int = R.drawable.bricks_new_person_gift_progress_fg
    private var background: Int = R.drawable.bricks_new_person_gift_progress_bg
    /**
     * Pixel width of the background; the foreground width is always derived from it, so it stays 0
     * and the bar shows no fill until a width is given.
     */
    private var width: Float = 0F
    private var height: Float = 0F

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        view = LayoutInflater.from(context)
                .inflate(R.layout.bricks_new_person_gift_progressbar, this, true)
        backgroundView = view.findViewById<View>(R.id.backgroundView)
        foregroundView = view.findViewById<View>(R.id.foregroundView)
        // Values set in XML override the defaults below, and the TypedArray must be recycled once
        // they have been read.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BricksNewPersonGiftProgressBar, defStyleAttr, 0)
        progress = a.getInteger(R.styleable.BricksNewPersonGiftProgressBar_pb_progress, 0)
        max = a.getInteger(R.styleable.BricksNewPersonGiftProgressBar_pb_max, 100)
        foreground = a.getResourceId(R.styleable.BricksNewPersonGiftProgressBar_pb_foreground, R.drawable.bricks_new_person_gift_progress_fg)
        background = a.getResourceId(R.styleable.BricksNewPersonGiftProgressBar_pb_background, R.drawable.bricks_new_person_gift_progress_bg)
        width = a.getDimension(R.styleable.BricksNewPersonGiftProgressBar_pb_width, 0F)
        height = a.getDimension(R.styleable.BricksNewPersonGiftProgressBar_pb_height, 0F)
        a.recycle()
        // At this point the width field already holds the attribute value, so the fill is computed
        // once here and again inside setWidth.
        setProgress(progress)
        setForeground(foreground)
        setBackground(background)
        setWidth(width)
        setHeight(height)
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // A max of 0 would divide by zero in the ratio, so it is raised to 1 before clamping.
        if (max == 0) {
            max = 1
        }
        if (progress > max) {
            this.progress = max
        }
        if (progress < 0) {
            this.progress = 0
        }
        // For example, with width 300, max 100 and progress 40, the ratio is 0.4 and the
        // foreground is 120 px wide; a progress of 150 is clamped to 100 and fills all 300 px.
        val ratio: Float = this.progress.toFloat() / max.toFloat()
        val params: ViewGroup.LayoutParams = foregroundView.layoutParams
        params.width = (width * ratio).toInt()
        foregroundView.layoutParams = params
        invalidate()
    }

    fun setMax(max: Int) {
        this.max = max
        if (max == 0) {
            this.max = 1
        }
        // Lowering max below the current progress pulls progress down to it, so the fill stays at
        // most the full width.
        if (progress > this.max) {
            progress = this.max
        }
        if (progress < 0) {
            progress = 0
        }
        val ratio: Float = progress.toFloat() / this.max.toFloat()
        val params: ViewGroup.LayoutParams = foregroundView.layoutParams
        params.width = (width * ratio).toInt()
        foregroundView.layoutParams = params
        invalidate()
    }

    fun setForeground(foreground: Int) {
        this.foreground = foreground
        foregroundView.background = ResourceUtils.getDrawable(foreground)
        invalidate()
    }

    fun setBackground(background: Int) {
        this.background = background
        backgroundView.background = ResourceUtils.getDrawable(background)
        invalidate()
    }

    fun setWidth(width: Float) {
        this.width = width
        val params: ViewGroup.LayoutParams = backgroundView.layoutParams
        params.width = width.toInt()
        backgroundView.layoutParams = params
        // Recomputes the foreground width from the new width with the current ratio.
        setProgress(progress)
        invalidate()
    }

    fun setHeight(height: Float) {
        this.height = height
        val params: ViewGroup.LayoutParams = foregroundView.layoutParams
        params.height = height.toInt()
        foregroundView.layoutParams = params
        val params2: ViewGroup.LayoutParams = backgroundView.layoutParams
        // The background copies the already truncated integer height, so the two layers always
        // match.
        params2.height = params.height
        backgroundView.layoutParams = params2
        invalidate()
    }
}
