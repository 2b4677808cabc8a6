/*
 * Callback with separate enabled states for zooming in and zooming out.
 */
package unnamed;

interface ZoomButtonsListener {
	void onZoomStateChanged(boolean zoomInEnabled, boolean zoomOutEnabled);
}
