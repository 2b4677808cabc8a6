/*
 * Parcelable creator for SearchCity. createFromParcel forwards to create, which hands the parcel
 * to the SearchCity constructor that takes a Parcel. newArray forwards to createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.SearchCity;

import pnf.this_.object.does.not.Exist;

public final class SearchCityCreator implements Parcelable.Creator {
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

    public SearchCity create(Parcel parcel) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new SearchCity(parcel);
    }

    public SearchCity[] createArray(int i) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return null;
    }
}
