/*
 * Adapts one SuccessAction to three CustomersFragment result handlers, picking the handler by the
 * int given at construction.
 */
package unnamed;

import cn.ixtanix.mine.bean.AddCustomerCheckBean;
import cn.ixtanix.mine.bean.CustomerListBean;
import cn.ixtanix.mine.fragment.CustomersFragment;
import cn.ixtanix.mine.net.CustomerRemoveResponse;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class CustomerCallback implements SuccessAction {
    public final int callbackType;
    public final CustomersFragment fragment;

    public CustomerCallback(CustomersFragment customersFragment, int i) {
        this.callbackType = i;
        this.fragment = customersFragment;
    }

    @Override // com.alibaba.pictures.dolores.business.SuccessAction
    public final void onSuccess(Object obj) {
        // 0 forwards a delete result and 1 an add-check result; any other value, such as 2 or -1,
        // forwards the customer list. obj must match the chosen type, or the cast throws
        // ClassCastException.
        switch (this.callbackType) {
            case 0:
                CustomersFragment.forwardDeleteCustomerSuccess(this.fragment, (CustomerRemoveResponse) obj);
                break;
            case 1:
                CustomersFragment.forwardAddCheckSuccess(this.fragment, (AddCustomerCheckBean) obj);
                break;
            default:
                CustomersFragment.forwardCustomerList(this.fragment, (CustomerListBean) obj);
                break;
        }
    }
}
