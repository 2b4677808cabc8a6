/*
 * Paints a semi-transparent cover over its whole area, leaving a clear circular hole around one
 * point. onSizeChanged builds a path from a full-size rectangle plus a circle at the stored center
 * and radius, using even-odd filling so the circle is left out. onDraw then fills that path with
 * the cover paint. The center and radius are read only when the path is built, so they must be set
 * before the view is sized. Each method runs the surgeonFlag dispatch instead of its local body
 * when InstrumentAPI reports that key as handled.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.DensityUtil

class SearchlightView : View {
    private var paint = Paint()
    private var centerPoint: Point = Point(0, 0)
    /**
     * Default hole radius: 42 passed through DensityUtil.dp2px.
     */
    private var radius = DensityUtil.dp2px(42f).toFloat()
    private var coverColor: Int = Color.parseColor("#B3000000")
    /**
     * Replaced by a new Path on every size change; assigning it from outside changes what onDraw
     * fills until the next resize.
     */
    var path = Path()
        get() {
             val surgeon = surgeonFlag
             if(!InstrumentAPI.support(surgeon,"1")){
                 return field
             }
             return surgeon!!.`surgeon$dispatch`("1",this) as Path
        }
        set(value) {
             val surgeon = surgeonFlag
             if(!InstrumentAPI.support(surgeon,"2")){
                 field = value
                 return
             }
             surgeon!!.`surgeon$dispatch`("2",this,value)

        }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = coverColor
    }

    override fun onDraw(canvas: Canvas) {
        val surgeon = surgeonFlag
        if(!InstrumentAPI.support(surgeon,"7")){
            super.onDraw(canvas)
            canvas?.drawPath(path, paint)
            return
        }
        surgeon!!.`surgeon$dispatch`("7",this,canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val surgeon = surgeonFlag
        if(!InstrumentAPI.support(surgeon,"6")){
            super.onSizeChanged(w, h, oldw, oldh)
            path = Path()
            path.addRect(RectF(0F, 0F, w.toFloat(), h.toFloat()), Path.Direction.CW)
            path.addCircle(centerPoint.x.toFloat(), centerPoint.y.toFloat(), radius, Path.Direction.CW)
            // The circle lies inside the rectangle, so even-odd filling counts it twice and leaves
            // it unfilled.
            path.fillType = Path.FillType.EVEN_ODD
            return
        }
        surgeon!!.`surgeon$dispatch`("6",this,w, h, oldw, oldh)
    }

    fun setCoverColor(coverColor: Int) {
        val surgeon = surgeonFlag
        if(!InstrumentAPI.support(surgeon,"5")){
            this.coverColor = coverColor
            // The stored color and the paint change together; the new color appears on the next
            // draw.
            paint.color = coverColor
            return
        }
        surgeon!!.`surgeon$dispatch`("5",this,coverColor)
    }

    /**
     * 设置远光灯点
     * @param centerPoint 中心点
     */
    fun setSearchlightPoint(centerPoint: Point) {
        val surgeon = surgeonFlag
        if(!InstrumentAPI.support(surgeon,"3")){
            // Only stored; the hole moves when onSizeChanged next rebuilds the path.
            this.centerPoint = centerPoint
            return
        }
        surgeon!!.`surgeon$dispatch`("3",this,centerPoint)
    }

    /**
     * 设置远光灯半径
     * @param radius 半径
     */
    fun setSearchlightRadius(radius: Float) {
        val surgeon = surgeonFlag
        if(!InstrumentAPI.support(surgeon,"4")){
            this.radius = radius
            return
        }
        surgeon!!.`surgeon$dispatch`("4",this,radius)
    }
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
     }
}
