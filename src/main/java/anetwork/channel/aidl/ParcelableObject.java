/*
 * Wraps an arbitrary Java object in a Parcelable so it can go where Android expects one. Android
 * rebuilds instances from a parcel through the CREATOR field, which calls the package-private
 * parcel constructor.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class ParcelableObject implements Parcelable {
    /**
     * Android finds this public static field by the exact name CREATOR when unparceling, so
     * renaming it stops instances from being read back.
     */
    public static final Parcelable.Creator<ParcelableObject> CREATOR = new ParcelableObjectCreator();
    private Object object;

    public Object getObject() {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return object;
    }

    public ParcelableObject(Object object) {
        this.object = object;
    }

    public ParcelableObject() {
    }

    @Override
    public int describeContents() {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    ParcelableObject(Parcel parcel) {
        readFromParcel(parcel);
    }

    ParcelableObject readFromParcel(Parcel parcel) {H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new ParcelableObject();
    }
}
