/*
 * Gives a concrete NotifyFinishCaller whose two notify methods only record a trace mark and ignore
 * their argument, so it can be passed wherever a finish callback is required.
 */
package com.ali.user.mobile.login;

import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.Serializable;

public class AbsNotifyFinishCaller implements NotifyFinishCaller{
	
    @Override
	public void notifyPacelable(Parcelable obj) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
	}

    @Override
	public void notifySerializable(Serializable objectParams) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
	}

}
