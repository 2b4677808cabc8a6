package unnamed

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean
import com.alibaba.pictures.dolores.business.FailAction

/**
 * Only reads the error code; a failed submission leaves local data unchanged.
 */
class SpectatorFailCallback(itemId: String?) : FailAction<FollowRelationBean> {
    override fun onFail(lh: ApiResult2<FollowRelationBean>?) {
        lh?.errorCode
    }
}
