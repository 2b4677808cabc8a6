/*
 * Delivers a successful request result to one of three static handlers on CustomersActivity; the
 * int given at construction selects the handler and the type the result is cast to, so one class
 * serves all three calls.
 */
package unnamed;

import cn.ixtanix.mine.activity.CustomersActivity;
import cn.ixtanix.mine.bean.AddCustomerCheckBean;
import cn.ixtanix.mine.bean.CustomerListBean;
import cn.ixtanix.mine.net.CustomerRemoveResponse;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class CustomerActionCallback implements SuccessAction {
    public final int type;

    public final CustomersActivity activity;

    public CustomerActionCallback(CustomersActivity customersActivity, int i) {
        this.type = i;
        this.activity = customersActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                CustomersActivity.k(this.activity, (AddCustomerCheckBean) obj);
                break;
            case 1:
                CustomersActivity.l(this.activity, (CustomerRemoveResponse) obj);
                break;
            // Any type besides 0 and 1 is treated as a customer list result.
            default:
                CustomersActivity.m(this.activity, (CustomerListBean) obj);
                break;
        }
    }
}
