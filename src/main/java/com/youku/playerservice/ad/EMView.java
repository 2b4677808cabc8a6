/*
 * Parcelable record of three strings and a Stat list, read back in the order TX, CU, IMP, VID that
 * writeToParcel writes; reordering one side alone shifts every later value.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EMView
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.EMView> CREATOR = new EMViewCreator();
  public String CU;
  public ArrayList<Stat> IMP;
  public String TX;
  public String VID;
  
  public EMView() {}
  
  public EMView(Parcel parcel)
  {
    this.TX = parcel.readString();
    this.CU = parcel.readString();
    // A null IMP written by writeList comes back as null, not as an empty list.
    this.IMP = parcel.readArrayList(Stat.class.getClassLoader());
    this.VID = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.TX);
    parcel.writeString(this.CU);
    parcel.writeList(this.IMP);
    parcel.writeString(this.VID);
  }
}
