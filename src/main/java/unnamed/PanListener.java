/*
 * Receives each new center while panning, and one call when panning ends.
 */
package unnamed;

interface PanListener {
	void onPanEnd();

	void onPan(MapPoint center);
}
