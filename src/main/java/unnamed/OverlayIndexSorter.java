/*
 * Reorders the overlay view's mapOverlays by its mapOverlayComparator: copies the list to an
 * array, sorts the array, then clears the list and re-adds the items in order.
 */
package unnamed;

import java.util.Arrays;

 class OverlayIndexSorter implements Runnable {
	final MapOverlayImageView overlayView;

	OverlayIndexSorter(MapOverlayImageView mapOverlayImageView) {
		overlayView = mapOverlayImageView;
	}

	/**
	 * synchronized locks this sorter instance; any Throwable is logged as changeOverlayIndex.
	 */
	public synchronized void run() {
		try {
			Object[] overlays = overlayView.mapOverlays.toArray();
			Arrays.sort(overlays, overlayView.mapOverlayComparator);
			overlayView.mapOverlays.clear();
			for (Object object : overlays) {
				overlayView.mapOverlays.add((Overlay) object);
			}
		} catch (Throwable e) {
			ErrorLogger.logException(e, "MapOverlayImageView", "changeOverlayIndex");
		}
	}
}
