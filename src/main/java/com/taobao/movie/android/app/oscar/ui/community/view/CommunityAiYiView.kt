/*
 * Header view that inflates its layout into itself and keeps a reference to the header background
 * image; setData has an empty body.
 */
package com.taobao.movie.android.app.oscar.ui.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.community.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors for Java callers and XML
 * inflation.
 */
class CommunityAiYiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    private var mContext: Context = context
    private var mHeadBgImg: MoImageView

    init {
        // Attaching to this view makes the layout's children its own, which the findViewById below
        // relies on.
        LayoutInflater.from(context).inflate(R.layout.community_aiyi_head_layout, this, true)
        mHeadBgImg = findViewById<MoImageView>(R.id.community_aiyi_head_img)
    }

    fun setData() {

    }
}
