/*
 * Parcelable creator for RouteSearchCity. createFromParcel forwards to create, which passes the
 * parcel to the RouteSearchCity constructor that takes a Parcel. newArray forwards to createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearchCity;

import pnf.this_.object.does.not.Exist;

public final class RouteSearchCityCreator implements Parcelable.Creator {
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

    public RouteSearchCity create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new RouteSearchCity(parcel);
    }

    public RouteSearchCity[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return null;
    }
}
