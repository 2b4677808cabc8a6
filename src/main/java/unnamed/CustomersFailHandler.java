/*
 * Failure callback for requests made by CustomersActivity. The type given at construction picks
 * the activity handler that receives the failed result: 0 goes to the query handler, 1 to the
 * update handler, and any other value to the general request handler.
 */
package unnamed;

import cn.ixtanix.mine.activity.CustomersActivity;

import com.alibaba.pictures.dolores.business.FailAction;

public final class CustomersFailHandler implements FailAction {
    public final int type;
    public final CustomersActivity activity;

    public CustomersFailHandler(CustomersActivity customersActivity, int type) {
        this.type = type;
        this.activity = customersActivity;
    }

    @Override // com.alibaba.pictures.dolores.business.FailAction
    public final void onFail(ApiResult2 result) {
        switch (this.type) {
            case 0:
                CustomersActivity.onQueryFail(this.activity, result);
                return;
            case 1:
                CustomersActivity.onUpdateFail(this.activity, result);
                return;
            default:
                CustomersActivity.onRequestFail(this.activity, result);
                return;
        }
    }
}
