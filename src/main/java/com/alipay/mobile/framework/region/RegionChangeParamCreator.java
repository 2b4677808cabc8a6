/*
 * Rebuilds RegionChangeParam objects from a Parcel by handing it to their Parcel constructor, and
 * allocates typed arrays for unparceling.
 */
package com.alipay.mobile.framework.region;

import android.os.Parcel;
import android.os.Parcelable;

final class RegionChangeParamCreator implements Parcelable.Creator<RegionChangeParam> {

    @Override
    public RegionChangeParam createFromParcel(Parcel in) {
        return new RegionChangeParam(in);
    }

    @Override
    public RegionChangeParam[] newArray(int size) {
        return new RegionChangeParam[size];
    }

}
