/*
 * Timer task that, on each run, posts empty message 19 through the k field of the map view.
 */
package unnamed;

import java.util.TimerTask;

public class RedrawTask extends TimerTask {
	final com.amap.api.mapcore2d.b mapView;

	public RedrawTask(com.amap.api.mapcore2d.b view) {
		this.mapView = view;
	}

	@Override
	public void run() {

		this.mapView.k.sendEmptyMessage(19);

	}

}
