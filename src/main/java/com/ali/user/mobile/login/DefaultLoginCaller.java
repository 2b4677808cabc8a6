/*
 * Supplies the default OnLoginCaller: it asks for the account history to be saved, and at each
 * login stage it signals completion at once by calling notifyPacelable(null) on the callback it is
 * given.
 */
package com.ali.user.mobile.login;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * The UnifyLoginRes passed to filterLogin and postFinishLogin is not read, so this caller adds no
 * data of its own to any stage.
 */
public class DefaultLoginCaller implements OnLoginCaller{

	@Override
	public boolean isSaveHistory() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return true;
	}

	@Override
	public void filterLogin(UnifyLoginRes unifyLoginRes, AbsNotifyFinishCaller notifyFinishCaller) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// The callback must be non-null; a null notifyFinishCaller throws NullPointerException
		// here and in the three methods below.
		notifyFinishCaller.notifyPacelable(null);
	}

	@Override
	public void postFinishLogin(UnifyLoginRes unifyLoginRes, AbsNotifyFinishCaller notifyFinishCaller) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		notifyFinishCaller.notifyPacelable(null);
	}

	@Override
	public void cancelLogin(AbsNotifyFinishCaller notifyFinishCaller) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		notifyFinishCaller.notifyPacelable(null);
	}

	@Override
	public void failLogin(AbsNotifyFinishCaller notifyFinishCaller) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		notifyFinishCaller.notifyPacelable(null);
	}

}
