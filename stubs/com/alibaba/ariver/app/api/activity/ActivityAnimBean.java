// Stand-in for the mini-app container (Ariver engine): the enter/exit animations of an app's activity.
package com.alibaba.ariver.app.api.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityAnimBean implements Parcelable {
    public int enter;
    public int exit;

    public ActivityAnimBean() {
    }

    protected ActivityAnimBean(Parcel in) {
        enter = in.readInt();
        exit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enter);
        dest.writeInt(exit);
    }

    public static final Creator<ActivityAnimBean> CREATOR = new Creator<ActivityAnimBean>() {
        @Override
        public ActivityAnimBean createFromParcel(Parcel in) {
            return new ActivityAnimBean(in);
        }

        @Override
        public ActivityAnimBean[] newArray(int size) {
            return new ActivityAnimBean[size];
        }
    };
}
