/*
 * Gives the share menu a fixed list of extra views, returning the constructor's list on each call.
 */
package com.taobao.movie.android.app.share

import android.content.Context
import android.view.View
import com.alibaba.pictures.share.common.ui.widget.IShareMenuCustomViewCreator

class ExtraViewCreator(private val views: List<View>) : IShareMenuCustomViewCreator {
    override fun onCreateViews(context: Context): List<View> {
        return views
    }
}
