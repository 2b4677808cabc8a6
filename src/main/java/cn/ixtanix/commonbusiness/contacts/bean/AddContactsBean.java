/*
 * Holds a new contact's masked name, document type and its name, the masked document number and a
 * document hash, passed between pages as a Parcelable. Only the Parcel constructor fills the
 * fields; the no-argument one leaves them all null, and no setters are shown.
 */
package cn.ixtanix.commonbusiness.contacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact just added on the add-contact page, handed back to its caller under "contacts".
 */
public class AddContactsBean implements Parcelable {

    private String maskedName;
    private String identityType;
    private String identityTypeName;
    private String maskedIdentityNo;
    private String identityHash;

    public AddContactsBean() {
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Changing the order or
     * number of fields in one method without the other would put values into the wrong fields.
     */
    protected AddContactsBean(Parcel in) {
        maskedName = in.readString();
        identityType = in.readString();
        identityTypeName = in.readString();
        maskedIdentityNo = in.readString();
        identityHash = in.readString();
    }

    /**
     * Lets Android rebuild the bean, and arrays of it, when it is read back out of a Parcel, for
     * example from an Intent extra.
     */
    public static final Creator<AddContactsBean> CREATOR = new Creator<AddContactsBean>() {
        @Override
        public AddContactsBean createFromParcel(Parcel in) {
            return new AddContactsBean(in);
        }

        @Override
        public AddContactsBean[] newArray(int size) {
            return new AddContactsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(maskedName);
        dest.writeString(identityType);
        dest.writeString(identityTypeName);
        dest.writeString(maskedIdentityNo);
        dest.writeString(identityHash);
    }

    public String getMaskedName() {
        return maskedName;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public String getMaskedIdentityNo() {
        return maskedIdentityNo;
    }

    public String getIdentityHash() {
        return identityHash;
    }
}
