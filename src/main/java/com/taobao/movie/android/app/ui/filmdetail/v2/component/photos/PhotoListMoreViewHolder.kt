/*
 * Reuses the video strip's trailing "more" cell for photos. After the parent binds, a non-empty
 * total replaces the content with that total followed by 张.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.photos

import android.view.View
import com.taobao.movie.android.app.ui.filmdetail.v2.component.video.VideoListMoreViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.video.VideoMoreVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class PhotoListMoreViewHolder(view: View) : VideoListMoreViewHolder(view) {

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        val total = value.total
        // When total is null or empty, the content set by the parent's binding stays unchanged.
        if (!total.isNullOrEmpty()) {
            setContent(value.total.toString() + "张")
        }
    }

}
