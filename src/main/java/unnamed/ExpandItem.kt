package unnamed

import com.alibaba.pictures.richtext.sdk.bean.ExpandBean

class ExpandItem(delegateIndex: Int, viewItem: ExpandBean) : TypedValue2<ExpandBean>(delegateIndex, viewItem) {


    /**
     * Matches only when the payloads are of the same class and its bean equals the diff payload.
     */
    override fun matches(diff: TypedValue2<ExpandBean>): Boolean {
        return isSameClass(diff) && payload == diff.payload
    }

}
