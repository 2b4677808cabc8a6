/*
 * Rebuilds LiveDetailData objects from a Parcel and allocates typed arrays of them; it serves as
 * the CREATOR that the Android Parcelable machinery calls.
 */
package com.taobao.taolive.sdk.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class LiveDetailDataCreator implements Parcelable.Creator {
  LiveDetailDataCreator() {}

  @Override
  public Object createFromParcel(Parcel parcel) {
    // The untyped interface methods delegate to the typed helpers, so both paths build objects the
    // same way.
    return createDetailFromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newDetailArray(size);
  }
  
  public LiveDetailResponse.LiveDetailData createDetailFromParcel(Parcel parcel) {
    return new LiveDetailResponse.LiveDetailData(parcel);
  }
  
  public LiveDetailResponse.LiveDetailData[] newDetailArray(int size) {
    return new LiveDetailResponse.LiveDetailData[size];
  }
}
