/*
 * Parcelable event record whose writeToParcel and Parcel constructor both use the order T, TYPE,
 * IMP, TX1, TX2.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EMEvent
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.EMEvent> CREATOR = new EMEventCreator();
  public int TYPE;
  public ArrayList<Stat> IMP;
  public int T;
  public String TX1;
  public String TX2;
  
  public EMEvent() {}
  
  /**
   * Protected, so only code in this package or a subclass can build an instance from a Parcel
   * directly.
   */
  protected EMEvent(Parcel parcel)
  {
    this.T = parcel.readInt();
    this.TYPE = parcel.readInt();
    // The typed-list form with Stat.CREATOR stores no per-element class names, so IMP must be
    // written with writeTypedList, not writeList.
    this.IMP = parcel.createTypedArrayList(Stat.CREATOR);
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
    parcel.writeInt(this.TYPE);
    parcel.writeTypedList(this.IMP);
    parcel.writeString(this.TX1);
    parcel.writeString(this.TX2);
  }
}
