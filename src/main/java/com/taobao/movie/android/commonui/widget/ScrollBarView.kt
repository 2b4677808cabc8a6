/*
 * Draws a horizontal scroll indicator: a full-width track with a thumb one third as wide drawn
 * over it and slid across by ratio. Colors, corner radii and the starting ratio come from the
 * ScrollBarView styleable attributes in init and can be changed later through the setters. On
 * every pass, onLayout places both children from ratio and leftViewWidthRatio. Setting ratio
 * requests layout through safeRequestLayout, which either calls requestLayout directly or posts
 * it. Each method runs the surgeonFlag dispatch instead of its local body when InstrumentAPI
 * reports that key as handled.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.bricks.R

class ScrollBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Default thumb color; the track default below has the same RGB with a partial alpha, so the
     * track shows as a fainter shade of the thumb.
     */
    private val defProgressBarColor: Int = 0xFFFF335C.toInt()
    private val defBackgroundColor: Int = 0x66FF335C.toInt()
    /**
     * Thumb width as a share of the view width, so the thumb's left edge can travel over the
     * remaining two thirds.
     */
    private val CONST_RATIO = 1.0 / 3

    private var foreColor = defProgressBarColor
    private var backColor = defBackgroundColor
    private var leftCornerRadius = 0f
    private var rightCornerRadius = 0f
    private val leftView: View
    private val rightView: View

    /**
     * The ratio value that puts the thumb at the left edge; setting it only stores the value,
     * which takes effect at the next layout pass.
     */
    var leftViewWidthRatio = 0f
        get() {
             val surgeon = surgeonFlag
             if(!InstrumentAPI.support(surgeon,"1")){
                 return field
             }
             return surgeon!!.`surgeon$dispatch`("1",this) as Float
        }
        set(value) {
             val surgeon = surgeonFlag
             if(!InstrumentAPI.support(surgeon,"2")){
                 field = value
                 return
             }
             surgeon!!.`surgeon$dispatch`("2",this,value)

        }

    /**
     * Thumb position: a value equal to leftViewWidthRatio puts the thumb at the left edge, and 1
     * puts it at the right edge.
     */
    var ratio = 0f
        get() {
             val surgeon = surgeonFlag
             if(!InstrumentAPI.support(surgeon,"3")){
                 return field
             }
             return surgeon!!.`surgeon$dispatch`("3",this) as Float
        }
        set(ratio) {
             val surgeon = surgeonFlag
             if(!InstrumentAPI.support(surgeon,"4")){
                 field = ratio
                 // Also runs during init; the view has no parent then, so the ancestor walk finds
                 // no pending request and requestLayout is called directly.
                 safeRequestLayout(this)
                 return
             }
             surgeon!!.`surgeon$dispatch`("4",this, ratio)
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ScrollBarView,
                defStyle,
                0
            )
        foreColor = typedArray.getColor(R.styleable.ScrollBarView_foreColor, defProgressBarColor)
        backColor = typedArray.getColor(R.styleable.ScrollBarView_backColor, defBackgroundColor)
        leftCornerRadius = typedArray.getDimension(R.styleable.ScrollBarView_leftCornerRadius, 0f)
        rightCornerRadius = typedArray.getDimension(R.styleable.ScrollBarView_rightCornerRadius, 0f)
        ratio = typedArray.getFloat(R.styleable.ScrollBarView_ratio, 0f)
        typedArray.recycle()
        // Thumb view, clipped to a rounded rectangle whose radius is read from leftCornerRadius
        // each time the outline is rebuilt.
        leftView = View(context)
        with(leftView) {
            setBackgroundColor(foreColor)
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                     val surgeon = surgeonFlag
                     if(InstrumentAPI.support(surgeon,"1")){
                     surgeon!!.`surgeon$dispatch`("1",this,view,outline)
                             return
                     }
                    outline.setRoundRect(0, 0, view.width, view.height, leftCornerRadius)
                }
            }
        }
        rightView = View(context)
        with(rightView) {
            setBackgroundColor(backColor)
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                     val surgeon = surgeonFlag
                     if(InstrumentAPI.support(surgeon,"1")){
                     surgeon!!.`surgeon$dispatch`("1",this,view,outline)
                             return
                     }
                    outline.setRoundRect(0, 0, view.width, view.height, rightCornerRadius)
                }
            }
        }
        // The track is added first so the thumb, added second, is drawn over it.
        addView(rightView)
        addView(leftView)

    }


    /**
     * Whether [View.requestLayout] can be called on the view directly instead of
     * being posted.
     */
    fun isSafeToRequestDirectly(
        rv: View
    ): Boolean {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"10")){
         // Inside a layout pass the call is direct only if the view has not already requested
         // layout; outside one, it is direct only if no ancestor in the parent chain has a pending
         // layout request.
         return if (rv.isInLayout) !rv.isLayoutRequested else rv.parent.let {
             var parent = it
             while (parent != null) {
                 if (parent.isLayoutRequested) return@let true
                 parent = parent.parent
             }
             false
         }.not()
         }
        return surgeon!!.`surgeon$dispatch`("10",this,rv) as Boolean
    }
    fun safeRequestLayout(rv: View) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"11")){
         if (isSafeToRequestDirectly(rv)) {
             rv.requestLayout()
         } else rv.post { requestLayoutSafely(rv) }
                 return
         }
         surgeon!!.`surgeon$dispatch`("11",this,rv)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"5")){
         super.onLayout(changed, left, top, right, bottom)
                 val width = right - left
                 val height = bottom - top
                 // With width 300, leftViewWidthRatio 0 and ratio 0.5, this gives 300 × 2/3 × 0.5
                 // = 100, so the thumb spans 100 to 200. Ratio 1 gives 200 to 300, and ratio 0
                 // gives 0 to 100.
                 val tempRatio =
                 ((width * (1 - CONST_RATIO) * (ratio - leftViewWidthRatio)) / (1 - leftViewWidthRatio)).toInt()
                 // The track always fills the whole view.
                 rightView.layout(0, 0, width, height)
                 leftView.layout(tempRatio, 0, (width * CONST_RATIO).toInt() + tempRatio, height)
                 return
         }
         surgeon!!.`surgeon$dispatch`("5",this,changed, left, top, right, bottom)
    }


    fun setForeColor(foreColor: Int) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"6")){
            // The stored field and the thumb's background are updated together.
            this.foreColor = foreColor
            leftView.setBackgroundColor(foreColor)
            return
         }
         surgeon!!.`surgeon$dispatch`("6",this,foreColor)
    }

    fun setBackColor(backColor: Int) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"7")){
            this.backColor = backColor
            rightView.setBackgroundColor(backColor)
            return
         }
         surgeon!!.`surgeon$dispatch`("7",this,backColor)
    }

    fun setLeftCornerRadius(leftCornerRadius: Float) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"8")){
            this.leftCornerRadius = leftCornerRadius
            // Makes the thumb's outline provider run again so that clipping uses the new radius.
            leftView.invalidateOutline()
            return
         }
         surgeon!!.`surgeon$dispatch`("8",this,leftCornerRadius)
    }

    fun setRightCornerRadius(rightCornerRadius: Float) {
         val surgeon = surgeonFlag
         if(!InstrumentAPI.support(surgeon,"9")){
            this.rightCornerRadius = rightCornerRadius
            // Same for the track's outline.
            rightView.invalidateOutline()
            return
         }
         surgeon!!.`surgeon$dispatch`("9",this,rightCornerRadius)
    }
    companion object{
        @JvmStatic
        private fun requestLayoutSafely(view: View) {
            val surgeon = surgeonFlag
            if(!InstrumentAPI.support(surgeon,"12")){
            view.requestLayout()
            return
            }
            surgeon!!.`surgeon$dispatch`("12",view)
        }
        @Transient
        private var surgeonFlag: ISurgeon? = null
     }

}
