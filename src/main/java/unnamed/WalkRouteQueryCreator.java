/*
 * Parcelable creator for RouteSearch.WalkRouteQuery. createFromParcel and newArray delegate to the
 * typed create and createArray. create passes the parcel to the query's constructor that takes a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearch;

import pnf.this_.object.does.not.Exist;

public final class WalkRouteQueryCreator implements Parcelable.Creator {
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

    public RouteSearch.WalkRouteQuery create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new RouteSearch.WalkRouteQuery(parcel);
    }

    public RouteSearch.WalkRouteQuery[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // Returns a new array of length i whose elements are all null.
        return new RouteSearch.WalkRouteQuery[i];
    }
}
