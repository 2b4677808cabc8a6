/*
 * Routes a failed API result, together with the stored fragment, to one of two static methods on
 * NcovSkuFragment chosen by kind: 0 goes to NcovSkuFragment.b, any other value to
 * NcovSkuFragment.g.
 */
package unnamed;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.NcovSkuFragment;

import com.alibaba.pictures.dolores.business.FailAction;

public final class NcovSkuFailAction implements FailAction {
    /**
     * Fixed at construction; only 0 is tested, so 1 and 5 take the same route.
     */
    public final int kind;
    public final NcovSkuFragment fragment;

    public NcovSkuFailAction(NcovSkuFragment ncovSkuFragment, int n) {
        this.kind = n;
        this.fragment = ncovSkuFragment;
    }

    @Override
    public final void onFail(ApiResult2 apiResult2) {
        NcovSkuFragment ncovSkuFragment;
        switch (this.kind) {
            case 0: {
                ncovSkuFragment = this.fragment;
                NcovSkuFragment.b(ncovSkuFragment, apiResult2);
                return;
            }
        }
        ncovSkuFragment = this.fragment;
        NcovSkuFragment.g(ncovSkuFragment, apiResult2);
    }
}
