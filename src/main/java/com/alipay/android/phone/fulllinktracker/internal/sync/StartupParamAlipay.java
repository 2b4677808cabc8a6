/*
 * Carries launch information from StartupParam across processes inside the transfer parcel.
 * snapshotStartupParam copies the current StartupParam into an instance and writes a marker int
 * followed by the parcelable. restoreFromParcel reads them back and, when this process has no
 * launch source yet, copies the source class and URI into StartupParam and records a launch-source
 * category and the URI in FLInternalStateHolder. writeToParcel and the Parcel constructor handle
 * the fields in one fixed order.
 */
package com.alipay.android.phone.fulllinktracker.internal.sync;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalStateHolder;
import com.alipay.mobile.quinox.startup.StartupParam;

@Keep
public final class StartupParamAlipay implements Parcelable {

    /**
     * These defaults remain when the Parcel constructor receives null; snapshotStartupParam
     * overwrites every field from StartupParam.
     */
    private boolean mIsCold = true;
    private boolean mIsFirst = false;
    private long mTimeStamp = 0;
    private long mLauncherActivityPreInitTime;
    private String mLaunchSourceClass;
    private String mLaunchSourceUri;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeByte((byte) (mIsCold ? 1 : 0));
            dest.writeByte((byte) (mIsFirst ? 1 : 0));
            dest.writeLong(mTimeStamp);
            dest.writeLong(mLauncherActivityPreInitTime);
            dest.writeString(mLaunchSourceClass);
            dest.writeString(mLaunchSourceUri);
        }
    }

    private StartupParamAlipay() {
    }

    /**
     * Reads in the order writeToParcel writes: two bytes as booleans (any non-zero is true), two
     * longs, then two strings.
     */
    StartupParamAlipay(Parcel parcel) {
        if (parcel != null) {
            mIsCold = parcel.readByte() != 0;
            mIsFirst = parcel.readByte() != 0;
            mTimeStamp = parcel.readLong();
            mLauncherActivityPreInitTime = parcel.readLong();
            mLaunchSourceClass = parcel.readString();
            mLaunchSourceUri = parcel.readString();
        }
    }

    public static final Parcelable.Creator<StartupParamAlipay> CREATOR = new Creator<StartupParamAlipay>() {
        @Override
        public final StartupParamAlipay createFromParcel(Parcel parcel) {
            return new StartupParamAlipay(parcel);
        }

        @Override
        public final StartupParamAlipay[] newArray(int size) {
            return new StartupParamAlipay[size];
        }
    };

    public static void snapshotStartupParam(Parcel parcel) {
        StartupParamAlipay startParam = new StartupParamAlipay();

        StartupParam curStartupParam = StartupParam.getInstance();
        // -1 marks a missing StartupParam and 0 means a parcelable follows; a marker is written in
        // both cases so the funnel section after it stays aligned.
        if(curStartupParam == null) {
            parcel.writeInt(-1);
        } else {
            startParam.mIsCold = curStartupParam.isCold();
            startParam.mIsFirst = curStartupParam.isFirst();
            startParam.mTimeStamp = curStartupParam.getTimeStamp();
            startParam.mLauncherActivityPreInitTime = curStartupParam.getLauncherActivityPreInitTime();
            startParam.mLaunchSourceClass = curStartupParam.getLaunchSourceClass();
            startParam.mLaunchSourceUri  = curStartupParam.getLaunchSourceUri();
            parcel.writeInt(0);
            parcel.writeParcelable(startParam, 0);
        }
    }

    public static void restoreFromParcel(Parcel parcel) {
        int flag = parcel.readInt();
        // Any non-negative flag means snapshotStartupParam wrote a parcelable next.
        if (flag >= 0) {
            StartupParamAlipay startupPar =
                    parcel.readParcelable(StartupParamAlipay.class.getClassLoader());
            if (startupPar != null) {
                StartupParam shadowStartupParam = StartupParam.getInstance();
                // The restored source is used only if this process has neither a source class nor
                // a URI and the snapshot has both non-empty, so a launch source already set here
                // is not overwritten.
                if (null == shadowStartupParam.getLaunchSourceClass() && null == shadowStartupParam.getLaunchSourceUri()
                    && !TextUtils.isEmpty(startupPar.mLaunchSourceClass) && !TextUtils.isEmpty(startupPar.mLaunchSourceUri)) {
                    shadowStartupParam.setLaunchSourceClass(startupPar.mLaunchSourceClass);
                    StartupParam.getInstance().setLaunchSourceUri(startupPar.mLaunchSourceUri);

                    String launchSourceUri = StartupParam.getInstance().getLaunchSourceUri();
                    // The checks run in order and a later match replaces an earlier one, so
                    // precedence is shortcut, notification, widget, push, then the default scheme;
                    // a URI with both tagfrom=push and ch_desktop yields shortcut.
                    String launchSource = "scheme";
                    if (launchSourceUri.contains("tagfrom=push")) {
                        // push
                        launchSource = "push";
                    }
                    if (launchSourceUri.contains("source=nougat_shortcut")) {
                        // widget
                        launchSource = "widget";
                    }
                    if (launchSourceUri.contains("source=notification_widget")) {
                        // notification
                        launchSource = "notification";
                    }
                    if (launchSourceUri.contains("source=shortcut") || launchSourceUri.contains("ch_desktop")) {
                        // shortcut
                        launchSource = "shortcut";
                    }
                    FLInternalStateHolder.getInstance().setLaunchSourceJustOnce(launchSource);
                    FLInternalStateHolder.getInstance().setLaunchSourceParamJustOnce(launchSourceUri);
                }
            }
        }
    }
}
