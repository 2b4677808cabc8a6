/*
 * Rebuilds UserVideoListBusiness objects when Android unparcels them, by handing the parcel, at
 * its current read position, to that class's Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.taolive.business.anchorinfo.UserVideoListBusiness;

/** Rebuilds a UserVideoListBusiness from a parcel. */
public class UserVideoListBusinessCreator implements Parcelable.Creator<UserVideoListBusiness> {
    @Override
    public UserVideoListBusiness createFromParcel(Parcel source) {
        return new UserVideoListBusiness(source);
    }

    @Override
    public UserVideoListBusiness[] newArray(int size) {
        // Every slot starts null.
        return new UserVideoListBusiness[size];
    }
}
