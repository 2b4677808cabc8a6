/*
 * Each of the three request methods builds a request, fills it with the current login key from
 * LoginManagerProxy, sends it asynchronously with a new config, and attaches a success and a fail
 * action that carry this presenter and an action code. The static handlers take a presenter and an
 * answer and pass that answer to the presenter's view. The view is the only state; it must be
 * attached with setVM before answers arrive, or they are dropped.
 */
package cn.ixtanix.mine.presenter;

import cn.ixtanix.commonbusiness.address.bean.AddressListBean;
import cn.ixtanix.commonbusiness.address.net.AddressListRequest;
import cn.ixtanix.mine.bean.DefaultAddressBean;
import cn.ixtanix.mine.contract.AddressListContract;
import cn.ixtanix.mine.net.AddressDeleteRequest;
import cn.ixtanix.mine.net.AddressSetDefaultRequest;

import unnamed.AddressListFailAction;
import unnamed.AddressListSuccessAction;
import unnamed.ApiResult2;
import unnamed.DoloresRequestBuilder;
import unnamed.LoginManagerProxy;
import unnamed.MtopRequestConfig;

/**
 * Sends the address page's requests and hands each answer back to its view. Action codes: 0 the
 * list, 1 a delete, 2 making an address the default.
 */
public class AddressListPresenter {
    private AddressListContract.View view;

    /**
     * Answers go to whichever view is set at the moment they arrive, not when the request was
     * sent.
     */
    public void setVM(AddressListContract.View view, Object model) {
        this.view = view;
    }

    public void getAddressList() {
        AddressListRequest request = new AddressListRequest();
        request.loginKey = LoginManagerProxy.INSTANCE.getLoginKey();
        DoloresRequestBuilder.ofBaseRequest(request).withFilter(config()).executeAsync()
                .doOnSuccess(new AddressListSuccessAction(this, 0))
                .doOnFail(new AddressListFailAction(this, 0));
    }

    public void deleteAddress(String addressId) {
        AddressDeleteRequest request = new AddressDeleteRequest();
        request.loginKey = LoginManagerProxy.INSTANCE.getLoginKey();
        request.addressId = addressId;
        DoloresRequestBuilder.ofBaseRequest(request).withFilter(config()).executeAsync()
                .doOnSuccess(new AddressListSuccessAction(this, 1))
                .doOnFail(new AddressListFailAction(this, 1));
    }

    public void setDefaultAddress(String addressId) {
        AddressSetDefaultRequest request = new AddressSetDefaultRequest();
        request.loginKey = LoginManagerProxy.INSTANCE.getLoginKey();
        request.addressId = addressId;
        DoloresRequestBuilder.ofBaseRequest(request).withFilter(config()).executeAsync()
                .doOnSuccess(new AddressListSuccessAction(this, 2))
                .doOnFail(new AddressListFailAction(this, 2));
    }

    /**
     * A fresh config per request, with the fourth flag set to false, so no two requests share a
     * config object.
     */
    private static MtopRequestConfig config() {
        MtopRequestConfig config = new MtopRequestConfig();
        config.setFourthFlag(false);
        return config;
    }

    /**
     * The list answer goes to returnAddressList as it is, null included.
     */
    public static void onAddressListSuccess(AddressListPresenter presenter, AddressListBean result) {
        if (presenter.view != null) {
            presenter.view.returnAddressList(result);
        }
    }

    /**
     * This handler reports to deleteAddressSuccess, while onDefaultAddressUpdated reports to
     * setDefaultAddressSuccess.
     */
    public static void onDefaultAddressSuccess(AddressListPresenter presenter, DefaultAddressBean result) {
        if (presenter.view != null) {
            presenter.view.deleteAddressSuccess(result);
        }
    }

    public static void onDefaultAddressUpdated(AddressListPresenter presenter, DefaultAddressBean result) {
        if (presenter.view != null) {
            presenter.view.setDefaultAddressSuccess(result);
        }
    }

    /**
     * The three fail handlers differ only in the view method they call; each passes the result's
     * error code and message unchanged.
     */
    public static void onLoadAddressListFail(AddressListPresenter presenter, ApiResult2 result) {
        if (presenter.view != null) {
            presenter.view.getAddressListError(result.getErrorCode(), result.getErrorMessage());
        }
    }

    public static void onDeleteAddressFail(AddressListPresenter presenter, ApiResult2 result) {
        if (presenter.view != null) {
            presenter.view.deleteAddressFailed(result.getErrorCode(), result.getErrorMessage());
        }
    }

    public static void onSetDefaultAddressFail(AddressListPresenter presenter, ApiResult2 result) {
        if (presenter.view != null) {
            presenter.view.setDefaultAddressFailed(result.getErrorCode(), result.getErrorMessage());
        }
    }
}
