package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin$n12;

/**
 * Registered as ParcelableObject.CREATOR; newArray lets typed ParcelableObject arrays be read from
 * a parcel.
 */
final class ParcelableObjectCreator implements Parcelable.Creator<ParcelableObject> {
    @Override
    public ParcelableObject createFromParcel(Parcel parcel) {H5DownloadPlugin$n12.b(H5DownloadPlugin$n12.a() ? 1 : 0);
        return new ParcelableObject(parcel);
    }

    @Override
    public ParcelableObject[] newArray(int size) {H5DownloadPlugin$n12.b(H5DownloadPlugin$n12.a() ? 1 : 0);
        return new ParcelableObject[size];
    }
}
