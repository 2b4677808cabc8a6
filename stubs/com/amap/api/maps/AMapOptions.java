// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): the options of a new map: its first camera.
package com.amap.api.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.CameraPosition;

public class AMapOptions implements Parcelable {
    public static final Creator<AMapOptions> CREATOR = new Creator<AMapOptions>() {
        @Override
        public AMapOptions createFromParcel(Parcel source) {
            AMapOptions options = new AMapOptions();
            options.camera = source.readParcelable(CameraPosition.class.getClassLoader());
            return options;
        }

        @Override
        public AMapOptions[] newArray(int size) {
            return new AMapOptions[size];
        }
    };

    private CameraPosition camera;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(camera, flags);
    }
}
