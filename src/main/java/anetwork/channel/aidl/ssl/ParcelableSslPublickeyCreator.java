/*
 * Supplies the CREATOR that rebuilds ParcelableSslPublickey from a Parcel by delegating to
 * readFromParcel, keeping the read order in one place beside writeToParcel.
 */
package anetwork.channel.aidl.ssl;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

final class ParcelableSslPublickeyCreator
  implements Parcelable.Creator<ParcelableSslPublickey>
{
  public ParcelableSslPublickey createFromParcel(Parcel parcel)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    return ParcelableSslPublickey.readFromParcel(parcel);
  }

  public ParcelableSslPublickey[] newArray(int size)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    // Every slot starts out null.
    return new ParcelableSslPublickey[size];
  }
}
