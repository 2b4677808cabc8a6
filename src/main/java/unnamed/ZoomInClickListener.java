/*
 * On click, resets the b view's image, picks the e view's image by comparing e() with g(), then
 * calls a with e() plus one, followed by g(...).c().
 */
package unnamed;

import android.view.View;

public class ZoomInClickListener implements View.OnClickListener {

	final com.amap.api.mapcore2d.cm zoomControl;

	public ZoomInClickListener(final com.amap.api.mapcore2d.cm controller) {
		this.zoomControl = controller;
	}

	@Override
	public void onClick(View view) {
		com.amap.api.mapcore2d.cm.b(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.a(this.zoomControl));
		// The threshold is the integer part of g() minus 2: g() of 19.0 gives 17, so e() of 17.5
		// selects the d image.
		if (com.amap.api.mapcore2d.cm.c(this.zoomControl).e() > ((int) com.amap.api.mapcore2d.cm.c(this.zoomControl).g() - 2)) {
			com.amap.api.mapcore2d.cm.e(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.d(this.zoomControl));
		} else {
			com.amap.api.mapcore2d.cm.e(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.f(this.zoomControl));
		}
		this.zoomControl.a(com.amap.api.mapcore2d.cm.c(this.zoomControl).e() + 1.0F);
		com.amap.api.mapcore2d.cm.g(this.zoomControl).c();
	}
}
