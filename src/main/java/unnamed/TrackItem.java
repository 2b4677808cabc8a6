/*
 * Sortable item built either from a Seat or from a bare stage and sort key, carrying a state, a
 * stage and an optional parent link. Items sort by sortRank, then sortSub. setState maps state to
 * stage and, when the item's seat is resolved, copies both to the parent set by linkParent. Each
 * method defers to surgeon$dispatch when InstrumentAPI.support accepts its key.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TrackItem implements Comparable {
    private static transient ISurgeon $surgeonFlag;
    public int columnIndex;
    public String id;
    public int lastIndex;
    public int nextIndex;
    @Nullable
    public Seat source;
    public int sortRank;
    public int sortSub;
    public int stage;
    public String title;
    public String url;
    public float weight;

    private TrackItem parent;
    public int prevIndex;
    public float scale;
    public int rowIndex;
    public int state;


    /**
     * seat must be non-null because title, url and id are copied from it. State -1 or 0 gives
     * stage 0, state 2 gives stage 2, and any other state leaves stage at -1.
     */
    public TrackItem(int i, Seat seat) {
        this.stage = -1;
        this.state = -2;
        this.lastIndex = -1;
        this.prevIndex = -1;
        this.nextIndex = -1;
        this.source = seat;
        this.state = i;
        if (i == -1 || i == 0) {
            this.stage = 0;
        } else if (i == 2) {
            this.stage = 2;
        }
        this.title = seat.title;
        this.url = seat.url;
        this.id = seat.id;
    }

    /**
     * Takes the stage directly plus the two sort keys; the seat argument is ignored and title, url
     * and id stay null.
     */
    public TrackItem(int i, Seat seat, int i2, int i3) {
        this.stage = -1;
        this.state = -2;
        this.lastIndex = -1;
        this.prevIndex = -1;
        this.nextIndex = -1;
        this.source = null;
        this.stage = i;
        this.sortRank = i2;
        this.sortSub = i3;
    }

    @Override
    public int compareTo(Object obj) {
        TrackItem trackItem = (TrackItem) obj;
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            return ((Integer) incrementalChange.surgeon$dispatch("7", new Object[]{this, trackItem})).intValue();
        }
        int rank = this.sortRank;
        int otherRank = trackItem.sortRank;
        // For example, rank 1 sub 5 sorts before rank 1 sub 7, and rank 2 sub 0 after rank 1 sub
        // 9; a non-TrackItem argument throws ClassCastException.
        if (rank < otherRank || (rank == otherRank && this.sortSub < trackItem.sortSub)) {
            return -1;
        }
        if (rank == otherRank && this.sortSub == trackItem.sortSub) {
            return 0;
        }
        return 1;
    }

    public TrackItem getParent() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            return (TrackItem) incrementalChange.surgeon$dispatch("3", new Object[]{this});
        }
        return this.parent;
    }

    public int getLevel() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "4") ? ((Integer) incrementalChange.surgeon$dispatch("4", new Object[]{this})).intValue() : isResolved() ? 2 : 1;
    }

    public int getState() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "5") ? ((Integer) incrementalChange.surgeon$dispatch("5", new Object[]{this})).intValue() : this.state;
    }

    public boolean isResolved() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        Seat seat = this.source;
        return seat != null && seat.isResolved();
    }

    public void linkParent(TrackItem trackItem) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, trackItem});
            return;
        }
        // The parent takes this item's state but not its stage; a null argument throws after
        // parent is already set.
        this.parent = trackItem;
        trackItem.state = this.state;
    }

    public void setState(int state) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            incrementalChange.surgeon$dispatch("6", new Object[]{this, state});
            return;
        }
        this.state = state;
        // Here state 1 maps to stage 2, unlike the constructor where state 2 does; other states
        // leave stage unchanged.
        if (state == 0) {
            this.stage = 0;
        } else if (state == 1) {
            this.stage = 2;
        }
        // Only a resolved item pushes its state and stage up, and only one level, since the
        // parent's own parent is not touched.
        if (isResolved() && this.parent != null) {
            this.parent.state = state;
            if (state == 0) {
                this.parent.stage = 0;
            } else if (state == 1) {
                this.parent.stage = 2;
            }
        }
    }

}
