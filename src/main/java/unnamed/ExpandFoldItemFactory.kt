/*
 * Supplies view holders for ExpandBean rows under view type 8015. It inflates the expand/fold
 * layout and hands the view and outView to ExpandFoldViewHolder.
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

class ExpandFoldItemFactory : ViewHolderCreator<ExpandBean>() {

    override fun getViewType() = 8015

    /**
     * Inflating with the parent but attachToRoot false gives the view the parent's layout params
     * and leaves attaching it to the list.
     */
    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ExpandBean> =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.rick_sdk_new_project_item_expand_fold_action, parent, false).let {
                ExpandFoldViewHolder(it, outView)
            }
}
