/*
 * Binds one comment model into a recycler row: the item supplies the row layout, and binding fills
 * the holder's text view with the model's content and its user icon view with the model's user.
 * The nested holder looks up both views once when it is created, so each bind only sets their
 * values.
 */
package com.taobao.movie.android.app.common.recycleritem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.common.widget.UserIconView
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel

class CommunityCommentMainTabItem(model: CommunityCommentMainTabModel) : RecyclerExtDataItem<CommunityCommentMainTabItem.ViewHolder, CommunityCommentMainTabModel>(model) {
    override fun getLayoutId() = R.layout.community_comment_main_tab_item

    override fun onBindViewHolder(holder: ViewHolder) {
        val viewHolder = holder as ViewHolder?
        val model = data as CommunityCommentMainTabModel?
        if (model != null && model.content != null) {
            // Removes every line break so the comment shows on one line. If the content is null,
            // the text is not set and the recycled view keeps its old text.
            viewHolder?.commentContent?.text = model.content.replace("\n", "")
        }
        viewHolder?.userIconView?.run {
            initIcon((data as CommunityCommentMainTabModel).userVO, false)
            setIconSize(15)
        }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityCommentMainTabItem>(itemView) {
        var userIconView: UserIconView = itemView.findViewById(R.id.user_icon_view)
        var commentContent: TextView = itemView.findViewById(R.id.tv_comment_content)
    }
}
