package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener

/**
 * Listener for calls whose result is not needed. bizFinish does nothing.
 */
class BooleanBizListener internal constructor() : BizListener<Boolean?> {
    override fun bizFinish(data: Boolean?) {
        // The reminder query result is not used here
    }
}
