/*
 * Shows the total comment count line, built by appending "全部", the count and "条影评" with
 * StringBuilderUtil2. Only bindData is overridden.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model.MoreCommentMo
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailCommentCountV2Binding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.BooleanUtil
import unnamed.StringBuilderUtil2

/**
 * 全部1483条影评
 */
class FilmDetailCommentMoreViewHolderV2(itemView: View) : BaseViewHolder<MoreCommentMo>(itemView) {
    var binding: OscarFilmDetailCommentCountV2Binding =
        OscarFilmDetailCommentCountV2Binding.bind(itemView)

    override fun bindData(item: IItem<ItemValue>) {
        // The count goes through BooleanUtil.orDefault before being appended, and the result
        // replaces the text on every bind.
        binding.count.text = StringBuilderUtil2.createBuilder("全部")
            .append(BooleanUtil.orDefault(value.count)).append("条影评").toString()

    }

}
