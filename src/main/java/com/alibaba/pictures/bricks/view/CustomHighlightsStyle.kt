/*
 * Holds an optional color and size, plus shrink, bold, margin and offset values that default to
 * zero or false.
 */
package com.alibaba.pictures.bricks.view

data class CustomHighlightsStyle(
    val color:Int?,
    val size:Int?,
    val flexShrink:Float = 0f,
    val fakeBold:Boolean = false,
    val marginLeft:Int = 0,
    val marginRight:Int = 0,
    val translationY:Int = 0
)
