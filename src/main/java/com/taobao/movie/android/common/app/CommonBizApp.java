/*
 * Defines an ActivityApplication whose lifecycle overrides each run only an Exist.b call, fed 1 or
 * 0 depending on Exist.a, and which supplies no entry class name.
 */
package com.taobao.movie.android.common.app;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;

import pnf.this_.object.does.not.Exist;

public class CommonBizApp extends ActivityApplication{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass onCreate is not called; the remaining lifecycle methods follow the same
		// pattern.
		Exist.b(Exist.a() ? 1 : 0);
	}

	@Override
	protected void onStart() {
		Exist.b(Exist.a() ? 1 : 0);
	}

	@Override
	protected void onRestart(Bundle savedInstanceState) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	@Override
	protected void onStop() {
		Exist.b(Exist.a() ? 1 : 0);
	}

	@Override
	protected void onDestroy(Bundle savedInstanceState) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	@Override
	public String getEntryClassName() {
		Exist.b(Exist.a() ? 1 : 0);
		// Null comes back whatever Exist.a returned on the line above.
		return null;
	}

}
