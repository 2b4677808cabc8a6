package cn.ixtanix.commonbusiness.contacts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A kind of identity document a project accepts for real-name ticketing: its id (as the server
 * numbers it) and display name. Passed between pages in intents, so it is Parcelable.
 */
public class IdCardTypes implements Serializable, Parcelable {

    public int id;
    public String name;

    public IdCardTypes() {
    }

    protected IdCardTypes(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IdCardTypes> CREATOR = new Creator<IdCardTypes>() {
        @Override
        public IdCardTypes createFromParcel(Parcel in) {
            return new IdCardTypes(in);
        }

        @Override
        public IdCardTypes[] newArray(int size) {
            return new IdCardTypes[size];
        }
    };
}
