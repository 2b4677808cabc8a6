package cn.ixtanix.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved customers, as the customer list request returns them.
 */
public class CustomerListBean implements Serializable {

    private List<CustomerBean> result;

    public List<CustomerBean> getResult() {
        return result;
    }

    public void setResult(List<CustomerBean> result) {
        this.result = result;
    }
}
