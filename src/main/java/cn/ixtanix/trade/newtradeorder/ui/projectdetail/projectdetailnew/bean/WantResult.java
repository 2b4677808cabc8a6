/*
 * Fixes LoadResult's payload to Boolean, passing the success flag and data unchanged to the
 * parent.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

public class WantResult extends LoadResult<Boolean> {
    public WantResult(boolean isSuccessful, Boolean data) {
        super(isSuccessful, data);
    }
}
