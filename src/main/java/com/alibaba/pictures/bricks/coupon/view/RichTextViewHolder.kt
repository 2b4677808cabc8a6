/*
 * Wraps a RecyclerView item view and exposes it as tv when it is a TextView or as im when it is an
 * ImageView; reading the other property, or either one for any other view type, throws as an unset
 * lateinit would.
 */
package com.alibaba.pictures.bricks.coupon.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class RichTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvOrNull: TextView? = null
    private var imOrNull: ImageView? = null

    var tv: TextView
        set(value) {
            tvOrNull = value
        }
        get() = tvOrNull ?: throw UninitializedPropertyAccessException("lateinit property tv has not been initialized")

    var im: ImageView
        set(value) {
            imOrNull = value
        }
        get() = imOrNull ?: throw UninitializedPropertyAccessException("lateinit property im has not been initialized")

    init {
        if (itemView is TextView) {
            tv = itemView
        } else if (itemView is ImageView) {
            im = itemView
        }
    }
}
