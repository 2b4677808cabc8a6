/*
 * Swaps the e view's image on press and on release, and on release also calls b with r.b(); all of
 * this happens only while e() is below g().
 */
package unnamed;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

public class ZoomInTouchListener implements View.OnTouchListener {

	final com.amap.api.mapcore2d.cm zoomControl;

	public ZoomInTouchListener(final com.amap.api.mapcore2d.cm controller) {
		this.zoomControl = controller;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!(com.amap.api.mapcore2d.cm.c(this.zoomControl).e() >= com.amap.api.mapcore2d.cm.c(this.zoomControl).g())) {
			// Action 0 is ACTION_DOWN and action 1 is ACTION_UP; other actions change nothing.
			if (event.getAction() == 0) {
				com.amap.api.mapcore2d.cm.e(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.i(this.zoomControl));
			} else if (event.getAction() == 1) {
				com.amap.api.mapcore2d.cm.e(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.f(this.zoomControl));
				try {
					com.amap.api.mapcore2d.cm.c(this.zoomControl).b(com.amap.api.mapcore2d.r.b());
				} catch (RemoteException e) {
					CrashLogger.logException(e, "ZoomControllerView", "ontouch");
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
