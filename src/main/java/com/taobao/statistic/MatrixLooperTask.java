/*
 * Body of the reporter's background thread: it prepares a Looper, installs a MatrixMessageHandler
 * as the reporter's handler, then blocks in Looper.loop() handling posted traces.
 */
package com.taobao.statistic;

import android.os.Looper;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

class MatrixLooperTask implements Runnable {

	final SecurityMatrixReporter bridge;

	MatrixLooperTask(SecurityMatrixReporter bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		Looper.prepare();
		bridge.handler = new MatrixMessageHandler(this);
		Looper.loop();
	}

}
