/*
 * Parcelable layout record holding three lists and several int values. The constructor reads KFTS,
 * CSCENE, CPRODUCT, then WIDTH, HEIGHT, X, Y, initWidth, initHeight and type, exactly the order
 * writeToParcel uses. EXCURSION is outside that sequence, so a received copy always holds 0 there.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SceneStyleInfo
  implements Parcelable
{
  public static final Parcelable.Creator<com.youku.playerservice.ad.SceneStyleInfo> CREATOR = new SceneStyleInfoCreator();
  public int EXCURSION = 0;
  public int HEIGHT;
  public int WIDTH;
  public int X;
  public int Y;
  public ArrayList<String> CPRODUCT;
  public ArrayList<String> CSCENE;
  public int initHeight;
  public int initWidth;
  public ArrayList<Integer> KFTS;
  public int type;
  
  public SceneStyleInfo() {}
  
  public SceneStyleInfo(Parcel parcel)
  {
    // Lists come back null where null was written; elements are rebuilt as boxed Integer and
    // String values.
    this.KFTS = parcel.readArrayList(Integer.class.getClassLoader());
    this.CSCENE = parcel.readArrayList(String.class.getClassLoader());
    this.CPRODUCT = parcel.readArrayList(String.class.getClassLoader());
    this.WIDTH = parcel.readInt();
    this.HEIGHT = parcel.readInt();
    this.X = parcel.readInt();
    this.Y = parcel.readInt();
    this.initWidth = parcel.readInt();
    this.initHeight = parcel.readInt();
    this.type = parcel.readInt();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeList(this.KFTS);
    parcel.writeList(this.CSCENE);
    parcel.writeList(this.CPRODUCT);
    parcel.writeInt(this.WIDTH);
    parcel.writeInt(this.HEIGHT);
    parcel.writeInt(this.X);
    parcel.writeInt(this.Y);
    parcel.writeInt(this.initWidth);
    parcel.writeInt(this.initHeight);
    parcel.writeInt(this.type);
  }
}
