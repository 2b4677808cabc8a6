// Stand-in for the mini-app container (app layer): the start bundle of an app (its start and scene params).
package com.alibaba.ariver.app.api.activity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class StartClientBundle implements Parcelable {
    public String appId;
    public Bundle startParams;
    public Bundle sceneParams;
    public long startToken;
    public String appType;
    public StartAction startAction;

    public StartClientBundle() {
    }

    protected StartClientBundle(Parcel in) {
        appId = in.readString();
        startParams = in.readBundle(getClass().getClassLoader());
        sceneParams = in.readBundle(getClass().getClassLoader());
        startToken = in.readLong();
        appType = in.readString();
        int action = in.readInt();
        startAction = action < 0 ? null : StartAction.values()[action];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeBundle(startParams);
        dest.writeBundle(sceneParams);
        dest.writeLong(startToken);
        dest.writeString(appType);
        dest.writeInt(startAction == null ? -1 : startAction.ordinal());
    }

    public static final Creator<StartClientBundle> CREATOR = new Creator<StartClientBundle>() {
        @Override
        public StartClientBundle createFromParcel(Parcel in) {
            return new StartClientBundle(in);
        }

        @Override
        public StartClientBundle[] newArray(int size) {
            return new StartClientBundle[size];
        }
    };
}
