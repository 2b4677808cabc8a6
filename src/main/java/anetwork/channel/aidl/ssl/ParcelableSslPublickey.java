/*
 * Carries a public key as two byte arrays, module and exponent, plus a sequence number and an
 * error code, across Binder. writeToParcel writes each array as an explicit length followed by the
 * array, writing only a 0 when it is null or empty, then the two ints; readFromParcel reads them
 * back in the same order. Failures on either side are logged rather than thrown, so a reader
 * always gets an object, possibly with default fields.
 */
package anetwork.channel.aidl.ssl;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Arrays;

import mtopsdk.common.util.TBSdkLog;

public class ParcelableSslPublickey
  implements Parcelable
{
  public static final Parcelable.Creator<ParcelableSslPublickey> CREATOR = new ParcelableSslPublickeyCreator();
  private static final String TAG = "ANet.SSL-ParcelablePublickey";
  public byte[] module;
  public byte[] exponent;
  public int versionSeqNum = 1;

  /**
   * Stays at -1, and versionSeqNum at 1, when readFromParcel fails before reaching them.
   */
  public int errorCode = -1;
  /**
   * Set from parcel.dataSize() after each write, so it counts the whole parcel, including anything
   * written before this object, not just this object's bytes.
   */
  private int dataSize;

  public int describeContents()
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    return this.dataSize;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    if (parcel != null) {
      try {
        // Null and empty both become a single 0 with no array after it, so either reads back as
        // null.
        if ((this.module == null) || (this.module.length == 0)) {
          parcel.writeInt(0);
        } else {
          parcel.writeInt(this.module.length);
          parcel.writeByteArray(this.module);
        }

        if ((this.exponent == null) || (this.exponent.length == 0)) {
          parcel.writeInt(0);
        } else {
          parcel.writeInt(this.exponent.length);
          parcel.writeByteArray(this.exponent);
        }
        parcel.writeInt(this.versionSeqNum);
        parcel.writeInt(this.errorCode);

        return;
      }
      catch (Throwable e)
      {
        TBSdkLog.w("ANet.SSL-ParcelablePublickey", "[writeToParcel]", e);
      }finally {
        // Runs after both the normal return and a logged failure, so dataSize is updated in either
        // case.
        this.dataSize = parcel.dataSize();
      }
    }
  }

  public ParcelableSslPublickey() {
  }

  public ParcelableSslPublickey(byte[] module, byte[] exponent, int versionSeqNum, int errorCode)
  {
    this.module = module;
    this.exponent = exponent;
    this.versionSeqNum = versionSeqNum;
    this.errorCode = errorCode;
  }

  public static ParcelableSslPublickey readFromParcel(Parcel parcel)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    ParcelableSslPublickey sslPublickey = new ParcelableSslPublickey();
    try {
      int len = parcel.readInt();
      // The array must be presized to the stored length because readByteArray fills an existing
      // array and fails when its length differs from the one written by writeByteArray.
      if (len > 0) {
        sslPublickey.module = new byte[len];
        parcel.readByteArray(sslPublickey.module);
      }

      len = parcel.readInt();
      if (len > 0) {
        sslPublickey.exponent = new byte[len];
        parcel.readByteArray(sslPublickey.exponent);
      }
      sslPublickey.versionSeqNum = parcel.readInt();
      sslPublickey.errorCode = parcel.readInt();
    } catch (Throwable e) {
      TBSdkLog.w("ANet.SSL-ParcelablePublickey", "[readFromParcel]", e);
    }
    return sslPublickey;
  }

  public String toString()
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    StringBuilder builder = new StringBuilder();
    // module is turned into text with the platform default charset, while exponent is listed as
    // numbers.
    builder.append("ParcelableSslPublickey [module=").append(this.module == null ? "" : new String(this.module)).append(", exponent=").append(Arrays.toString(this.exponent)).append(", seqnum=").append(this.versionSeqNum).append(", error=").append(this.errorCode).append(", dataSize=").append(this.dataSize).append("]");
    return builder.toString();
  }
}
