/*
 * Parcelable tracking entry of two strings and an int, written as U, T, SDK; the constructor reads
 * in that same order. It is the element type of the tracking lists in the other ad classes.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class Stat
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.Stat> CREATOR = new StatCreator();
  public int SDK;
  public String T;
  public String U;
  
  public Stat() {}
  
  public Stat(Parcel parcel)
  {
    this.U = parcel.readString();
    this.T = parcel.readString();
    this.SDK = parcel.readInt();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.U);
    parcel.writeString(this.T);
    parcel.writeInt(this.SDK);
  }
}
