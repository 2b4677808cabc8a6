/*
 * Title list item whose match requires both a payload equal to data and isSameItem.
 */
package unnamed

import com.alibaba.pictures.richtext.sdk.bean.TitleBean

class TitleItem3(viewItem: TitleBean) : BaseViewItem<TitleBean>(8012, viewItem) {
    override fun matches(diff: DiffResult<TitleBean>): Boolean {
        return !(diff.payload != data || !isSameItem(diff))
    }
}
