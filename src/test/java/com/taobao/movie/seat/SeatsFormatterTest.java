/*
 * Builds one-row seat maps from status lists and turns them into the formatter's flag grid. Chosen
 * cells are marked with status 2, and hasNoSingleSeatGap decides whether the choice is allowed.
 * Cells are zero-based while seat columns start at 1, so cell i is column i + 1; a null entry
 * leaves a column with no seat.
 */
package com.taobao.movie.seat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.movie.seat.model.FlagSeatMap;
import com.taobao.movie.seat.model.FlagSeatMo;
import com.taobao.movie.seat.model.MovieSeatMo;
import com.taobao.movie.seat.model.SeatMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A choice of seats on the seat map may not leave a single free seat beside it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeatsFormatterTest {
    /** One row; each number is a seat's sale status (1 for sale, 0 sold), null a column with no seat. */
    private static SeatsFormatter row(Integer... statuses) {
        // Only non-null statuses become seats, so list indices shift past an aisle, while the
        // column bounds still span every column.
        SeatMap map = new SeatMap();
        map.seats = new ArrayList<>();
        for (int column = 1; column <= statuses.length; column++) {
            if (statuses[column - 1] != null) {
                MovieSeatMo seat = new MovieSeatMo();
                seat.row = 1;
                seat.column = column;
                seat.status = statuses[column - 1];
                map.seats.add(seat);
            }
        }
        map.minRow = map.maxRow = 1;
        map.minColumn = 1;
        map.maxColumn = statuses.length;
        return new SeatsFormatter(map, null, null);
    }

    /**
     * Each cell index picks from the first row of a freshly built grid, so every call starts with
     * nothing chosen.
     */
    private static boolean choose(SeatsFormatter formatter, int... cells) {
        FlagSeatMap grid = formatter.buildDefaultSeatMap();
        List<FlagSeatMo> chosen = new ArrayList<>();
        for (int cell : cells) {
            FlagSeatMo seat = grid.seatRows.get(0).get(cell);
            seat.setStatus(2);
            chosen.add(seat);
        }
        return formatter.hasNoSingleSeatGap(chosen);
    }

    @Test
    public void aChoiceThatLeavesOneFreeSeatAtTheRowEndIsRefused() {
        // Cells 1 and 2 leave cell 0 alone at the row's start; cells 3 and 4 leave cell 5 alone at
        // the end.
        assertFalse(choose(row(1, 1, 1, 1, 1, 1), 1, 2));
        assertFalse(choose(row(1, 1, 1, 1, 1, 1), 3, 4));
    }

    @Test
    public void aChoiceAgainstTheRowEndOrLeavingTwoFreeSeatsIsAccepted() {
        // Cells 0 and 1 touch the start and leave four free seats; cells 2 and 3 leave two free on
        // each side.
        assertTrue(choose(row(1, 1, 1, 1, 1, 1), 0, 1));
        assertTrue(choose(row(1, 1, 1, 1, 1, 1), 2, 3));
    }

    @Test
    public void aSoldSeatOrAnAisleClosesTheGap() {
        // With cell 0 sold, taking cell 1 leaves no gap, but taking cell 2 strands cell 1 between
        // the sold seat and the choice.
        assertTrue(choose(row(0, 1, 1, 1, 1, 1), 1));
        assertFalse(choose(row(0, 1, 1, 1, 1, 1), 2));
        assertTrue(choose(row(1, 1, null, 1, 1, 1), 3, 4));
    }

    @Test
    public void seatsChosenJustBeforeACouplePairAreStillChecked() {
        // Seat list indices 4 and 5 are columns 5 and 6, flagged 1 and 2 as a couple pair;
        // choosing cell 1 still leaves cell 0 alone, and the choice is refused.
        SeatsFormatter formatter = row(1, 1, 1, 1, 1, 1);
        formatter.seatMap.seats.get(4).coupleFlag = 1;
        formatter.seatMap.seats.get(5).coupleFlag = 2;
        assertFalse(choose(formatter, 1, 4));
    }

    @Test
    public void theGridHasACellForEachColumnWithTheAisleEmpty() {
        // Four columns give four cells, the aisle included, and the aisle cell's seatState is 1.
        FlagSeatMap grid = row(1, 1, null, 1).buildDefaultSeatMap();
        assertEquals(4, grid.seatRows.get(0).size());
        assertEquals(1, grid.seatRows.get(0).get(2).seatState);
    }
}
