package cn.ixtanix.mine.net;

import cn.ixtanix.mine.bean.AddCustomerCheckBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Asks whether the user may add another customer (the answer says if the limit is reached).
 */
public class AddCheckRequest extends DamaiBaseRequest<AddCustomerCheckBean> {
    public String loginkey;

    public AddCheckRequest() {
        this.API_NAME = "mtop.damai.wireless.user.customer.addcheck";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
