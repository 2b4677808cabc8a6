package com.alipay.mobile.rome.mpaasapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A command the sync channel delivered for one business (such as "init" or "fullUpdate"), with
 * its id and data. It crosses processes as a Parcelable.
 */
public class SyncCommand implements Parcelable {
    public static final Parcelable.Creator<SyncCommand> CREATOR = new SyncCommandCreator();

    public String userId;
    public String biz;
    public String id;
    public String command;
    public String commandData;

    public SyncCommand() {
    }

    SyncCommand(Parcel in) {
        userId = in.readString();
        biz = in.readString();
        id = in.readString();
        command = in.readString();
        commandData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(biz);
        dest.writeString(id);
        dest.writeString(command);
        dest.writeString(commandData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SyncCommand{userId=" + userId + ", biz=" + biz + ", id=" + id + ", command=" + command + "}";
    }
}
