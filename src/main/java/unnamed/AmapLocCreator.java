/*
 * Parcelable creator that rebuilds AmapLoc objects from a Parcel. The untyped createFromParcel and
 * newArray only forward to the typed create and createArray methods, and every method first calls
 * Exist.trace.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.aps.amapapi.model.AmapLoc;

import pnf.this_.object.does.not.Exist;

public final class AmapLocCreator implements Parcelable.Creator {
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

    /**
     * Passes the whole parcel to the AmapLoc constructor that takes a Parcel.
     */
    public AmapLoc create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new AmapLoc(parcel);
    }

    public AmapLoc[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return null;
    }
}
