/*
 * Parcelable holder of four string values, written and read back in the order DETAILS, CLOSE_AD,
 * FEED, DEEPLINK.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class FlowExp
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.FlowExp> CREATOR = new FlowExpCreator();
  public String CLOSE_AD;
  public String DEEPLINK;
  public String DETAILS;
  public String FEED;
  
  public FlowExp() {}
  
  public FlowExp(Parcel parcel)
  {
    this.DETAILS = parcel.readString();
    this.CLOSE_AD = parcel.readString();
    this.FEED = parcel.readString();
    this.DEEPLINK = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * True only when CLOSE_AD equals "A" exactly; null, "a" or any other value gives false.
   */
  public boolean canClose()
  {
    return (this.CLOSE_AD != null) && (this.CLOSE_AD.equals("A"));
  }
  
  /**
   * Same exact, case-sensitive test as canClose, applied to FEED; DETAILS and DEEPLINK have no
   * such helper.
   */
  public boolean feedsAdCanSkip()
  {
    return (this.FEED != null) && (this.FEED.equals("A"));
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.DETAILS);
    parcel.writeString(this.CLOSE_AD);
    parcel.writeString(this.FEED);
    parcel.writeString(this.DEEPLINK);
  }
}
