/*
 * Validates a set of TrackItem cells against the grid in layout.seatRows. The items are sorted and
 * then split into runs of consecutive cells in one row, with resolved items left out. Every run
 * must pass a neighbour test. A neighbour passes when the run sits at the row edge or the adjacent
 * cell has stage 0 or 1, is resolved, or has state -2. Two cells on each side with stage 2 and
 * state 1 also pass.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TileGroupValidator extends SeatMapLayout {


    public TileGroupValidator(PageConfig page, PageModel model, Context context) {
        super(page, model, context);
    }

    public boolean isValidGrouping(List<TrackItem> items) {
        // A null list or a layout with no rows has nothing to check and is accepted. An empty list
        // yields no groups and is also accepted.
        if (items == null) {
            return true;
        }
        if (layout == null || layout.seatRows.size() == 0) {
            return true;
        }
        // Sorts the caller's list in place. Grouping depends on the order TrackItem's natural
        // ordering produces.
        Collections.sort(items);
        List<List<TrackItem>> groups = getTrackItemLetCount(items);
        for (int i = 0; i < groups.size(); i++) {
            List<TrackItem> list = groups.get(i);
            // The first failing group ends the check with false.
            boolean result = isTrackListResult(list);
            if (!result) {
                return false;
            }
        }
        return true;
    }

    private List<List<TrackItem>> getTrackItemLetCount(List<TrackItem> items) {
        // i marks the start of the current run and sortIndex its exclusive end. Example: cells
        // (row 1, sub 3), (1, 4), (1, 6) give the groups {3, 4} and {6}.
        List<List<TrackItem>> result = new ArrayList<>();
        int i = 0;
        int sortIndex = 1;
        for (; sortIndex <= items.size(); sortIndex++) {
            TrackItem item = items.get(i);
            //当item已经存在了,则跳过这个item
            if (item.isResolved()) {
                // A resolved start item forms no group. Setting sortIndex to i + 1 makes the next
                // run start at the following item.
                sortIndex = i + 1;
            } else if (sortIndex != items.size() && items.get(sortIndex).isResolved()) {
                //后一个item已存在,跳过它
                result.add(items.subList(i, sortIndex));
                // The run ends before a resolved item. Stepping sortIndex past that item makes i
                // skip it as well.
                sortIndex = sortIndex + 1;
            } else {
                //同一排且连续的item归入同一组
                if (sortIndex != items.size() && items.get(sortIndex).sortRank == items.get(i).sortRank && items.get(sortIndex).sortSub - items.get(i).sortSub == sortIndex - i) {
                    continue;
                }
                // subList returns views backed by the sorted items list, not copies.
                List<TrackItem> sublist = items.subList(i, sortIndex);
                result.add(sublist);
            }
            i = sortIndex;
        }
        return result;
    }

    /**
     * A group passes if the cell left of its first item passes isPreItemRight, or the cell right
     * of its last item passes isPosItemRight. It also passes if both pairs of cells just outside
     * are stage 2 with state 1.
     */
    private boolean isTrackListResult(List<TrackItem> list) {
        TrackItem preItem = list.get(0);
        TrackItem posItem = ListUtils4.getItem(list, 1);
        // The checks short-circuit in order, so posItem's neighbour is read only when preItem's
        // neighbour fails.
        boolean ok = isPreItemRight(preItem)
                || isPosItemRight(posItem)
                || (isPreTilerightAndPreItemRight(preItem) && isPreAndPosItemRight(posItem));
        return ok;
    }

    public boolean isPreAndPosItemRight(TrackItem posItem) {
        boolean ok = false;
        // Needs two cells after posItem in its row, which is found by indexing seatRows with
        // sortRank. The bound uses row 0's size for every row. Example: width 10 allows sortSub up
        // to 7, which reads columns 8 and 9.
        if (posItem.sortSub <= layout.seatRows.get(0).size() - 3) {
            TrackItem tracks = layout.seatRows.get(posItem.sortRank).get(posItem.sortSub + 1);
            TrackItem nextTrack = layout.seatRows.get(posItem.sortRank).get(posItem.sortSub + 2);
            ok = tracks.stage == 2 && nextTrack.stage == 2 && tracks.state == 1 && nextTrack.state == 1;
        }
        return ok;
    }

    public boolean isPreTilerightAndPreItemRight(TrackItem preItem) {
        boolean ok = false;
        // Needs two cells before preItem. For example, sortSub 2 reads columns 0 and 1, and
        // anything smaller returns false.
        if (preItem.sortSub >= 2) {
            TrackItem tracks = layout.seatRows.get(preItem.sortRank).get(preItem.sortSub - 2);
            TrackItem nextTrack = layout.seatRows.get(preItem.sortRank).get(preItem.sortSub - 1);
            ok = tracks.stage == 2 && nextTrack.stage == 2 && tracks.state == 1 && nextTrack.state == 1;
        }
        return ok;
    }

    public boolean isPosItemRight(TrackItem posItem) {
        boolean ok = true;
        // A cell in the last column, judged by row 0's width, has no right neighbour and passes by
        // default.
        if (posItem.sortSub < layout.seatRows.get(0).size() - 1) {
            TrackItem track = layout.seatRows.get(posItem.sortRank).get(posItem.sortSub + 1);
            ok = track.stage == 0
                    || track.stage == 1
                    || track.isResolved()
                    || track.state == -2;
        }
        return ok;
    }

    public boolean isPreItemRight(TrackItem preItem) {
        boolean ok = true;
        // The first column has no left neighbour and passes by default.
        if (preItem.sortSub > 0) {
            TrackItem track = layout.seatRows.get(preItem.sortRank).get(preItem.sortSub - 1);
            ok = track.stage == 0
                    || track.stage == 1
                    || track.isResolved()
                    || track.state == -2;
        }
        return ok;
    }


}
