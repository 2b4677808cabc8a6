package unnamed

import com.alibaba.pictures.richtext.sdk.bean.ExpandBean

class ExpandItem(delegateIndex: Int, viewItem: ExpandBean) : BaseDiffItem<ExpandBean>(delegateIndex, viewItem) {


    /**
     * Matches only when it is the same item and its bean equals the diff payload.
     */
    override fun matches(diff: DiffResult<ExpandBean>): Boolean {
        return isSameItem(diff) && viewItem == diff.payload
    }

}
