/*
 * Thread whose run disconnects the given ApacheClient's request, so the disconnect happens on its
 * own thread once start is called.
 */
package unnamed;

import com.alipay.mobile.h5containerold.download.ApacheClient;

import pnf.this_.object.does.not.Exist;

public class DisconnectThread extends Thread {
	final ApacheClient client;
	public DisconnectThread(ApacheClient client) {
		this.client = client;
	}
	@Override
	public void run() {
		Exist.mark(Exist.check() ? 1 : 0);
		client.request.disconnect();
	}
}
