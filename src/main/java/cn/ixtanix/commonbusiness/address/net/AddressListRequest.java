/*
 * Sets up the delivery-address list call for the base request class: its API name and version, and
 * that it must carry the user's session and ecode.
 */
package cn.ixtanix.commonbusiness.address.net;

import cn.ixtanix.commonbusiness.address.bean.AddressListBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Loads the user's delivery addresses.
 */
public class AddressListRequest extends DamaiBaseRequest<AddressListBean> {
    public String loginKey;

    public AddressListRequest() {
        this.API_NAME = "mtop.damai.wireless.user.address.list";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
