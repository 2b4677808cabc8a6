/*
 * Applies one camera update r to the map object b by branching on update.a: scrolling, zoom steps,
 * zooming to or by a level, moving to a CameraPosition or its center, or passing bounds updates to
 * a(update, false, -1L); an unlisted kind only sets update.i. Nothing happens when mapView or C()
 * is null, and any exception goes to CrashLogger, not the caller.
 */
package unnamed;

import android.graphics.Point;
import android.os.RemoteException;

import com.amap.api.mapcore2d.b;
import com.amap.api.mapcore2d.r;
import com.amap.api.maps2d.model.CameraPosition;

/**
 * 相机参数执行类
 *
 */
public class CameraUpdateRunner {
	private b mapView;
	private int lastZoom;

	public CameraUpdateRunner(b mapView) {
		super();
		this.mapView = mapView;
	}
  // 相机 update 参数运算.
	public void runCameraUpdate(r update) throws RemoteException {
		try {
			if (this.mapView == null || this.mapView.C() == null  ) {
				return;
			}
			float zoom = this.mapView.e();

			if (r.a_2.scrollBy == update.a) {
				mapView.b.b((int) update.b, (int) update.c);
				mapView.postInvalidate();
			} else if (r.a_2.zoomIn == update.a) {
				this.mapView.C().c();
			} else if (r.a_2.zoomOut == update.a) {
				this.mapView.C().d();
			} else if (r.a_2.zoomTo == update.a) {
				float zoomto = update.d;
				this.mapView.C().c(zoomto);
			} else if (r.a_2.zoomBy == update.a) {
				float zoomby = update.e;
				// update.e is added to e() and run through a(float); with point h the difference
				// from e() is passed on, otherwise the result goes to C().c.
				zoomby = this.mapView.a(zoomby + zoom);
				Point newPoint = update.h;
				float newZoomby = zoomby - zoom;
				if (newPoint != null) {
					this.mapView.a(newZoomby, newPoint, false);
				} else {
					this.mapView.C().c(zoomby);
				}
			} else if (r.a_2.newCameraPosition == update.a) {
				CameraPosition pos = update.f;

				// Degrees become truncated microdegrees, e.g. 30.5 gives 30500000; x holds
				// latitude, matching GeoPoint(latitudeE6, longitudeE6).
				int x = (int) (pos.target.latitude * 1E6);
				int y = (int) (pos.target.longitude * 1E6);
				this.mapView.C()
						.a(new GeoPoint(x, y), pos.zoom);
			} else if (r.a_2.changeCenter == update.a) {
				CameraPosition pos = update.f;
				int x = (int) (pos.target.latitude * 1E6);
				int y = (int) (pos.target.longitude * 1E6);
				this.mapView.C()
						.a(new GeoPoint(x, y));
				MapState.getInstance()
						.refresh();
			} else if (r.a_2.newLatLngBounds == update.a
					|| r.a_2.newLatLngBoundsWithSize == update.a) {
				this.mapView
						.a(update, false, -1L);

			} else {
				update.i = true;
			}
			// lastZoom starts at 0 and keeps the previous e() truncated to int; M() runs when the
			// two differ and p().a() is true.
			if ((zoom != lastZoom)
					&& this.mapView.p().a()) {
				this.mapView.M();
			}
			lastZoom = (int) zoom;
		} catch (Exception e) {
			CrashLogger.logException(e, "AMapCallback", "runCameraUpdate");
		}
	}
}
