/*
 * Success handler for SKU submissions from ReservationSyncer; its body is empty, so success
 * changes no local state.
 */
package unnamed

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean
import com.alibaba.pictures.dolores.business.SuccessAction

class SkuSuccessCallback(itemId: String?) : SuccessAction<FollowRelationBean> {
    override fun onSuccess(bizResponse: FollowRelationBean) {
    }
}
