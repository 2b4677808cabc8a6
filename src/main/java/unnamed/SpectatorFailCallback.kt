/*
 * Failure handler for spectator submissions from ReservationSyncer; it only reads the response's
 * errorCode, so a failure changes no local state.
 */
package unnamed

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean
import com.alibaba.pictures.dolores.business.FailAction
import com.alibaba.pictures.dolores.response.DoloresResponse

class SpectatorFailCallback(itemId: String?) : FailAction<FollowRelationBean> {
    override fun onFail(lh: DoloresResponse<FollowRelationBean>?) {
        lh?.errorCode
    }
}
