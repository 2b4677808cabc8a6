/*
 * Start-up thread for a map delegate. It waits until networking is enabled and loads a
 * configuration with MapConfigLoader, then sends it through k as message 3. It then runs
 * AuthManager.check and sends message 2 when the resulting status is 0.
 */
package unnamed;

import android.os.Message;

import com.amap.api.maps2d.MapsInitializer;

import pnf.this_.object.does.not.Exist;

public class MapInitThread extends Thread {

	final com.amap.api.mapcore2d.b mapDelegate;

	public MapInitThread(com.amap.api.mapcore2d.b delegate) {
		this.mapDelegate = delegate;
	}

	@Override
	public void run() {
		Exist.touch(Exist.check() ? 1 : 0);
		Message msg = new Message();
		// Polls every 5000 ms until networking is enabled; an interrupt is logged and re-asserted
		// once the wait ends, but the wait continues.
		boolean interrupted = false;
		while (!MapsInitializer.getNetworkEnable()) {
			try {
				Thread.sleep(5000L);
			} catch (Exception e) {
				CrashLogger.logException(e, "AMapDelegateImpGLSurfaceView", "run");
				interrupted = true;
			} 
		} 
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		try {
			msg.obj = new MapConfigLoader(
					com.amap.api.mapcore2d.b.d(this.mapDelegate)).load();

		} catch (Throwable e) {
			CrashLogger.logException(e, "AMapDelegateImpGLSurfaceView",
					"run");
		} finally {
			// Set in finally so message 3 is always sent, with obj left null when loading threw.
			msg.what = 3;
			this.mapDelegate.k.sendMessage(msg);
		}
		try {

			AuthManager.check(com.amap.api.mapcore2d.b.d(this.mapDelegate),
					com.amap.api.mapcore2d.v.a(true));
			// Only a check that leaves status at 0 sends message 2; any other status sends nothing
			// more.
			if (AuthManager.status == 0) {
				this.mapDelegate.k.sendEmptyMessage(2);
			}

		} catch (Exception e) {
			// A failed check interrupts this thread and is logged; the thread then ends.
			interrupt();
			CrashLogger.logException(e, "AMapDelegateImpGLSurfaceView",
					"run");
		}

	}
}
