/*
 * Parcelable pair of a Stat list and a text value; the constructor reads IMP then TX, matching the
 * order writeToParcel writes them, and a null IMP comes back as null.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EMClose
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.EMClose> CREATOR = new EMCloseCreator();
  public ArrayList<Stat> IMP;
  public String TX;
  
  public EMClose() {}
  
  public EMClose(Parcel parcel)
  {
    this.IMP = parcel.readArrayList(Stat.class.getClassLoader());
    this.TX = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeList(this.IMP);
    parcel.writeString(this.TX);
  }
}
