/*
 * Turns the seat list of a PageConfig2 into a SeatMapState for drawing a seat map. Seats are
 * sorted by row and column, placed on a 42 by 44 dp grid, and also placed on a smaller mini-map
 * whose cell pitch is spacing plus margin. Each couple pair becomes one item with its partner
 * linked to it. buildSeatGrid then pads the items into a rectangular grid of placeholder cells and
 * may mark a best-area rectangle in its middle third. createLayout or createLayoutWithSpacing must
 * run before getLayout returns anything, and every method first offers its call to the ISurgeon
 * hook and skips its own body when the hook supports that id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SeatMapLayout {
    private static transient ISurgeon $surgeonFlag;
    protected final Context context;
    /**
     * Outer gap of a mini-map cell; together with spacing it sets the mini-map pitch, which is 6
     * with the defaults.
     */
    private float margin = 2.0F;

    /**
     * State built by the last create call, replaced on each call and filled in by layoutSeats and
     * buildSeatGrid.
     */
    protected SeatMapState layout;

    /**
     * Used only to prefix the failure messages in validateSeatRows; when it is null, no failure is
     * reported.
     */
    protected PageModel source;

    /**
     * Input to the layout, and it is changed during layout: its seats are sorted, lone couple
     * flags are cleared, and minSeats and minFillRatio are clamped.
     */
    protected PageConfig2 config;

    /**
     * Inner size of a mini-map cell; createLayoutWithSpacing overwrites it, and the new value then
     * stays for later createLayout calls.
     */
    private float spacing = 4.0F;

    /**
     * Only stores its arguments; no layout work happens until a create method is called.
     */
    public SeatMapLayout(PageConfig2 config, PageModel source, Context context) {
        this.context = context;
        this.config = config;
        this.source = source;
    }

    // Reports every row whose couple seats do not come in pairs.
    private void validateSeatRows(List<Seat> seats) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, seats});
            return;
        }
        if (CollectionUtils6.isEmpty(seats))
            return;
        // Groups the seats by row number so that each row's couple count can be taken on its own.
        HashMap<Integer, List<Seat>> hashMap = new HashMap<>();
        for (int i = 0; i < seats.size(); i++) {
            Seat seat = seats.get(i);
            if (hashMap.containsKey(Integer.valueOf(seat.row))) {
                ((List<Seat>)hashMap.get(Integer.valueOf(seat.row))).add(seat);
            } else {
                ArrayList<Seat> arrayList = new ArrayList<>();
                arrayList.add(seat);
                hashMap.put(Integer.valueOf(seat.row), arrayList);
            }
        }
        // HashMap order is unspecified, so rows are not reported in row order.
        Iterator<Integer> iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer integer = iterator.next();
            List<Seat> list = (List)hashMap.get(integer);
            // Counts the seats flagged with coupleType 1 or 2; this runs before layoutSeats clears
            // lone flags, so the raw input is counted.
            surgeon = $surgeonFlag;
            int coupleCount = 0;
            if (InstrumentAPI.support(surgeon, "13"))
                coupleCount = ((Integer)surgeon.surgeon$dispatch("13", new Object[] { this, list })).intValue();
            else if (!CollectionUtils6.isEmpty(list)) {
                for (Seat seat : list) {
                    if (seat.coupleType == 1 || seat.coupleType == 2)
                        coupleCount++;
                }
            }
            // Only the parity is checked, so a row with 3 flagged seats is reported, while 2 or 4
            // flagged seats pass even if they are not side by side.
            if (coupleCount % 2 != 0 && this.source != null) {
                int row = integer.intValue();
                surgeon = $surgeonFlag;
                String message = InstrumentAPI.support(surgeon, "14") ? (String)surgeon.surgeon$dispatch("14", new Object[] { this, Integer.valueOf(row), Integer.valueOf(coupleCount) }) : (
                        (this.source == null) ? "" :
                        StringBuilderUtil3.buildMessage(new StringBuilder().append(this.source.toString()).append("--异常数据所在排数为:").append(row).append("--该排共有"), coupleCount, "个座位被标识为情侣座"));
                FailureMonitor.commitFailureWithMessage("1610001", message);
            }
        }
    }

    /**
     * Converts dp to pixels with the system display metrics (unit 1 is
     * TypedValue.COMPLEX_UNIT_DIP), and returns the input unchanged if that lookup throws.
     */
    public static float dpToPx(float value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11"))
            return ((Float)surgeon.surgeon$dispatch("11", new Object[] { Float.valueOf(value) })).floatValue();
        try {
            return TypedValue.applyDimension(1, value, Resources.getSystem().getDisplayMetrics());
        } catch (Exception exception) {
            return value;
        }
    }

    /**
     * Same conversion as dpToPx, but truncated to int instead of rounded, so 10.9 px becomes 10.
     */
    public static int dpToPxInt(float value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10"))
            return ((Integer)surgeon.surgeon$dispatch("10", new Object[] { Float.valueOf(value) })).intValue();
        try {
            return (int)TypedValue.applyDimension(1, value, Resources.getSystem().getDisplayMetrics());
        } catch (Exception exception) {
            return (int)value;
        }
    }

    /**
     * Fills layout.seats, areaSeats, the content size and the mini-map size from the config, and
     * needs createLayout to have set this.layout first.
     */
    private void layoutSeats(@NonNull PageConfig2 pageConfig) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, pageConfig});
            return;
        }
        // Sorts the config's own list in place, row-major; the pairing below and the row walk in
        // buildSeatGrid both rely on this order.
        Collections.sort(pageConfig.seats, (Comparator)new SeatComparator());
        // Validation only reports problems, so any exception it throws is swallowed and layout
        // goes on.
        try {
            validateSeatRows(pageConfig.seats);
        } catch (Exception exception) {}
        this.layout.seats = new ArrayList<>(pageConfig.seats.size());
        // Offsets shift the first used column and row to 0; with firstColumn 3, a seat in column 5
        // gets x = 4*42 - 84 = 84, and contentWidth equals (lastColumn - firstColumn) * 42.
        int columnOffset = (pageConfig.firstColumn - 1) * 42;
        int miniColumnOffset = (int)((this.spacing + this.margin) * (pageConfig.firstColumn - 1));
        this.layout.contentWidth = (pageConfig.lastColumn - 1) * 42 - columnOffset;
        int rowOffset = (pageConfig.firstRow - 1) * 44;
        int miniRowOffset = (int)((this.spacing + this.margin) * (pageConfig.firstRow - 1));
        this.layout.contentHeight = (pageConfig.lastRow - 1) * 44 - rowOffset;
        // Mini-map size is one pitch per used column or row plus a trailing margin; columns 1 to
        // 10 with the defaults give 6*10 + 2 = 62.
        this.layout.miniMapRect.right = (this.spacing + this.margin) * (pageConfig.lastColumn - pageConfig.firstColumn + 1) + this.margin;
        this.layout.miniMapRect.bottom = (this.spacing + this.margin) * (pageConfig.lastRow - pageConfig.firstRow + 1) + this.margin;
        int size = pageConfig.seats.size();
        this.layout.areaSeats = new ArrayList<>();
        TrackItem trackItem = null;
        int index = 0;
        int previousRow = 0;
        // 0: no open couple pair, otherwise the couple type of the seat that opened it
        int pairState = 0;
        // Walks the sorted seats once; each seat gets a grid position (x, y) and a mini-map
        // position (miniX, miniY), for example column 5 with firstColumn 3 gives miniX = 24 - 12 +
        // 2 = 14.
        while (index < size) {
            Seat seat = pageConfig.seats.get(index);
            int row = seat.row;
            // A couple pair never spans rows, so any open pair is dropped when the row changes.
            if (previousRow != row)
                pairState = 0;
            seat.x = (seat.column - 1) * 42 - columnOffset;
            seat.y = (row - 1) * 44 - rowOffset + 12;
            float miniX = (this.spacing + this.margin) * (seat.column - 1) - miniColumnOffset + this.margin;
            float miniY = (this.spacing + this.margin) * (row - 1) - miniRowOffset + this.margin;
            // A couple-flagged seat whose same-row neighbours on both sides are plain seats cannot
            // have a partner, so it is treated as a plain seat; the first and last seats in the
            // list are never checked.
            if (seat.coupleType != 0 && index > 0 && index < pageConfig.seats.size() - 1) {
                Seat previousSeat = pageConfig.seats.get(index - 1);
                Seat nextSeat = pageConfig.seats.get(index + 1);
                if (previousSeat != null && nextSeat != null && previousSeat.row == seat.row && nextSeat.row == seat.row && previousSeat.coupleType == 0 && nextSeat.coupleType == 0)
                    seat.coupleType = 0;
            }
            // Couple types 1 and 2 close each other: for a row with types 1 then 2, the first seat
            // opens state 1 and is added, and the second is linked to the item ListUtils4.getItem
            // returns instead of being added, so each pair adds one entry to layout.seats.
            if (seat.coupleType != 0) {
                if (seat.coupleType == 1) {
                    if (pairState == 0)
                        pairState = 1;
                    trackItem = new TrackItem(seat.cellType, seat);
                    trackItem.x = seat.x;
                    trackItem.y = seat.y;
                    trackItem.drawX = miniX;
                    trackItem.drawY = miniY;
                    if (pairState == 1) {
                        this.layout.seats.add(trackItem);
                    } else if (pairState == 2 && this.layout.seats.size() > 0) {
                        ((TrackItem)ListUtils4.getItem(this.layout.seats, 1)).linkParent(trackItem);
                        pairState = 0;
                    }
                    this.layout.hasCoupleSeats = true;
                } else if (seat.coupleType == 2) {
                    if (pairState == 0)
                        pairState = 2;
                    trackItem = new TrackItem(seat.cellType, seat);
                    trackItem.x = seat.x;
                    trackItem.y = seat.y;
                    trackItem.drawX = miniX;
                    trackItem.drawY = miniY;
                    // Mirrors the type 1 branch with the roles of the two types swapped, so a pair
                    // may start with either type.
                    if (pairState == 2) {
                        this.layout.seats.add(trackItem);
                    } else if (pairState == 1 && this.layout.seats.size() > 0) {
                        ((TrackItem)ListUtils4.getItem(this.layout.seats, 1)).linkParent(trackItem);
                        pairState = 0;
                    }
                    this.layout.hasCoupleSeats = true;
                }
            } else {
                trackItem = new TrackItem(seat.cellType, seat);
                trackItem.x = seat.x;
                trackItem.y = seat.y;
                trackItem.drawX = miniX;
                trackItem.drawY = miniY;
                this.layout.seats.add(trackItem);
            }
            // Keeps one item for each distinct areaId; a seat whose areaId is empty never matches,
            // so an item is appended for each such seat, and a linked partner can also be the item
            // that is appended.
            int areaIndex;
            for (areaIndex = 0; areaIndex < this.layout.areaSeats.size(); areaIndex++) {
                if (!TextUtils.isEmpty(seat.areaId) && seat.areaId.equals(this.layout.areaSeats.get(areaIndex).areaId))
                    break;
            }
            if (areaIndex == this.layout.areaSeats.size())
                this.layout.areaSeats.add(trackItem);
            index++;
            previousRow = row;
        }
    }

    /**
     * Rounds dp times the context's density to the nearest pixel, so 10 dp at density 3 gives 30.
     * If the context, resources or metrics are null, it assumes density 2 and gives 20.
     */
    public int toPixels(float dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7"))
            return ((Integer)surgeon.surgeon$dispatch("7", new Object[] { this, Float.valueOf(dp) })).intValue();
        int i = (int)(dp * 2.0F + 0.5D);
        if (this.context == null)
            return i;
        Resources resources = this.context.getResources();
        if (resources == null)
            return i;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return (displayMetrics == null) ? i : (int)(dp * displayMetrics.density + 0.5F);
    }

    /**
     * Returns null when the config has no seats, but this.layout has already been replaced by an
     * empty state, and getLayout then returns that empty state.
     */
    public SeatMapState createLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1"))
            return (SeatMapState)surgeon.surgeon$dispatch("1", new Object[] { this });
        this.layout = new SeatMapState();
        if (this.config != null && this.config.seats != null && !this.config.seats.isEmpty()) {
            this.layout.tag = this.config.tag;
            this.layout.key = this.config.key;
            this.layout.areas = this.config.areas;
            this.layout.hasAisle = this.config.hasAisle;
            this.layout.statusMap = this.config.statusMap;
            this.layout.rowCount = this.config.rowCount;
            layoutSeats(this.config);
            this.layout.seatGrid = buildSeatGrid(this.layout);
            // Converts the dp extents to pixels, adding one seat size because contentWidth and
            // contentHeight reach only to the last seat's origin; the padded sizes add a further 9
            // and 12 dp.
            this.layout.contentRect.right = toPixels(this.layout.contentWidth + this.layout.seatWidth);
            this.layout.contentRect.bottom = toPixels(this.layout.contentHeight + this.layout.seatHeight);
            this.layout.paddedWidth = toPixels(this.layout.contentWidth + this.layout.seatWidth + 9.0F);
            this.layout.paddedHeight = toPixels(this.layout.contentHeight + this.layout.seatHeight + 12.0F);
            return this.layout;
        }
        return null;
    }

    /**
     * Same steps as createLayout, except that spacing and margin are stored first so that the
     * mini-map positions and best-area rectangles use them.
     */
    public SeatMapState createLayoutWithSpacing(float spacing, float margin) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9"))
            return (SeatMapState)surgeon.surgeon$dispatch("9", new Object[] { this, Float.valueOf(spacing), Float.valueOf(margin) });
        this.layout = new SeatMapState();
        if (this.config != null && this.config.seats != null && this.config.seats.size() != 0) {
            this.layout.tag = this.config.tag;
            this.layout.key = this.config.key;
            this.layout.areas = this.config.areas;
            this.layout.hasAisle = this.config.hasAisle;
            this.layout.statusMap = this.config.statusMap;
            this.layout.rowCount = this.config.rowCount;
            this.spacing = spacing;
            this.margin = margin;
            layoutSeats(this.config);
            this.layout.seatGrid = buildSeatGrid(this.layout);
            this.layout.contentRect.right = toPixels(this.layout.contentWidth + this.layout.seatWidth);
            this.layout.contentRect.bottom = toPixels(this.layout.contentHeight + this.layout.seatHeight);
            this.layout.paddedWidth = toPixels((this.layout.contentWidth + this.layout.seatWidth) + 9);
            this.layout.paddedHeight = toPixels((this.layout.contentHeight + this.layout.seatHeight) + 12.0F);
            return this.layout;
        }
        return null;
    }

    /**
     * Returns null before any create call.
     */
    public SeatMapState getLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8"))
            return (SeatMapState)surgeon.surgeon$dispatch("8", new Object[] { this });
        return this.layout;
    }

    /**
     * Returns rows of cells in which gaps and missing rows are filled with placeholder items built
     * with type 1 and no seat. The best-area check below counts cells of cellType 1 as empty.
     */
    public List<List<TrackItem>> buildSeatGrid(SeatMapState state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3"))
            return (List)surgeon.surgeon$dispatch("3", new Object[] { this, state });
        List<List<TrackItem>> grid = new ArrayList<>();
        int itemCount = state.seats.size();
        TrackItem rightmost = null;
        List<TrackItem> currentRow = null;
        int maxColumns = 0;
        int currentY = -1;
        int nextX = 0;
        int gridRow = -1;
        int gridColumn = 0;
        for (int index = 0; index < itemCount; index++) {
            TrackItem trackItem = state.seats.get(index);
            // A change in y starts a new grid row, and the last row's width updates maxColumns
            // first.
            if (currentRow == null || trackItem.y != currentY) {
                if (currentRow != null && currentRow.size() > maxColumns)
                    maxColumns = currentRow.size();
                // fill the rows skipped between the previous row and this one
                int emptyRows = (trackItem.y - (currentY + state.seatHeight)) / 44;
                for (int emptyRowIndex = 0; emptyRowIndex < emptyRows; emptyRowIndex++) {
                    List<TrackItem> emptyRow = new ArrayList<>();
                    grid.add(emptyRow);
                    gridRow++;
                    for (int column = 0; column < maxColumns; column++) {
                        emptyRow.add(new TrackItem(1, null, gridRow, column));
                    }
                }
                currentRow = new ArrayList<>();
                grid.add(currentRow);
                currentY = trackItem.y;
                gridRow++;
                nextX = 0;
                gridColumn = 0;
            }
            // The gap is measured from the end of the last cell, so with seatWidth 36, seats at x
            // 0 and x 126 leave (126 - 36) / 42 = 2 placeholder cells.
            int gapColumns = (trackItem.x - nextX) / 42;
            for (int gap = 0; gap < gapColumns; gap++) {
                currentRow.add(new TrackItem(1, null, gridRow, gridColumn));
                gridColumn++;
            }
            // Seats of seatType -1 or 0 become cellType 0 and every other seatType becomes
            // cellType 2; a linked partner takes the same cellType and the next column.
            if (trackItem.seatType == -1 || trackItem.seatType == 0) {
                trackItem.gridRow = gridRow;
                trackItem.gridColumn = gridColumn;
                trackItem.cellType = 0;
                currentRow.add(trackItem);
                gridColumn++;
                if (trackItem.isCoupleSeat() && trackItem.getPartner() != null) {
                    trackItem.getPartner().cellType = 0;
                    trackItem.getPartner().gridRow = gridRow;
                    trackItem.getPartner().gridColumn = gridColumn;
                    currentRow.add(trackItem.getPartner());
                    gridColumn++;
                }
            } else {
                trackItem.gridRow = gridRow;
                trackItem.gridColumn = gridColumn;
                trackItem.cellType = 2;
                currentRow.add(trackItem);
                gridColumn++;
                if (trackItem.isCoupleSeat() && trackItem.getPartner() != null) {
                    trackItem.getPartner().cellType = 2;
                    trackItem.getPartner().gridRow = gridRow;
                    trackItem.getPartner().gridColumn = gridColumn;
                    currentRow.add(trackItem.getPartner());
                    gridColumn++;
                }
            }
            // A couple item also covers its partner's cell, so the next gap is measured from the
            // end of both seats plus 9.
            if (trackItem.isCoupleSeat()) {
                nextX = trackItem.x + state.seatWidth * 2 + 9;
            } else {
                nextX = trackItem.x + state.seatWidth;
            }
        }
        if (currentRow != null && currentRow.size() > maxColumns) {
            maxColumns = currentRow.size();
        }
        // Rows are padded only here to the final width, because empty rows added earlier used the
        // widest row seen up to that point.
        for (int row = 0; row < grid.size(); row++) {
            if (grid.get(row).size() < maxColumns)
                for (int column = grid.get(row).size(); column < maxColumns; column++)
                    grid.get(row).add(new TrackItem(1, null, row, column));
        }
        // The best area is written to this.layout, while the aisle branch writes to state;
        // createLayout passes this.layout, so the two are the same object there.
        if (!state.hasAisle) {
            surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[] { this, grid });
            } else {
                int rowTotal = grid.size();
                int columnTotal = grid.get(0).size();
                // Grids smaller than 6 by 6 show no best area.
                if (rowTotal >= 6 && columnTotal >= 6) {
                    // the best area is the middle third of the rows and columns
                    int rowSpan = (rowTotal % 3 != 0) ? (rowTotal / 3 + 1) : (rowTotal / 3);
                    int columnRemainder = columnTotal % 3;
                    int columnStart = columnTotal / 3;
                    // With 10 rows and 14 columns, rows 3 to 6 and columns 4 to 9 are scanned,
                    // because the row span is the third rounded up and the column end is twice the
                    // start plus the remainder.
                    int[] rowRange = { (rowTotal + 1) / 3, (rowTotal + 1) / 3 + rowSpan };
                    int[] columnRange = { columnStart, columnRemainder + columnStart + columnStart };
                    RectF gridRect = new RectF();
                    RectF miniRect = new RectF();
                    TrackItem bottom = null;
                    TrackItem leftmost = null;
                    TrackItem top = null;
                    int cellCount = 0;
                    int emptyCount = 0;
                    boolean containsMarkedSeat = false;
                    for (int row = rowRange[0]; row < rowRange[1]; row++) {
                        for (int column = columnRange[0]; column < columnRange[1]; column++) {
                            cellCount++;
                            TrackItem cell = grid.get(row).get(column);
                            if (cell.cellType == 1) {
                                emptyCount++;
                            } else {
                                // The first filled cell becomes top. bottom ends as the last
                                // filled cell outside top's row, or as top itself when every
                                // filled cell is in that row.
                                if (top == null)
                                    top = cell;
                                if (bottom == null || row != top.gridRow)
                                    bottom = cell;
                                if (leftmost == null || column < leftmost.gridColumn)
                                    leftmost = cell;
                                if (rightmost == null || column > rightmost.gridColumn)
                                    rightmost = cell;
                                if (cell.seatType == 1 || cell.seatType == 2)
                                    containsMarkedSeat = true;
                            }
                        }
                    }
                    int seatCount = cellCount - emptyCount;
                    // The clamped values are written back into the config, so they persist for
                    // later layouts.
                    if (this.config.minSeats < 4)
                        this.config.minSeats = 4;
                    if (this.config.minFillRatio < 0.0D || this.config.minFillRatio > 1.0D)
                        this.config.minFillRatio = 1.0D;
                    // The fill check uses a truncated integer percentage, so 20 seats in 24 cells
                    // give 83, which passes a ratio of 0.8, while 19 seats give 79, which fails.
                    if (seatCount >= this.config.minSeats && !(seatCount * 100 / cellCount < this.config.minFillRatio * 100.0D)) {
                        // This can only narrow an earlier showBestArea; the area is drawn only if
                        // it also holds a seat of seatType 1 or 2.
                        this.layout.showBestArea = this.layout.showBestArea && containsMarkedSeat;
                        if (this.layout.showBestArea) {
                            gridRect.top = top.y - 6;
                            miniRect.top = top.drawY - this.margin / 2.0F;
                            gridRect.bottom = bottom.y + this.layout.seatHeight + 6;
                            miniRect.bottom = bottom.drawY + this.spacing + this.margin / 2.0F;
                            // The rectangle sits 6 dp outside the rows and 4 dp outside the
                            // columns, and a couple seat at an odd start column or an even end
                            // column widens it by a further seat width plus 8 dp.
                            if (leftmost.isCoupleSeat() && columnStart % 2 == 1) {
                                gridRect.left = leftmost.x - this.layout.seatWidth - 12;
                                miniRect.left = leftmost.drawX - this.spacing - this.margin / 2.0F * 3.0F;
                            } else {
                                gridRect.left = leftmost.x - 4;
                                miniRect.left = leftmost.drawX - this.margin / 2.0F;
                            }
                            if (rightmost.isCoupleSeat() && (columnRange[1] - 1) % 2 == 0) {
                                gridRect.right = rightmost.x + this.layout.seatWidth * 2 + 12;
                                miniRect.right = rightmost.drawX + this.spacing * 2.0F + this.margin / 2.0F * 3.0F;
                            } else {
                                gridRect.right = rightmost.x + this.layout.seatWidth + 4;
                                miniRect.right = rightmost.drawX + this.spacing + this.margin / 2.0F;
                            }
                            this.layout.bestAreaRect = gridRect;
                            this.layout.bestAreaMiniRect = miniRect;
                        }
                    } else {
                        this.layout.showBestArea = false;
                    }
                } else {
                    this.layout.showBestArea = false;
                }
            }
        } else {
            state.showBestArea = false;
        }
        return grid;
    }

    /**
     * Orders seats by row and then by column, ascending, and returns 0 when both row and column
     * are equal.
     */
    public class SeatComparator implements Comparator {
        private static transient ISurgeon $surgeonFlag;

        SeatComparator() {}

        @Override
        public int compare(Object first, Object second) {
            Seat seat1 = (Seat)first;
            Seat seat2 = (Seat)second;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1"))
                return ((Integer)surgeon.surgeon$dispatch("1", new Object[] { this, seat1, seat2 })).intValue();
            return (seat1.row < seat2.row || (seat1.row == seat2.row && seat1.column < seat2.column)) ? -1 : (
                    (seat1.row > seat2.row || (seat1.row == seat2.row && seat1.column > seat2.column)) ? 1 : 0);
        }
    }
}
