/*
 * Blocking work queue: producers hand over a batch with replaceItems, and takers block in take on
 * a semaphore, then pull up to count items under the object lock. Each permit is one wake-up, not
 * one item, so a taker may find the list empty and get an empty list back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

class ItemQueue<T> {
	protected LinkedList<T> items = new LinkedList<T>();
	protected final Semaphore available = new Semaphore(0, false);
	protected boolean enabled = true;

	public void disable() {
		this.enabled = false;
		// Releases 100 permits so up to 100 threads blocked in take wake, see enabled false and
		// return null.
		this.available.release(100);
	}

	public synchronized void replaceItems(List<T> list, boolean clear) {
		if (this.items != null) {
			if (clear) {
				this.items.clear();
			}
			if (list != null) {
				this.items.addAll(list);
			}
			this.signalAvailable();
		}
	}
	
	protected void signalAvailable() {
		if (this.items != null && this.enabled && this.items.size() != 0) {
			this.available.release();
		}
	}

	public synchronized void clear() {
		if (this.items != null) {
			this.items.clear();
		}
	}

	public ArrayList<T> take(int count, boolean one) {
		ArrayList<T> list = null;
		if (this.items != null) {
			try {
				this.available.acquire();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return list;
			}
			try {
				if (this.enabled) {
					list = this.takeItems(count, one);
				}
			} catch (Exception e) {
			}
		}
		return list;
	}

	protected synchronized ArrayList<T> takeItems(int count, boolean one) {
		ArrayList<T> result = null;

		if (this.items == null) {
			return null;
		} else {
			int size = this.items.size();
			if (count > size) {
				count = size;
			}

			result = new ArrayList<T>(count);
			for (int i = 0; i < count; i++) {
				result.add(this.items.get(0));
				this.items.removeFirst();
			}
			// Releasing again while items remain lets the next blocked taker continue; example:
			// count 4 with 10 queued takes 4, leaves 6 and releases one permit.
			this.signalAvailable();
		}

		return result;
	}
}
