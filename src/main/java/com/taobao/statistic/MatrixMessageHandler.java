/*
 * Runs on the reporter's looper thread and passes the object of each message tagged with
 * SecurityMatrixReporter.MESSAGE_WHAT to writeToSecurityMatrix; other messages are ignored.
 */
package com.taobao.statistic;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

class MatrixMessageHandler extends Handler {

	final MatrixLooperTask owner;

	MatrixMessageHandler(MatrixLooperTask matrixLooperTask) {
		this.owner = matrixLooperTask;
	}

	@Override
	public void handleMessage(Message message) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		if (message.what == SecurityMatrixReporter.MESSAGE_WHAT) {
			owner.bridge.writeToSecurityMatrix(message.obj);
		}
	}

}
