package cn.ixtanix.mine.bean;

import java.io.Serializable;

/**
 * One saved ticket buyer (a real-name contact) of the user: the name and ID number are masked for
 * display, the clear ID number is kept for editing, and identityHash identifies the entry. An
 * invalidated entry must be edited before use; tips says why.
 */
public class CustomerBean implements Serializable {

    private String name;
    private String maskedName;
    private String identityType;
    private String identityTypeName;
    private String clearIdentityNo;
    private String maskedIdentityNo;
    private String identityHash;
    private boolean invalidate;
    private String tips;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaskedName() {
        return maskedName;
    }

    public void setMaskedName(String maskedName) {
        this.maskedName = maskedName;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    public String getClearIdentityNo() {
        return clearIdentityNo;
    }

    public void setClearIdentityNo(String clearIdentityNo) {
        this.clearIdentityNo = clearIdentityNo;
    }

    public String getMaskedIdentityNo() {
        return maskedIdentityNo;
    }

    public void setMaskedIdentityNo(String maskedIdentityNo) {
        this.maskedIdentityNo = maskedIdentityNo;
    }

    public String getIdentityHash() {
        return identityHash;
    }

    public void setIdentityHash(String identityHash) {
        this.identityHash = identityHash;
    }

    public boolean isInvalidate() {
        return invalidate;
    }

    public void setInvalidate(boolean invalidate) {
        this.invalidate = invalidate;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
