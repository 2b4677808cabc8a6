package cn.ixtanix.mine.contract;

import cn.ixtanix.commonbusiness.address.bean.AddressBean;

/**
 * Lets an address row ask its page to make that address the default.
 */
public interface IRequestAddress {
    void requestDefaultUserAddressData(long position, AddressBean address);
}
