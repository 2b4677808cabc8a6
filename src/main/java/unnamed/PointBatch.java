/*
 * Holds a growable list of PointF; getPoints returns that same list, so callers add to it
 * directly.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

class PointBatch {
	@SuppressWarnings("unused")
	private int count;
	private List<PointF> points = new ArrayList<PointF>();

	public PointBatch() {
	}

	public List<PointF> getPoints() {
		return points;
	}

	@SuppressWarnings("unused")
	public int getCount() {
		return count;
	}
}
