/*
 * Parcelable creator for RouteSearch.DriveRouteQuery. The untyped createFromParcel and newArray
 * delegate to the typed create, which hands the parcel to the query's Parcel constructor, and to
 * createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearch;

import pnf.this_.object.does.not.Exist;

public final class DriveRouteQueryCreator implements Parcelable.Creator {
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

    public RouteSearch.DriveRouteQuery create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new RouteSearch.DriveRouteQuery(parcel);
    }

    /**
     * Returns a new array of length i whose elements are all null.
     */
    public RouteSearch.DriveRouteQuery[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new RouteSearch.DriveRouteQuery[i];
    }
}
