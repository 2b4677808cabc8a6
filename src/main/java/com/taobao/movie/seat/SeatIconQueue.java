/*
 * Holds seat icons waiting for download in a LinkedList served first-in first-out by poll, while
 * prioritizeIds reorders pending entries so chosen seats are fetched sooner. The list is public
 * and no method synchronizes on it.
 */
package com.taobao.movie.seat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.seat.model.SeatIconMo;

import java.util.LinkedList;
import java.util.List;

import unnamed.StringJoinUtil;

public class SeatIconQueue {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Public and reassignable. enqueue, clear and isEmpty allow it to be null, while enqueueAll,
     * poll and size read it directly.
     */
    public LinkedList<SeatIconMo> icons = new LinkedList<>();

    public void enqueueAll(List<SeatIconMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            // Appends in the given list's order, after any icons already pending.
            this.icons.addAll(list);
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this, list});
        }
    }

    public void enqueue(SeatIconMo seatIconMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, seatIconMo});
            return;
        }
        if (this.icons == null) {
            this.icons = new LinkedList<>();
        }
        this.icons.add(seatIconMo);
    }

    public void clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        LinkedList<SeatIconMo> linkedList = this.icons;
        if (linkedList != null) {
            linkedList.clear();
        }
    }

    public SeatIconMo poll() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (SeatIconMo) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Returns null on an empty queue; doDownload checks isEmpty before polling.
        if (this.icons.size() == 0) {
            return null;
        }
        // remove(Object) drops the first equal element, which is the head just read.
        SeatIconMo first = this.icons.getFirst();
        this.icons.remove(first);
        return first;
    }

    public boolean isEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            LinkedList<SeatIconMo> linkedList = this.icons;
            if (linkedList != null && !linkedList.isEmpty()) {
                return false;
            }
            return true;
        }
        return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
    }

    public int size() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return this.icons.size();
    }

    /** Moves the icons of the given seat ids to the front of the queue. */
    public void prioritizeIds(List<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, list});
        } else if (list != null && list.size() != 0 && this.icons != null && this.icons.size() != 0) {
            // Each id in turn moves its first matching icon to the front, so the last listed id
            // ends at the head. For example, queue A,B,C,D with ids C,A becomes C,A,B,D and then
            // A,C,B,D. Ids with no pending icon are skipped, and when several icons share a seat
            // id, only the first one moves.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int i2 = 0;
                while (true) {
                    if (i2 >= this.icons.size()) {
                        break;
                    } else if (list.get(i).equals(this.icons.get(i2).seatId)) {
                        SeatIconMo remove = this.icons.remove(i2);
                        this.icons.offerFirst(remove);
                        break;
                    } else {
                        i2++;
                    }
                }
            }
            // Logs the new order as seat ids, each followed by a comma.
            StringBuilder sb = new StringBuilder();
            for (int i3 = 0; i3 < this.icons.size(); i3++) {
                sb.append(this.icons.get(i3).seatId).append(",");
            }
            LogUtil.logInfo("SeatIconQueue", sb.toString());
        }
    }
}
