/*
 * Parcelable creator that rebuilds ConnectInfo objects from a Parcel; the untyped createFromParcel
 * and newArray just forward to the typed newConnectInfo and newConnectInfoArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5containerold.download.ConnectInfo;

import pnf.this_.object.does.not.Exist;

public final class ConnectInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        Exist.mark(Exist.check() ? 1 : 0);
        return newConnectInfo(in);
    }

    @Override
    public Object[] newArray(int size) {
        Exist.mark(Exist.check() ? 1 : 0);
        return newConnectInfoArray(size);
    }
    
    public ConnectInfo newConnectInfo(Parcel in) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Passes null as the second constructor argument; ConnectInfo reads the Parcel itself.
        return new ConnectInfo(in, null);
    }

    public ConnectInfo[] newConnectInfoArray(int size) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Every element of the new array starts as null.
        return new ConnectInfo[size];
    }
    
    
}
