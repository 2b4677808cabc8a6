package cn.ixtanix.mine.contract;

import cn.ixtanix.commonbusiness.address.bean.AddressListBean;
import cn.ixtanix.mine.bean.DefaultAddressBean;

/**
 * The address list page as its presenter sees it: the answers to loading the list, deleting an
 * address and making one the default.
 */
public interface AddressListContract {

    interface View {
        void returnAddressList(AddressListBean results);

        void getAddressListError(String rescode, String errMsg);

        void deleteAddressSuccess(DefaultAddressBean result);

        void deleteAddressFailed(String errCode, String errMsg);

        void setDefaultAddressSuccess(DefaultAddressBean result);

        void setDefaultAddressFailed(String errCode, String errMsg);
    }
}
