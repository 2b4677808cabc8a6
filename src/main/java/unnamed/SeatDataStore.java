package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The seat avatars waiting to be downloaded, first in, first out. The current user's avatar goes
 * to the front.
 */
public class SeatDataStore {

    private final LinkedList<SeatHeaderItem> items = new LinkedList<>();

    public synchronized void addAll(List<SeatHeaderItem> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /** Puts the item at the front, in place of a waiting item of the same seat. */
    public synchronized void updateItem(SeatHeaderItem item) {
        if (item == null) {
            return;
        }
        Iterator<SeatHeaderItem> it = items.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().seatId, item.seatId)) {
                it.remove();
            }
        }
        items.addFirst(item);
    }

    /** Drops the waiting avatars of these seats. */
    public synchronized void removeSeats(List<String> seatIds) {
        if (seatIds == null || seatIds.isEmpty()) {
            return;
        }
        Iterator<SeatHeaderItem> it = items.iterator();
        while (it.hasNext()) {
            if (seatIds.contains(it.next().seatId)) {
                it.remove();
            }
        }
    }

    /** The next avatar to download, or null when none is waiting. */
    public synchronized SeatHeaderItem poll() {
        return items.poll();
    }

    public SeatHeaderItem getHeaderItem() {
        return poll();
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized int size() {
        return items.size();
    }

    public int getQueueSize() {
        return size();
    }

    public synchronized void clear() {
        items.clear();
    }
}
