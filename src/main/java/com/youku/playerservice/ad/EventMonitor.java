/*
 * Groups the per-event tracking records for one ad, each of which may be null, and parcels them as
 * one unit. writeToParcel emits the eight single objects and then the EMEvent list, and the Parcel
 * constructor reads them back in that same order. PLAY, FULL, EXFU and PAUSE share the EMPlay
 * type, so only their position in the stream tells them apart.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventMonitor
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.EventMonitor> CREATOR = new EventMonitorCreator();
  public EMSkip SKIP = null;
  public EMView VIEW = null;
  public EMClose CLOSE = null;
  public EMVR VR = null;
  public EMPlay PLAY = null;
  public EMPlay FULL = null;
  public EMPlay EXFU = null;
  public EMPlay PAUSE = null;
  public ArrayList<EMEvent> EVENT = null;
  
  public EventMonitor() {}
  
  public EventMonitor(Parcel parcel)
  {
    this.SKIP = ((EMSkip)parcel.readParcelable(EMSkip.class.getClassLoader()));
    this.VIEW = ((EMView)parcel.readParcelable(EMView.class.getClassLoader()));
    this.CLOSE = ((EMClose)parcel.readParcelable(EMClose.class.getClassLoader()));
    this.VR = ((EMVR)parcel.readParcelable(EMClose.class.getClassLoader()));
    this.PLAY = ((EMPlay)parcel.readParcelable(EMPlay.class.getClassLoader()));
    this.FULL = ((EMPlay)parcel.readParcelable(EMPlay.class.getClassLoader()));
    this.EXFU = ((EMPlay)parcel.readParcelable(EMPlay.class.getClassLoader()));
    this.PAUSE = ((EMPlay)parcel.readParcelable(EMPlay.class.getClassLoader()));
    // EVENT is a typed list rebuilt with EMEvent.CREATOR, so it must be written with
    // writeTypedList, as below; a null list comes back as null.
    this.EVENT = parcel.createTypedArrayList(EMEvent.CREATOR);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.SKIP, 1);
    parcel.writeParcelable(this.VIEW, 1);
    parcel.writeParcelable(this.CLOSE, 1);
    parcel.writeParcelable(this.VR, 1);
    parcel.writeParcelable(this.PLAY, 1);
    parcel.writeParcelable(this.FULL, 1);
    parcel.writeParcelable(this.EXFU, 1);
    parcel.writeParcelable(this.PAUSE, 1);
    parcel.writeTypedList(this.EVENT);
  }
}
