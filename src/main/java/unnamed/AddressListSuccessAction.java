/*
 * Passes a successful result to one of three static AddressListPresenter callbacks, picked by the
 * action code fixed at construction, and casts the result to the bean type that callback takes.
 */
package unnamed;

import cn.ixtanix.commonbusiness.address.bean.AddressListBean;
import cn.ixtanix.mine.bean.DefaultAddressBean;
import cn.ixtanix.mine.presenter.AddressListPresenter;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class AddressListSuccessAction implements SuccessAction {
    // selects which presenter callback receives the result
    public final int action;
    public final AddressListPresenter presenter;

    public AddressListSuccessAction(AddressListPresenter addressListPresenter, int action) {
        this.action = action;
        this.presenter = addressListPresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.action) {
            case 0:
                AddressListPresenter.onAddressListSuccess(this.presenter, (AddressListBean) obj);
                return;
            case 1:
                AddressListPresenter.onDefaultAddressSuccess(this.presenter, (DefaultAddressBean) obj);
                return;
            // Any code other than 0 or 1 ends up here, so an unexpected code is treated as a
            // default-address update. A result of the wrong type fails the cast with
            // ClassCastException.
            default:
                AddressListPresenter.onDefaultAddressUpdated(this.presenter, (DefaultAddressBean) obj);
                return;
        }
    }
}
