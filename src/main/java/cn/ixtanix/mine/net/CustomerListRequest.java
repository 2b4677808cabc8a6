/*
 * Request whose constructor fixes the call's name, version and two true flags; the caller fills
 * loginkey, spelled in lower case here, before sending.
 */
package cn.ixtanix.mine.net;

import cn.ixtanix.mine.bean.CustomerListBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Loads the user's saved customers (real-name ticket buyers).
 */
public class CustomerListRequest extends DamaiBaseRequest<CustomerListBean> {
    public String loginkey;

    public CustomerListRequest() {
        this.API_NAME = "mtop.damai.wireless.user.customer.list";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
