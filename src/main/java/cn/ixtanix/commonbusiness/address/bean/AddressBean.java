package cn.ixtanix.commonbusiness.address.bean;

import java.io.Serializable;

/**
 * A delivery address of the user, known by its id (a number as text): who receives it, their
 * phone, the address itself, and whether it is the user's default.
 */
public class AddressBean implements Serializable {

    private String addressId;
    private String consigneeName;
    private String consigneePhone;
    private String detailAddress;
    private boolean defaultAddress;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
