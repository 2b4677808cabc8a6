package cn.ixtanix.mine.bean;

import java.io.Serializable;

/**
 * Answer to deleting an address or making one the default: success is "true" when it was done.
 */
public class DefaultAddressBean implements Serializable {

    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
