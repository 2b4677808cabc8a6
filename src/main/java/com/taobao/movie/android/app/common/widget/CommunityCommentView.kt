/*
 * Shows a scrolling list of comment rows inside an intercepting frame layout, with a mask drawable
 * over them. The init block inflates the layout and connects the recycler to a lazily created
 * adapter, with all item animations set to 120 ms. initComment replaces the whole list. addComment
 * adds one row through the adapter, then scrolls toward the position equal to the item count.
 */
package com.taobao.movie.android.app.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.movie.android.app.common.recycleritem.CommunityCommentMainTabItem
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel

class CommunityCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): InterceptFrameLayout(context, attrs, defStyleAttr) {

    private val commentRecycleView:MaxHeightRecycleView
    private val maskView:View
    /**
     * Created on first access, which happens in init when the recycler is given its adapter.
     */
    private val adapter by lazy { CustomRecyclerAdapter(context) }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.community_comment_view, this, true)
        commentRecycleView = view.findViewById(R.id.rv_comment)
        maskView = view.findViewById(R.id.view_comment_mask)
        commentRecycleView.layoutManager = LinearLayoutManager(context)
        commentRecycleView.adapter = adapter
        commentRecycleView.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 120
            changeDuration = 120
            moveDuration = 120
            removeDuration = 120
        }
        maskView.setBackgroundResource(R.drawable.community_comment_mask_view)
    }

    fun addComment(model:CommunityCommentMainTabModel?){
        if (model == null){
            return
        }
        adapter.addItemAt(CommunityCommentMainTabItem(model), true)
        commentRecycleView.smoothScrollToPosition(adapter.itemCount)
    }

    fun initComment(list:List<CommunityCommentMainTabModel>?){
        if (list == null || list.isEmpty()){
            // Null or empty input removes only comment rows and leaves the mask visibility as it
            // was.
            adapter.removeItemsOfType(CommunityCommentMainTabItem::class.java, true)
        } else {
            adapter.clearItems()
            list.forEach { adapter.addItem(CommunityCommentMainTabItem(it)) }
            // After the list is cleared and refilled, positions 0 until list.size are reported as
            // changed.
            adapter.notifyItemRangeChanged(0, list.size)
            // Example: two comments hide the mask, and three or more show it.
            maskView.visibility = if (list.size < 3) View.GONE else View.VISIBLE
        }
    }
}
