/*
 * Wraps an ImgTextBean with fixed code 8014; items match when cItem values are equal and
 * isSameItem holds.
 */
package unnamed

import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean

class ImgTextViewItem : BaseViewItem<ImgTextBean> {

    constructor(viewItem: ImgTextBean) : super(8014, viewItem)

    override fun matches(diff: TypedValue2<ImgTextBean>): Boolean {
        return (diff.payload?.cItem == payload?.cItem) && isSameItem(diff)
    }

}
