/*
 * Parcelable record of an int, a Stat list and two strings; the constructor reads them in the
 * order T, IMP, TX1, TX2 that writeToParcel writes, so both sides must change together.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EMSkip
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.EMSkip> CREATOR = new EMSkipCreator();
  public ArrayList<Stat> IMP;
  public int T;
  public String TX1;
  public String TX2;
  
  public EMSkip() {}
  
  public EMSkip(Parcel parcel)
  {
    this.T = parcel.readInt();
    // Read with readArrayList to match writeList below, unlike the typed list used for IMP in
    // EMEvent.
    this.IMP = parcel.readArrayList(Stat.class.getClassLoader());
    this.TX1 = parcel.readString();
    this.TX2 = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.T);
    parcel.writeList(this.IMP);
    parcel.writeString(this.TX1);
    parcel.writeString(this.TX2);
  }
}
