/*
 * Keeps the stack of payment frames and tells every registered FrameCallback when a frame is
 * pushed, or when unwinding uncovers an earlier top-level frame. Frames of type 10 are announced
 * but never stacked. Every frame popped, by unwinding or clearing, goes into one static list
 * shared by all instances and is released only when disposeAll runs.
 */
package unnamed;

import com.alipay.android.app.exception.AppErrorException;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;

public class FrameStack {
	/**
	 * Shared by all stacks and guarded by synchronizing on the list itself.
	 */
	private static List<PayFrame> sPendingFrames = new ArrayList();
	private Stack<PayFrame> frameStack = new Stack();
	private ArrayList<FrameCallback> listeners = new ArrayList();

	public void addListener(FrameCallback listener) {
		if (listener != null)
			this.listeners.add(listener);
	}

	public void pushFrame(PayFrame frame) throws AppErrorException {
		if (frame != null) {
			if (frame.getFrameType() != 10)
				this.frameStack.push(frame);
			LogUtil2.logInfo("msp", "frame count:" + this.frameStack.size());
			notifyListeners(frame);
		}
	}

	public PayFrame peekFrame() {
		if (this.frameStack.isEmpty())
			return null;
		return this.frameStack.peek();
	}

	// Pops frames until the second top-level frame is reached; that frame is then shown again.
	public boolean tryUnwind() throws AppErrorException {
		// Example: from bottom to top the stack is [A top-level, B, C top-level, D]. The loop pops
		// D, records and pops C, pops B, and stops at A, which is marked dismissed and
		// re-announced; the result is false because A remains. With only one top-level frame,
		// everything is popped and the result is true.
		boolean result = false;
		if (!this.frameStack.isEmpty()) {
			PayFrame topFrame = null;
			PayFrame lastFrame = null;
			try {
				while (!this.frameStack.isEmpty()) {
					lastFrame = (PayFrame) this.frameStack.peek();
					if ((lastFrame.isTopLevel()) && (topFrame != null))
						break;
					if (lastFrame.isTopLevel())
						topFrame = lastFrame;
					popFrame();
					lastFrame = null;
				}
			} catch (EmptyStackException e) {
				lastFrame = null;
				LogManager.logError("ex", e.getClass().getName(), e);
				LogUtil2.logException(e);
			}
			if ((lastFrame != null) && (lastFrame.isTopLevel())) {
				notifyTopChanged();
			}
			result = this.frameStack.isEmpty();
		} else {
			result = true;
		}
		return result;
	}

	public void clearFrames() {
		// Each popped frame is queued for disposal; the following clear only affects an already
		// empty stack.
		while (popFrame() != null)
			;
		this.frameStack.clear();
	}

	private PayFrame popFrame() {
		if (this.frameStack.isEmpty()) {
			return null;
		}
		PayFrame frame = (PayFrame) this.frameStack.pop();
		trackDisposable(frame);

		return frame;
	}

	private void notifyTopChanged() throws AppErrorException {
		if (!this.frameStack.isEmpty()) {
			PayFrame topFrame = (PayFrame) this.frameStack.peek();
			topFrame.setDismissed(true);
			notifyListeners(topFrame);
		}
	}

	private void notifyListeners(PayFrame frame) throws AppErrorException {
		// The third argument is always true for both pushes and re-shown frames.
		for (FrameCallback listener : this.listeners)
			listener.onFrame(this, frame, true);
	}

	public PayFrame findRootFrame() {
		if (!this.frameStack.isEmpty()) {
			// Scans from the top down, so the nearest frame of type 1 is returned, or null if
			// there is none.
			for (int i = this.frameStack.size() - 1; i >= 0; i--) {
				PayFrame frame = (PayFrame) this.frameStack.get(i);
				if (frame.getFrameType() == 1) {
					return frame;
				}
			}
		}
		return null;
	}

	public static void disposeAll() {
		synchronized (sPendingFrames) {
			for (PayFrame frame : sPendingFrames) {
				frame.releaseResources();
			}
			sPendingFrames.clear();
		}
	}

	public static void trackDisposable(PayFrame frame) {
		synchronized (sPendingFrames) {
			sPendingFrames.add(frame);
		}
	}
}
