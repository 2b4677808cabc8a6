/*
 * Parcelable pair written as SCEID then STA, string first and int second; the Parcel constructor
 * must read in that same order or both values come back wrong.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class PressFlowDot
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.PressFlowDot> CREATOR = new PressFlowDotCreator();
  public String SCEID;
  public int STA;
  
  public PressFlowDot() {}
  
  public PressFlowDot(Parcel parcel)
  {
    this.SCEID = parcel.readString();
    this.STA = parcel.readInt();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.SCEID);
    parcel.writeInt(this.STA);
  }
}
