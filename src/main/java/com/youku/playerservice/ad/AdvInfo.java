/*
 * Holds one ad entry's fields as public values and moves it between components through Android's
 * Parcel. writeToParcel and the Parcel constructor walk a fixed subset of fields in the same
 * order, so adding, removing or reordering a field on one side only shifts every later value read.
 * Fields outside that sequence, such as APPINFO, POSITION, STA and mDeepLinkForwardSucceed, come
 * back with their declared defaults after a round trip. Nested tracking lists and objects are
 * parceled through their own Parcelable types: Stat, EventMonitor, PressFlowDot and
 * SceneStyleInfo.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class AdvInfo
  implements Parcelable
{
  /**
   * The framework finds this Creator by the name CREATOR when rebuilding instances from a Parcel.
   */
  public static final Parcelable.Creator<com.youku.playerservice.ad.AdvInfo> CREATOR = new AdvInfoCreator();
  public AppInfo APPINFO;
  public long END;
  public int INDEX;
  public String POSITION;
  public String SUB_RS;
  public String THU;
  public long STA;
  public int W;
  public String SEQ;
  public String CNAME;
  public String SHOWID;
  public int SDKID;
  public int CUF;
  public String IMPID;
  public String cdnUrl;
  public String DSPNAME;
  public int H;
  public int LAY = 0;
  public int PST = 0;
  public String IE;
  public String BRS;
  public String AT;
  public String VDT;
  public String FP;
  public String LU;
  public String RST;
  public String RS;
  public String VS;
  public PressFlowDot DOT = null;
  public EventMonitor EM = null;
  public String VID;
  public int AL = 0;
  public String CU;
  public String CUU;
  public int EF = 0;
  /**
   * Nested entries of the same type, parceled with writeList and read back with AdvInfo's class
   * loader.
   */
  public ArrayList<AdvInfo> VIRVAL = null;
  public String VQT;
  public String TI;
  public String TX;
  public String DESC;
  public int LC;
  public SceneStyleInfo LOT = null;
  public String SC;
  public Map<String, String> mExtend;
  public String MD;
  public int MK = 0;
  public ArrayList<Stat> SU;
  public ArrayList<Stat> SUS;
  public ArrayList<Stat> SUE;
  public ArrayList<Stat> CUM;
  public ArrayList<Stat> SHU;
  public ArrayList<Stat> DUS;
  public ArrayList<Stat> DUE;
  public ArrayList<Stat> SUP;
  public ArrayList<Stat> SUR;
  public String LG;
  public int CZ = 0;
  public int CB = 0;
  /**
   * Set at runtime only; it is not parceled, so a copy received through a Parcel always starts
   * false.
   */
  public boolean mDeepLinkForwardSucceed = false;
  
  public AdvInfo() {}
  
  /**
   * Reads values in exactly the order writeToParcel writes them; readArrayList and readParcelable
   * return null where null was written, so absent lists and monitors stay null rather than
   * becoming empty.
   */
  public AdvInfo(Parcel parcel)
  {
    this.RS = parcel.readString();
    this.FP = parcel.readString();
    this.LU = parcel.readString();
    this.RST = parcel.readString();
    this.VDT = parcel.readString();
    this.AT = parcel.readString();
    // Each list is read with Stat's class loader so its elements can be rebuilt as Stat objects.
    this.SU = parcel.readArrayList(Stat.class.getClassLoader());
    this.SUS = parcel.readArrayList(Stat.class.getClassLoader());
    this.SUE = parcel.readArrayList(Stat.class.getClassLoader());
    this.CUM = parcel.readArrayList(Stat.class.getClassLoader());
    this.SHU = parcel.readArrayList(Stat.class.getClassLoader());
    this.DUS = parcel.readArrayList(Stat.class.getClassLoader());
    this.DUE = parcel.readArrayList(Stat.class.getClassLoader());
    this.SUP = parcel.readArrayList(Stat.class.getClassLoader());
    this.SUR = parcel.readArrayList(Stat.class.getClassLoader());
    this.CU = parcel.readString();
    this.AL = parcel.readInt();
    this.SDKID = parcel.readInt();
    this.CUF = parcel.readInt();
    this.BRS = parcel.readString();
    this.CUU = parcel.readString();
    this.PST = parcel.readInt();
    this.IE = parcel.readString();
    this.EF = parcel.readInt();
    this.EM = ((EventMonitor)parcel.readParcelable(EventMonitor.class.getClassLoader()));
    this.DOT = ((PressFlowDot)parcel.readParcelable(EventMonitor.class.getClassLoader()));
    this.VID = parcel.readString();
    this.VQT = parcel.readString();
    this.TI = parcel.readString();
    this.DESC = parcel.readString();
    this.TX = parcel.readString();
    this.CB = parcel.readInt();
    this.cdnUrl = parcel.readString();
    this.LC = parcel.readInt();
    this.SC = parcel.readString();
    this.LOT = ((SceneStyleInfo)parcel.readParcelable(SceneStyleInfo.class.getClassLoader()));
    this.SEQ = parcel.readString();
    // Uses AdvInfo's own class loader so the nested entries are rebuilt as AdvInfo.
    this.VIRVAL = parcel.readArrayList(com.youku.playerservice.ad.AdvInfo.class.getClassLoader());
    this.MK = parcel.readInt();
    this.SHOWID = parcel.readString();
    this.CNAME = parcel.readString();
    this.W = parcel.readInt();
    this.H = parcel.readInt();
    this.DSPNAME = parcel.readString();
    this.LAY = parcel.readInt();
    this.VS = parcel.readString();
    this.IMPID = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    // Nothing inside holds a file descriptor, so no content flags are reported.
    return 0;
  }
  
  /**
   * Never returns null: a missing APPINFO or package name yields an empty string.
   */
  public String getPackageName()
  {
    if ((this.APPINFO != null) && (this.APPINFO.packageName != null)) {
      return this.APPINFO.packageName;
    }
    return "";
  }
  
  /**
   * True only when SUS holds at least one element; both null and empty give false.
   */
  public boolean containsSUS()
  {
    return (this.SUS != null) && (this.SUS.size() > 0);
  }
  
  @Override
  public String toString()
  {
    // Covers only POSITION, RS, VID, CUF and the deep-link flag; every other field is left out of
    // the text.
    return "{AdvInfo: POSITION = " + this.POSITION + ",RS = " + this.RS + ",VID = " + this.VID + ",CUF = " + this.CUF + ",deep = " + this.mDeepLinkForwardSucceed + "}";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // This order is the wire format read back by the Parcel constructor; keep the two sequences in
    // step.
    parcel.writeString(this.RS);
    parcel.writeString(this.FP);
    parcel.writeString(this.LU);
    parcel.writeString(this.RST);
    parcel.writeString(this.VDT);
    parcel.writeString(this.AT);
    parcel.writeList(this.SU);
    parcel.writeList(this.SUS);
    parcel.writeList(this.SUE);
    parcel.writeList(this.CUM);
    parcel.writeList(this.SHU);
    parcel.writeList(this.DUS);
    parcel.writeList(this.DUE);
    parcel.writeList(this.SUP);
    parcel.writeList(this.SUR);
    parcel.writeString(this.CU);
    parcel.writeInt(this.AL);
    parcel.writeInt(this.SDKID);
    parcel.writeInt(this.CUF);
    parcel.writeString(this.BRS);
    parcel.writeString(this.CUU);
    parcel.writeInt(this.PST);
    parcel.writeString(this.IE);
    parcel.writeInt(this.EF);
    // A null nested object is written as a null marker and read back as null.
    parcel.writeParcelable(this.EM, 1);
    parcel.writeParcelable(this.DOT, 1);
    parcel.writeString(this.VID);
    parcel.writeString(this.VQT);
    parcel.writeString(this.TI);
    parcel.writeString(this.DESC);
    parcel.writeString(this.TX);
    parcel.writeInt(this.CB);
    parcel.writeString(this.cdnUrl);
    parcel.writeInt(this.LC);
    parcel.writeString(this.SC);
    parcel.writeParcelable(this.LOT, 1);
    parcel.writeString(this.SEQ);
    parcel.writeList(this.VIRVAL);
    parcel.writeInt(this.MK);
    parcel.writeString(this.SHOWID);
    parcel.writeString(this.CNAME);
    parcel.writeInt(this.W);
    parcel.writeInt(this.H);
    parcel.writeString(this.DSPNAME);
    parcel.writeInt(this.LAY);
    parcel.writeString(this.VS);
    parcel.writeString(this.IMPID);
  }
}
