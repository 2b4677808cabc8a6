/*
 * Declares a video view that adds nothing to BaseVideoView and only forwards the three standard
 * view constructors, so it can be built in code or inflated from XML.
 */
package com.taobao.movie.android.app.community.view

import android.content.Context
import android.util.AttributeSet

import com.alibaba.pictures.videobase.view.BaseVideoView

class CommunityVideoView : BaseVideoView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
