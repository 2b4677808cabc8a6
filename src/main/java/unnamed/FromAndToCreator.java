/*
 * Parcelable creator for RouteSearch.FromAndTo. createFromParcel and newArray delegate to the
 * typed create and createArray. create passes the parcel to the FromAndTo constructor that takes a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearch;

import pnf.this_.object.does.not.Exist;

public final class FromAndToCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return create(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return createArray(size);
    }

    public RouteSearch.FromAndTo create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new RouteSearch.FromAndTo(parcel);
    }

    public RouteSearch.FromAndTo[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // Returns a new array of length i whose elements are all null.
        return new RouteSearch.FromAndTo[i];
    }
}
