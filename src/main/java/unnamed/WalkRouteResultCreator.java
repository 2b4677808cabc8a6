/*
 * Parcelable creator for WalkRouteResult. createFromParcel forwards to create, which passes the
 * parcel to the WalkRouteResult constructor that takes a Parcel. newArray forwards to createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.WalkRouteResult;

import pnf.this_.object.does.not.Exist;

public final class WalkRouteResultCreator implements Parcelable.Creator {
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

    public WalkRouteResult create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new WalkRouteResult(parcel);
    }

    public WalkRouteResult[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // Returns a new array of length i whose elements are all null.
        return new WalkRouteResult[i];
    }
}
