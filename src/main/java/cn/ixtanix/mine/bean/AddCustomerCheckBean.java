package cn.ixtanix.mine.bean;

import java.io.Serializable;

/**
 * Answer to the add check: touchLimit is "true" when the user already has the most customers allowed.
 */
public class AddCustomerCheckBean implements Serializable {

    private String touchLimit;

    public String getTouchLimit() {
        return touchLimit;
    }

    public void setTouchLimit(String touchLimit) {
        this.touchLimit = touchLimit;
    }
}
