package cn.ixtanix.commonbusiness.address.bean;

import java.io.Serializable;

/**
 * A delivery address of the user, known by its id (a number as text).
 */
public class AddressBean implements Serializable {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
