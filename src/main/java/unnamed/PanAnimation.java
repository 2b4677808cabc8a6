/*
 * Animates a map pan between two points in fixed integer Mercator steps and reports each
 * intermediate center to a PanListener. The constructor fixes the per-axis step sizes. Each
 * onFrame moves both axes toward the target and clamps there; once both axes match, it stops the
 * run and triggers a redraw. onStop reports the end and resets the shared animation state.
 */
package unnamed;

class PanAnimation extends AnimBase {
	private PanListener listener;

	private int curX;
	private int curY;
	private MapPoint from;
	private MapPoint to;
	private int deltaX;
	private int deltaY;
	private int stepX;
	private int stepY;
	@SuppressWarnings("unused")
	private int stepCount;

	public PanAnimation(int maxTime, int interval, MapPoint from, MapPoint to, int range,
			PanListener listener) {
		super(maxTime, interval);
		this.from = from;
		this.to = to;

		this.curX = ((int) this.from.getMercatorX());
		this.curY = ((int) this.from.getMercatorY());
		this.listener = listener;

		this.deltaX = ((int) Math.abs(to.getMercatorX() - this.from.getMercatorX()));
		this.deltaY = ((int) Math.abs(to.getMercatorY() - this.from.getMercatorY()));
		computeSteps(range);
	}

	private void computeSteps(int range) {
		// The step count is range / 100, at least 2: range 1000 with deltaX 5000 gives stepX 500,
		// and range 150 falls back to 2.
		int i = range / 10 / 10;
		if (i < 2)
			i = 2;
		this.stepX = (this.deltaX / i);
		this.stepY = (this.deltaY / i);
	}

	@Override
	protected void onStop() {
		this.listener.onPanEnd();
		AnimationStateHolder.getInstance().reset();
	}

	@Override
	protected void onFrame() {
		int i = (int) this.to.getMercatorX();
		int j = (int) this.to.getMercatorY();

		// If the run is no longer active, jumps straight to the target.
		if (!isRunning()) {
			this.curX = i;
			this.curY = j;

			this.listener.onPan(new MapPoint(this.curY, this.curX, false));

		} else {

			this.stepCount += 1;

			this.curX = step(this.curX, i, this.stepX);

			this.curY = step(this.curY, j, this.stepY);

			this.listener.onPan(new MapPoint(this.curY, this.curX, false));

			if ((this.curX == i) && (this.curY == j)) {
				setRunning(false);
				markStopped();
			}

		}
	}

	// Moves current one step towards target, clamping at the target
	private int step(int current, int target, int stepSize) {
		int i = current;
		// When current already equals target, the else branch also clamps, so an axis that has
		// arrived stays put.
		if (target > current) {
			i = current + stepSize;
			if (i >= target) {
				i = target;
				this.stepCount = 0;
			}
		} else {
			i = current - stepSize;
			if (i <= target) {
				i = target;
				this.stepCount = 0;
			}
		}

		return i;
	}

	protected void markStopped() {
		RedrawTrigger.getInstance().trigger();
	}
}
