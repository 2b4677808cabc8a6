/*
 * Animates a zoom by stepping a scale value on the map view each frame and applying it as a Matrix
 * around a pivot. zoom records the requested level. If the level changed, it prepares the step
 * size and target from the current or pending scale and starts the base animation. onFrame moves
 * the value one step. Unless a restart is in progress, onStop optionally re-centres on the pivot
 * and the screen centre, hands lastZoom on, notifies the listener and resets the value to 1.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.animation.Animation;

class ZoomAnimation extends AnimBase {
	private com.amap.api.mapcore2d.b mapView;
	private Animation.AnimationListener listener;
	public float lastZoom = -1.0F;
	private float targetZoom;
	private float targetScale;
	private float pivotX;
	private float pivotY;
	private float scaleStep;
	private boolean zoomIn;
	private boolean resuming = false;
	public boolean recenter = false;

	public ZoomAnimation(com.amap.api.mapcore2d.b iMapView, Animation.AnimationListener listener) {
		// Passes maxTime 160 and interval 40, so prepare's arithmetic spans 160 / 40 = 4 steps.
		super(160, 40);
		this.mapView = iMapView;
		this.listener = listener;
	}

	@Override
	protected void onFrame() {
		if (this.zoomIn) {
			this.mapView.a.i.c = (this.mapView.a.i.c + scaleStep);
		} else {
			this.mapView.a.i.c = (this.mapView.a.i.c - scaleStep);
		}

		Matrix matrix = new Matrix();
		matrix.setScale(this.mapView.a.i.c, this.mapView.a.i.c, this.pivotX, this.pivotY);
		this.mapView.d(this.mapView.a.i.c);
		this.mapView.b(matrix);
	}

	@Override
	protected void onStop() {
		// resuming is set while zoom restarts a running animation, so that stopping it skips this
		// finishing work.
		if (!this.resuming) {
			try {
				if ((this.mapView != null) && (this.mapView.a() != null)) {
					this.mapView.a().e.b = false;
					if (this.recenter) {

						Point scrPoint = new Point((int) this.pivotX, (int) this.pivotY);

						MapPoint mapPoint = mapView.r().a((int) this.pivotX, (int) this.pivotY);

						this.mapView.a().i.l = this.mapView.a().i.a(mapPoint);
						this.mapView.a().i.a(scrPoint);
						this.mapView.a().c.a(false, false);

					}
					this.mapView.C().c(this.lastZoom);
					this.listener.onAnimationEnd(null);
					if (this.recenter) {

						Point scrPoint = new Point(this.mapView
								.a().c.c() / 2, this.mapView.a().c.d() / 2);

						MapPoint mapPoint = mapView.r().a(
								this.mapView.a().c.c() / 2,
								this.mapView.a().c.d() / 2);

						this.mapView.a().i.l = this.mapView.a().i.a(mapPoint);
						this.mapView.a().i.a(scrPoint);
						this.mapView.a().c.a(false, false);
					}
					// Resets the stepped value to 1 for the next animation.
					this.mapView.a.i.c = 1.0F;
					MapScaleState.scale = 1.0F;
					this.mapView.a().a(true);
				}
			} catch (Exception e) {
				CrashLogger.logException(e, "ZoomCtlAnim", "onStop");
			}
		}
	}

	public void prepare(float scale, float zoom, boolean zoomIn,
			float pivotX, float pivotY) {
		
		
        this.zoomIn = zoomIn;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.targetZoom = scale;
        
        this.mapView.a.i.c = (this.targetZoom);
        
        if (this.zoomIn) {
            // Steps are sized so that maxTime / interval of them span the move: scale 1 zooming in
            // steps 0.25 toward 2, and zooming out steps 0.125 toward 0.5.
            this.scaleStep = (this.targetZoom * this.interval / this.maxTime);
            this.targetScale = (this.targetZoom * 2.0F);
        } else {
            this.scaleStep = (this.targetZoom * 0.5F * this.interval / this.maxTime);
            this.targetScale = (this.targetZoom * 0.5F);
        }
		
		
	}
	
	/**
	* 根据zoom参数设置动画显示
	* @param zoom 缩放级别
	*/
  public void zoom(float zoom,boolean in,float cX,float cY) {
      // Moves c[1] to c[0] and stores the new zoom in c[1]; an unchanged value skips everything
      // below.
      this.mapView.c[0] = this.mapView.c[1];
      this.mapView.c[1] = zoom;
      if (this.mapView.c[0] != this.mapView.c[1]) {
          this.mapView.a().a(this.mapView.A());
          if (!this.isRunning()) {
              this.maxTime = 160;
              this.prepare(this.mapView.I(),zoom,in,cX,cY);
              this.mapView.a().e.a(true);
              this.mapView.a().e.b = true;
              this.listener.onAnimationStart(null);
              super.start();
          } else {
              // When already running, the old run is stopped without finishing, and the new one
              // starts from the old targetScale.
              this.resuming = true;
              this.stop();
              this.prepare(this.targetScale, zoom,in,cX,cY);
              this.mapView.a().e.a(true);
              this.mapView.a().e.b = true;
              this.listener.onAnimationStart(null);
              super.start();
              this.resuming = false;
          }
      }
  }
	
}
