/*
 * On click, restores the e view's image, calls a with e() minus one, then picks the b view's image
 * by comparing the e() read after that call with h().
 */
package unnamed;

import android.view.View;

public class ZoomOutClickListener implements android.view.View.OnClickListener {

	final com.amap.api.mapcore2d.cm zoomControl;

	public ZoomOutClickListener(final com.amap.api.mapcore2d.cm controller) {
		this.zoomControl = controller;
	}

	@Override
	public void onClick(View view) {
		com.amap.api.mapcore2d.cm.e(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.f(this.zoomControl));
		this.zoomControl.a(com.amap.api.mapcore2d.cm.c(this.zoomControl).e() - 1.0F);

		// The threshold is the integer part of h() plus 2: h() of 3.0 gives 5, so e() of 4 selects
		// the h image.
		if (com.amap.api.mapcore2d.cm.c(this.zoomControl).e() < ((int) com.amap.api.mapcore2d.cm.c(this.zoomControl).h() + 2)) {
			com.amap.api.mapcore2d.cm.b(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.h(this.zoomControl));
		} else {
			com.amap.api.mapcore2d.cm.b(this.zoomControl).setImageBitmap(com.amap.api.mapcore2d.cm.a(this.zoomControl));
		}
		com.amap.api.mapcore2d.cm.g(this.zoomControl).d();
	}
}
