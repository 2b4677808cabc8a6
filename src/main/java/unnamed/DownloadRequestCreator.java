package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.movie.android.common.download.DownloadRequest;

/**
 * Rebuilds a DownloadRequest from a parcel, reading the fields in the order it writes them.
 */
public final class DownloadRequestCreator implements Parcelable.Creator<DownloadRequest> {

    @Override
    public DownloadRequest createFromParcel(Parcel in) {
        return new DownloadRequest(in, this);
    }

    @Override
    public DownloadRequest[] newArray(int size) {
        return new DownloadRequest[size];
    }
}
