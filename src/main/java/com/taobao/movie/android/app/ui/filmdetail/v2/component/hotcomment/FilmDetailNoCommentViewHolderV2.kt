/*
 * Holds the view for the no-comment state. bindData does nothing, so the view stays as inflated
 * and never reads its NoCommentMo. Automatic click and expose tracking are both turned off.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model.NoCommentMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class FilmDetailNoCommentViewHolderV2(itemView: View) : BaseViewHolder<NoCommentMo>(itemView) {
    override fun bindData(item: IItem<ItemValue>) {
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }
}
