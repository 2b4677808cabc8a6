/*
 * Works like the zoom-in touch handler, but only while e() is above h(). A press shows the j
 * image; a release restores the a image and calls b with r.c().
 */
package unnamed;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

public class ZoomOutTouchListener implements View.OnTouchListener {
	final com.amap.api.mapcore2d.cm zoomControl;

	public ZoomOutTouchListener(final com.amap.api.mapcore2d.cm controller) {
		this.zoomControl = controller;
	}

	@Override
	public boolean onTouch(View view,
			MotionEvent event) {
		if (!(com.amap.api.mapcore2d.cm.c(this.zoomControl).e() <= com.amap.api.mapcore2d.cm.c(this.zoomControl).h())) {
			if (event.getAction() == 0) {
				com.amap.api.mapcore2d.cm.b(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.j(this.zoomControl));
			} else if (event.getAction() == 1) {
				com.amap.api.mapcore2d.cm.b(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.a(this.zoomControl));
				// A RemoteException from b is only logged, and the touch still returns false,
				// leaving the event unconsumed.
				try {
					com.amap.api.mapcore2d.cm.c(this.zoomControl).b(com.amap.api.mapcore2d.r.c());
				} catch (RemoteException e) {
					CrashLogger.logException(e, "ZoomControllerView",
							"onTouch");
				}
			}
		}
		return false;
	}
}
