/*
 * Android's Parcel code calls this factory to rebuild ParcelableObject instances and to allocate
 * typed arrays of them. Reading each instance is left to ParcelableObject's parcel constructor.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

final class ParcelableObjectCreator implements Parcelable.Creator<ParcelableObject> {
    @Override
    public ParcelableObject createFromParcel(Parcel parcel) {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new ParcelableObject(parcel);
    }

    @Override
    public ParcelableObject[] newArray(int size) {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The array comes back with every slot null for the caller to fill.
        return new ParcelableObject[size];
    }
}
