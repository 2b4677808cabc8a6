/*
 * Supplies expand/fold rows to the rich-text list. It reports view type 8016 so rows of that type
 * are routed here, and it builds an ExpandFoldViewHolder around the inflated expand/fold layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.ExpandBean
import com.alibaba.pictures.richtext.sdk.func.IOutView
import com.alibaba.pictures.richtext.sdk.viewholder.BaseViewHolder
import com.alibaba.pictures.richtext.sdk.viewholder.ExpandFoldViewHolder
import com.alibaba.pictures.richtext.sdk.viewholder.ViewHolderCreator

class ExpandFoldAdapter2 : ViewHolderCreator<ExpandBean>() {
    override fun getViewType(): Int {
        return 8016
    }

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, type: Int): BaseViewHolder<ExpandBean> {
        // Inflating against the parent with attachToRoot false gives the row layout params that
        // fit its parent, while the list itself attaches the view.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rick_sdk_new_project_item_expand_fold_action, parent, false)
        return ExpandFoldViewHolder(itemView, outView)
    }
}
