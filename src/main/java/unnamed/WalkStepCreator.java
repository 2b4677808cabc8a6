/*
 * Parcelable creator for WalkStep. createFromParcel forwards to create, which passes the parcel to
 * the WalkStep constructor that takes a Parcel. newArray forwards to createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.WalkStep;

import pnf.this_.object.does.not.Exist;

public final class WalkStepCreator implements Parcelable.Creator {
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

    public WalkStep create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new WalkStep(parcel);
    }

    public WalkStep[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return null;
    }
}
