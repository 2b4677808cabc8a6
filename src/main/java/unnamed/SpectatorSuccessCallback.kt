/*
 * Success handler for spectator submissions from ReservationSyncer; its empty body leaves local
 * state unchanged on success.
 */
package unnamed

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean
import com.alibaba.pictures.dolores.business.SuccessAction

class SpectatorSuccessCallback(itemId: String?) : SuccessAction<FollowRelationBean> {
    override fun onSuccess(bizResponse: FollowRelationBean) {
    }
}
