/*
 * Request whose constructor fixes the call's name, version and two true flags; the caller fills
 * loginKey and addressId, as AddressListPresenter.deleteAddress does.
 */
package cn.ixtanix.mine.net;

import cn.ixtanix.mine.bean.DefaultAddressBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Deletes one delivery address of the user.
 */
public class AddressDeleteRequest extends DamaiBaseRequest<DefaultAddressBean> {
    public String loginKey;
    public String addressId;

    public AddressDeleteRequest() {
        this.API_NAME = "mtop.damai.wireless.user.address.delete";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
