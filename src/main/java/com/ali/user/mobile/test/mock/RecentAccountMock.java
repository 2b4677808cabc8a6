/*
 * Seeds the login history store with four fixed test accounts, two of type alipay and two of type
 * taobao. It builds a LoginHistory record for each and passes them to one LoginHistoryOperater to
 * be saved.
 */
package com.ali.user.mobile.test.mock;

import android.content.Context;

import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.history.LoginHistory;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class RecentAccountMock {

	/**
	 * Each call saves the same four records again; whether repeats replace or add entries depends
	 * on LoginHistoryOperater.saveHistory.
	 */
	public static void saveHistory(Context context){
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		LoginHistory loginHistory1 = new LoginHistory();
		loginHistory1.loginAccount = "13000000000";
		loginHistory1.loginType = "alipay";
		// Each record reads the clock separately, so the four timestamps may be equal or differ by
		// a few milliseconds.
		loginHistory1.loginTime = System.currentTimeMillis();
		
		LoginHistory loginHistory2 = new LoginHistory();
		loginHistory2.loginAccount = "user1@mail.example";
		loginHistory2.loginType = "alipay";
		loginHistory2.loginTime = System.currentTimeMillis();
		
		LoginHistory loginHistory3 = new LoginHistory();
		loginHistory3.loginAccount = "user2@mail.example";
		loginHistory3.loginType = "taobao";
		loginHistory3.loginTime = System.currentTimeMillis();
		
		LoginHistory loginHistory4 = new LoginHistory();
		loginHistory4.loginAccount = "ewrwerewrw";
		loginHistory4.loginType = "taobao";
		loginHistory4.loginTime = System.currentTimeMillis();
		
		LoginHistoryOperater operater = new LoginHistoryOperater();
		// Records are saved one call each, in the order they were built.
		operater.saveHistory(loginHistory1);
		operater.saveHistory(loginHistory2);
		operater.saveHistory(loginHistory3);
		operater.saveHistory(loginHistory4);
	}
}
