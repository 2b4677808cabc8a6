/*
 * A View that takes its background shape entirely from ShapeView XML attributes at construction.
 * Each attribute is forwarded to a ShapeBuilder only when it differs from its unset default. The
 * builder is then applied to this view and the typed array is recycled.
 */
package com.taobao.movie.android.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import com.taobao.movie.android.bricks.R

import unnamed.ShapeBuilder

class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int =0, defStyleRes:Int = 0): View(context, attrs, defStyleAttr, defStyleRes){
    init {

        val builder = ShapeBuilder.create()
        context.obtainStyledAttributes(attrs, R.styleable.ShapeView).apply {
            // -1 marks the attribute as absent, and any non-negative value is passed to setShape
            // unchanged.
            val shapeType = getInt(R.styleable.ShapeView_shape_type, -1)
            if (shapeType >= 0) {
                builder.setShape(shapeType)
                //设置形状类型
            }
            // The dimension is truncated to whole pixels, so a width below one pixel produces no
            // stroke.
            val strokeWidth = getDimension(R.styleable.ShapeView_shape_strokeWidth, 0F).toInt()
            if (strokeWidth>0){
                builder.setStroke(strokeWidth,getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT))
            }

            /**
             * 设置填充颜色（默认0）
             */
            val solidColor = getColor(R.styleable.ShapeView_shape_solidColor,0)
            // Because 0 is the default, a color value of 0 cannot be set as the solid color
            // through this attribute.
            if(solidColor!=0){
                builder.setSolidColor(solidColor)
            }

            val radius = getDimension(R.styleable.ShapeView_shape_radius,0F)

            // A uniform radius wins. The four corner radii are read only when it is zero and are
            // applied if any is positive, e.g. leftTop=8 with the others at 0 rounds only that
            // corner.
            if (radius>0){
                builder.setRadius(radius)
            }else{
                val leftTop = getDimension(R.styleable.ShapeView_shape_radius_lefttop,0F)
                val rightTop = getDimension(R.styleable.ShapeView_shape_radius_righttop,0F)
                val rightBottom = getDimension(R.styleable.ShapeView_shape_radius_rightbottom,0F)
                val leftBottom = getDimension(R.styleable.ShapeView_shape_radius_leftbottom,0F)
                if (leftTop > 0F || rightTop > 0F || rightBottom > 0F || leftBottom > 0F) {
                    builder.setRadii(leftTop,rightTop,rightBottom,leftBottom)
                }
            }

            var gradientOrientation =  getInt(R.styleable.ShapeView_shape_gradientOrientation, -1)

            if(gradientOrientation>=0){

                val values = GradientDrawable.Orientation.values()
                // The integer indexes the Orientation enum in declaration order, and a value past
                // its last index throws ArrayIndexOutOfBoundsException.
                val orientation = values[gradientOrientation]

                val startColor = getColor(R.styleable.ShapeView_shape_gradient_startColor, 0)
                val centerColor = getColor(R.styleable.ShapeView_shape_gradient_centerColor, 0)
                val endColor = getColor(R.styleable.ShapeView_shape_gradient_endColor, 0)
                // A center color of 0 selects the two-color gradient, and unset start or end
                // colors fall back to 0.
                if(centerColor ==0){
                    builder.setGradient(orientation,startColor,endColor)
                }else{
                    builder.setThreeColorGradient(orientation,startColor,centerColor,endColor)
                }
            }




            builder.applyTo(this@ShapeView)
            // This must stay after every read, because a recycled TypedArray can no longer be
            // used.
            recycle()
        }
    }
}
