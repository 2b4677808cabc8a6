/*
 * Request whose constructor fixes the call's name, version and two true flags; its answer type is
 * CustomerRemoveResponse, and the caller fills loginKey and identityHash.
 */
package cn.ixtanix.mine.net;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Deletes one saved customer, named by its identity hash.
 */
public class CustomerRemoveRequest extends DamaiBaseRequest<CustomerRemoveResponse> {
    public String loginKey;
    public String identityHash;

    public CustomerRemoveRequest() {
        this.API_NAME = "mtop.damai.wireless.user.customer.remove";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
