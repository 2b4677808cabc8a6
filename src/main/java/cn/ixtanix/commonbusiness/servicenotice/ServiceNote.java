/*
 * Carries one note between Android components as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. CREATOR is what the platform calls to
 * rebuild single notes and arrays of them. The getters only return fields, and tagDescWithStyle,
 * icon, renderType and tagDescJson have none, so they are read as public fields.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service or purchase note of a project: its tag (name, description, type, icon), whether the
 * service is offered (isSupport), the text and picture of the note, and the page a tap opens.
 * tagDescWithStyle, when set, is shown in place of tagDesc.
 */
public class ServiceNote implements Parcelable {

    public String tagName;
    public String tagDesc;
    public String tagDescWithStyle;
    public String tagType;
    public String icon;
    public String imgUrl;
    public String jumpUrl;
    public String content;
    public boolean support;
    public int renderType;
    public String tagDescJson;

    /**
     * Leaves every field at its default: null strings, false and 0. A caller then fills the public
     * fields.
     */
    public ServiceNote() {
    }

    /**
     * The read order must match writeToParcel field for field. A field added to only one side, or
     * in a different spot, shifts every later read onto the wrong data.
     */
    protected ServiceNote(Parcel parcel) {
        this.tagName = parcel.readString();
        this.tagDesc = parcel.readString();
        this.tagDescWithStyle = parcel.readString();
        this.tagType = parcel.readString();
        this.icon = parcel.readString();
        this.imgUrl = parcel.readString();
        this.jumpUrl = parcel.readString();
        this.content = parcel.readString();
        // support travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        this.support = parcel.readByte() != 0;
        this.renderType = parcel.readInt();
        this.tagDescJson = parcel.readString();
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public String getTagType() {
        return tagType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getContent() {
        return content;
    }

    public boolean isSupport() {
        return support;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.tagName);
        parcel.writeString(this.tagDesc);
        parcel.writeString(this.tagDescWithStyle);
        parcel.writeString(this.tagType);
        parcel.writeString(this.icon);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.jumpUrl);
        parcel.writeString(this.content);
        parcel.writeByte((byte) (this.support ? 1 : 0));
        parcel.writeInt(this.renderType);
        parcel.writeString(this.tagDescJson);
    }

    public static final Creator<ServiceNote> CREATOR = new Creator<ServiceNote>() {
        @Override
        public ServiceNote createFromParcel(Parcel parcel) {
            return new ServiceNote(parcel);
        }

        @Override
        public ServiceNote[] newArray(int size) {
            return new ServiceNote[size];
        }
    };
}
