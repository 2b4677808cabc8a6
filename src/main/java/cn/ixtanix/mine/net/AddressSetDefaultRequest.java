/*
 * Request whose constructor fixes the call's name, version and two true flags;
 * AddressListPresenter.setDefaultAddress fills loginKey and addressId before sending it.
 */
package cn.ixtanix.mine.net;

import cn.ixtanix.mine.bean.DefaultAddressBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Makes one delivery address the user's default.
 */
public class AddressSetDefaultRequest extends DamaiBaseRequest<DefaultAddressBean> {
    public String loginKey;
    public String addressId;

    public AddressSetDefaultRequest() {
        this.API_NAME = "mtop.damai.wireless.user.address.setdefault";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
