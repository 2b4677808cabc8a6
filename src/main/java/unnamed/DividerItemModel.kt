/*
 * List item that inflates personal_divider_view and passes its string straight to
 * RecyclerDataItem.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.friend.ui.item.viewholder.DividerHolder
import com.taobao.movie.android.home.R

/**
 * description：   分割线
 */
class DividerItemModel(str: String) : RecyclerDataItem(str) {

    override fun getLayoutId(): Int {
        return R.layout.personal_divider_view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
        // The holder must be a DividerHolder or the cast throws; nothing is bound to it.
        val dividerHolder = holder as DividerHolder
    }
}
