/*
 * Turns parcels back into UserVideoListRequest objects: the request's own Parcel constructor reads
 * its fields, and newArray gives typed arrays of the asked size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.taolive.business.anchorinfo.UserVideoListRequest;

/** Rebuilds a UserVideoListRequest from a parcel. */
public class UserVideoListRequestCreator implements Parcelable.Creator<UserVideoListRequest> {
    @Override
    public UserVideoListRequest createFromParcel(Parcel source) {
        return new UserVideoListRequest(source);
    }

    @Override
    public UserVideoListRequest[] newArray(int size) {
        return new UserVideoListRequest[size];
    }
}
