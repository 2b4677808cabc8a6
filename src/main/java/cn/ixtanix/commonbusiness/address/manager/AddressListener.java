package cn.ixtanix.commonbusiness.address.manager;

import cn.ixtanix.commonbusiness.address.bean.AddressListBean;

/**
 * Result of the address list request (see {@link AddressManager#queryAddressList}).
 */
public interface AddressListener {

    void onAddressListSuccess(AddressListBean addressBean);

    void onAddressListFail(String errorCode, String errorMsg);
}
