/*
 * Turns a SeatMap of MovieSeatMo entries into a FlagSeatMap that a seat view can draw.
 * buildDefaultSeatMap or buildSeatMapWithSize first copies the header fields. layoutSeats then
 * sorts the seats by row and column, reports rows with an odd couple-seat count, and gives each
 * seat a grid position (42 units per column, 44 per row) plus a thumbnail position from seatSize
 * and seatGap. groupSeatRows turns those positions into a rectangular list of rows with
 * placeholder cells and may compute a center area, and the builders then convert the content size
 * to pixels. Each method apart from the constructor first calls AndroidInstantRuntime.support, and
 * when it returns true the arguments go to ipc$dispatch instead of running the body.
 */
package com.taobao.movie.seat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.seat.model.FlagSeatMap;
import com.taobao.movie.seat.model.FlagSeatMo;
import com.taobao.movie.seat.model.MovieSeatMo;
import com.taobao.movie.seat.model.SeatInfo;
import com.taobao.movie.seat.model.SeatMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.ListHelper;
import unnamed.TextFormatter;

public class SeatsUtil {
    private static transient IpChange $ipChange;
    protected final Context context;
    protected SeatInfo seatInfo;
    protected SeatMap seatMap;
    /**
     * Thumbnail cell gap and size, in the units of drawX and drawY. With the defaults 2 and 4, one
     * thumbnail column or row step is 6. buildSeatMapWithSize overwrites both, and later builds
     * keep the new values.
     */
    private float seatGap = 2.0f;
    private float seatSize = 4.0f;
    /**
     * Rebuilt by each build call, filled by layoutSeats and groupSeatRows, and returned by
     * getFlagSeatMap.
     */
    protected FlagSeatMap flagSeatMap;

    /**
     * Only stores the references. Nothing is computed until a build method runs, so flagSeatMap
     * stays null until then.
     */
    public SeatsUtil(SeatMap seatMap, SeatInfo seatInfo, Context context) {
        this.context = context;
        this.seatMap = seatMap;
        this.seatInfo = seatInfo;
    }

    /**
     * Groups the seats by row and counts the seats whose coupleFlag is 1 or 2 in each row. It
     * sends failure code 1610001 for every row whose count is odd, and sends nothing when seatInfo
     * is null. For example, a row with flags 1, 2, 1 gives a count of 3 and is reported.
     */
    private void reportOddSeatRows(List<MovieSeatMo> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1419164704")) {
            ipChange.ipc$dispatch("1419164704", new Object[]{this, list});
        } else if (DataUtil.isListEmpty(list)) {
        } else {
            // Raw map keyed by the row Integer. The first seat of a row creates that row's list
            // and later seats are appended, so each list keeps the sorted order.
            HashMap hashMap = new HashMap();
            for (int i = 0; i < list.size(); i++) {
                MovieSeatMo movieSeatMo = list.get(i);
                if (hashMap.containsKey(movieSeatMo.row)) {
                    ((List) hashMap.get(movieSeatMo.row)).add(movieSeatMo);
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(movieSeatMo);
                    hashMap.put(movieSeatMo.row, arrayList);
                }
            }
            for (Integer row : (Set<Integer>) hashMap.keySet()) {
                List rowSeats = (List) hashMap.get(row);
                int coupleCount = 0;
                // Per-row count of seats flagged 1 or 2. An empty row list leaves it at 0, which
                // is even and so is never reported.
                IpChange countChange = $ipChange;
                if (AndroidInstantRuntime.support(countChange, "868244797")) {
                    coupleCount = (Integer) countChange.ipc$dispatch("868244797", new Object[]{this, rowSeats});
                } else if (!DataUtil.isListEmpty(rowSeats)) {
                    Iterator it = rowSeats.iterator();
                    while (it.hasNext()) {
                        MovieSeatMo seat = (MovieSeatMo) it.next();
                        int flag = seat.coupleFlag;
                        if (flag == 1 || flag == 2) {
                            coupleCount++;
                        }
                    }
                }
                // Couple seats come in pairs, so an odd count in a row is reported as bad data
                int remainder = coupleCount % 2;
                final int rowNumber = row.intValue();
                if (remainder != 0 && this.seatInfo != null) {
                    IpChange messageChange = $ipChange;
                    MovieAppMonitor.reportFailureWithData("1610001", AndroidInstantRuntime.support(messageChange, "-223881676") ? (String) messageChange.ipc$dispatch("-223881676", new Object[]{this, Integer.valueOf(rowNumber), Integer.valueOf(coupleCount)}) : this.seatInfo == null ? "" : TextFormatter.format(new StringBuilder().append(this.seatInfo.toString()).append("--异常数据所在排数为:").append(rowNumber).append("--该排共有"), coupleCount, "个座位被标识为情侣座"));
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the system display metrics rather than the context's. For
     * example, 10 dp at density 3 gives 30. Any exception returns the input unchanged, which is
     * the same as density 1.
     */
    public static float dpToPx(float f) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1781655915")) {
            return ((Float) ipChange.ipc$dispatch("-1781655915", new Object[]{Float.valueOf(f)})).floatValue();
        }
        try {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, Resources.getSystem().getDisplayMetrics());
        } catch (Exception unused) {
            return f;
        }
    }

    /**
     * Same conversion as dpToPx, but the int cast truncates: 1.7 dp at density 1.5 gives 2.55 and
     * returns 2. On an exception the input is truncated the same way.
     */
    public static int dpToPxRounded(float f) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1929059987")) {
            return ((Integer) ipChange.ipc$dispatch("-1929059987", new Object[]{Float.valueOf(f)})).intValue();
        }
        try {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, Resources.getSystem().getDisplayMetrics());
        } catch (Exception unused) {
            return (int) f;
        }
    }

    /**
     * Fills flagSeatMap, which must already exist (both builders create it first). It sorts
     * seatMap.seats in place, so the caller's list order changes. It sets posX and posY on each
     * MovieSeatMo and creates one FlagSeatMo per seat, except that the closing half of a couple
     * pair is attached as a partner instead of being added to the list.
     */
    private void layoutSeats(@NonNull SeatMap seatMap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-137566074")) {
            ipChange.ipc$dispatch("-137566074", new Object[]{this, seatMap});
            return;
        }
        // Pairing below compares neighbouring list entries and resets at row changes, so the seats
        // must be in row-then-column order first.
        Collections.sort(seatMap.seats, new RegularSeatMoComparator());
        // Any exception from the report is swallowed, so bad data never stops the layout.
        try {
            reportOddSeatRows(seatMap.seats);
        } catch (Exception unused) {
        }
        this.flagSeatMap.seats = new ArrayList<>(seatMap.seats.size());
        int minColumn = seatMap.minColumn;
        // Shifts the first occupied column to x 0. With minColumn 3, offsetX is 84, and a seat in
        // column 5 gets posX 168 - 84 = 84.
        int offsetX = (minColumn - 1) * 42;
        int thumbOffsetX = (int) (((float) (minColumn - 1)) * (this.seatSize + this.seatGap));
        Objects.requireNonNull(this.flagSeatMap);
        FlagSeatMap currentMap = this.flagSeatMap;
        // Spans from the first to the last column start and leaves out the last seat's own width,
        // which the builders add later. For columns 3 to 10 this gives 294 - 84 = 210.
        currentMap.contentWidth = ((seatMap.maxColumn - 1) * 42) - offsetX;
        int minRow = seatMap.minRow;
        int offsetY = 44 * (minRow - 1);
        int thumbOffsetY = (int) (((float) (minRow - 1)) * (this.seatSize + this.seatGap));
        Objects.requireNonNull(currentMap);
        this.flagSeatMap.contentHeight = ((seatMap.maxRow - 1) * 44) - offsetY;
        FlagSeatMap boundsMap = this.flagSeatMap;
        RectF rectF = boundsMap.thumbnailBounds;
        // Thumbnail width is one size-plus-gap step per column plus one trailing gap. With the
        // defaults and columns 3 to 10 it is 8 * 6 + 2 = 50.
        rectF.right = ((this.seatSize + this.seatGap) * ((float) ((seatMap.maxColumn - seatMap.minColumn) + 1))) + this.seatGap;
        rectF.bottom = (((float) ((seatMap.maxRow - seatMap.minRow) + 1)) * (this.seatSize + this.seatGap)) + this.seatGap;
        int size = seatMap.seats.size();
        FlagSeatMo flagSeatMo = null;
        this.flagSeatMap.areaSeats = new ArrayList<>();
        int index = 0;
        // 0 means no couple pair is open in this row. 1 or 2 means a pair was opened by a seat
        // with that coupleFlag. It resets at every row change, so a pair never spans rows.
        int pairState = 0;
        int lastRow = 0;
        while (index < size) {
            MovieSeatMo movieSeatMo = seatMap.seats.get(index);
            int row = movieSeatMo.row;
            if (lastRow != row) {
                pairState = 0;
            }
            movieSeatMo.posX = ((movieSeatMo.column - 1) * 42) - offsetX;
            // With minRow 2, a seat in row 4 gets posY 132 - 44 + 12 = 100. The 12 pushes every
            // seat down from the top edge.
            movieSeatMo.posY = (((row - 1) * 44) - offsetY) + 12;
            float cellSize = this.seatSize;
            float gap = this.seatGap;
            float columnOffset = (cellSize + gap) * ((float) (movieSeatMo.column - 1));
            // With the defaults, column 5 and minColumn 3: columnOffset 24, thumbOffsetX 12, so
            // drawX = 24 - 12 + 2 = 14.
            float drawX = (columnOffset - ((float) thumbOffsetX)) + gap;
            float rowOffset = (cellSize + gap) * ((float) (row - 1));
            float drawY = (rowOffset - ((float) thumbOffsetY)) + gap;
            // A couple seat surrounded by normal seats in the same row is treated as a normal seat
            if (movieSeatMo.coupleFlag != 0 && index > 0 && index < seatMap.seats.size() - 1) {
                MovieSeatMo previousSeat = seatMap.seats.get(index - 1);
                MovieSeatMo nextSeat = seatMap.seats.get(index + 1);
                if (!(previousSeat == null || nextSeat == null || previousSeat.row != movieSeatMo.row || nextSeat.row != movieSeatMo.row)) {
                    if (previousSeat.coupleFlag == 0 && nextSeat.coupleFlag == 0) {
                        movieSeatMo.coupleFlag = 0;
                    }
                }
            }
            int coupleFlag = movieSeatMo.coupleFlag;
            if (coupleFlag != 0) {
                // A flag 1 seat with no open pair opens one and is added to seats. If a flag 2
                // seat opened the pair, this seat is instead set as partner on the entry that
                // ListHelper.get returns, and the state goes back to 0 so the next couple seat
                // starts a new pair. For flags 1 then 2 in a row, only the first appears in seats,
                // and groupSeatRows places the partner beside it.
                if (coupleFlag == 1) {
                    if (pairState == 0) {
                        pairState = 1;
                    }
                    FlagSeatMo coupleSeat = new FlagSeatMo(movieSeatMo.status, movieSeatMo);
                    coupleSeat.posX = movieSeatMo.posX;
                    coupleSeat.posY = movieSeatMo.posY;
                    coupleSeat.drawX = drawX;
                    coupleSeat.drawY = drawY;
                    if (pairState == 1) {
                        this.flagSeatMap.seats.add(coupleSeat);
                    } else if (pairState == 2 && this.flagSeatMap.seats.size() > 0) {
                        ((FlagSeatMo) ListHelper.get(this.flagSeatMap.seats, 1)).setPartner(coupleSeat);
                        pairState = 0;
                    }
                    this.flagSeatMap.hasCoupleSeat = true;
                    flagSeatMo = coupleSeat;
                } else if (coupleFlag == 2) {
                    if (pairState == 0) {
                        pairState = 2;
                    }
                    flagSeatMo = new FlagSeatMo(movieSeatMo.status, movieSeatMo);
                    flagSeatMo.posX = movieSeatMo.posX;
                    flagSeatMo.posY = movieSeatMo.posY;
                    flagSeatMo.drawX = drawX;
                    flagSeatMo.drawY = drawY;
                    if (pairState == 2) {
                        this.flagSeatMap.seats.add(flagSeatMo);
                    } else if (pairState == 1 && this.flagSeatMap.seats.size() > 0) {
                        ((FlagSeatMo) ListHelper.get(this.flagSeatMap.seats, 1)).setPartner(flagSeatMo);
                        pairState = 0;
                    }
                    this.flagSeatMap.hasCoupleSeat = true;
                }
            } else {
                // Plain seats are always added to seats in sorted order. They leave pairState
                // alone, so an open pair can close across plain seats in the same row.
                FlagSeatMo normalSeat = new FlagSeatMo(movieSeatMo.status, movieSeatMo);
                normalSeat.posX = movieSeatMo.posX;
                normalSeat.posY = movieSeatMo.posY;
                normalSeat.drawX = drawX;
                normalSeat.drawY = drawY;
                this.flagSeatMap.seats.add(normalSeat);
                flagSeatMo = normalSeat;
            }
            // Keep the first seat of each area; seats without an area id are always added
            int areaIndex = 0;
            while (areaIndex < this.flagSeatMap.areaSeats.size() && (TextUtils.isEmpty(movieSeatMo.area) || !movieSeatMo.area.equals(this.flagSeatMap.areaSeats.get(areaIndex).area))) {
                areaIndex++;
            }
            // The scan reached the end without a match, so this area has no entry yet. The stored
            // object is the FlagSeatMo made for this seat, which for a closing couple seat is the
            // partner object.
            if (areaIndex == this.flagSeatMap.areaSeats.size()) {
                this.flagSeatMap.areaSeats.add(flagSeatMo);
            }
            index++;
            // Updated after the checks so that the next seat can detect a row change against this
            // one.
            lastRow = row;
        }
    }

    /**
     * Uses the context's density and rounds half up by adding 0.5: 100 dp at density 3 gives
     * 300.5, which becomes 300. When the context, resources or metrics are null, it assumes
     * density 2, so 100 dp gives 200.
     */
    public int dpToPxByDensity(float f) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-247914484")) {
            return ((Integer) ipChange.ipc$dispatch("-247914484", new Object[]{this, Float.valueOf(f)})).intValue();
        }
        int i = (int) ((2.0f * f) + 0.5d);
        Context context2 = this.context;
        if (context2 == null) {
            return i;
        }
        Resources resources = context2.getResources();
        if (resources == null) {
            return i;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics == null ? i : (int) ((f * displayMetrics.density) + 0.5f);
    }

    /**
     * Uses the current seatSize and seatGap: the defaults, or whatever the last
     * buildSeatMapWithSize set. flagSeatMap is replaced before the empty check, so after a null
     * return getFlagSeatMap gives a new, unfilled map rather than the previous one.
     */
    public FlagSeatMap buildDefaultSeatMap() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "98351746")) {
            return (FlagSeatMap) ipChange.ipc$dispatch("98351746", new Object[]{this});
        }
        this.flagSeatMap = new FlagSeatMap();
        SeatMap source = this.seatMap;
        if (source == null || source.seats == null || this.seatMap.seats.size() == 0) {
            return null;
        }
        this.flagSeatMap.mapKey = this.seatMap.sectionId;
        this.flagSeatMap.mapTitle = this.seatMap.title;
        this.flagSeatMap.seatAreas = this.seatMap.areas;
        this.flagSeatMap.hasArea = this.seatMap.hasArea;
        this.flagSeatMap.userProfiles = this.seatMap.userMap;
        this.flagSeatMap.maxSeatCount = this.seatMap.maxSeatCount;
        // Must run before groupSeatRows, which reads the seats list and the posX and posY values
        // that layoutSeats fills in.
        layoutSeats(this.seatMap);
        FlagSeatMap current = this.flagSeatMap;
        current.seatRows = groupSeatRows(current);
        // Both sizes are in pixels. Width is contentWidth plus one seatWidth, because contentWidth
        // stops at the last seat's start. The padded sizes add 9 and 12 dp before conversion.
        current.bounds.right = dpToPxByDensity(current.contentWidth + current.seatWidth);
        current.bounds.bottom = dpToPxByDensity(current.contentHeight + current.seatHeight);
        current.paddedWidth = dpToPxByDensity(current.contentWidth + current.seatWidth + 9);
        current.paddedHeight = dpToPxByDensity(current.contentHeight + current.seatHeight + 12);
        return this.flagSeatMap;
    }

    /**
     * Same steps as buildDefaultSeatMap, but it first stores the given thumbnail size and gap.
     * These values stay in effect for every later build on this instance.
     */
    public FlagSeatMap buildSeatMapWithSize(float size, float gap) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1405791228")) {
            return (FlagSeatMap) ipChange.ipc$dispatch("-1405791228", new Object[]{this, Float.valueOf(size), Float.valueOf(gap)});
        }
        this.flagSeatMap = new FlagSeatMap();
        SeatMap source = this.seatMap;
        if (source == null || source.seats == null || this.seatMap.seats.size() == 0) {
            return null;
        }
        this.flagSeatMap.mapKey = this.seatMap.sectionId;
        this.flagSeatMap.mapTitle = this.seatMap.title;
        this.flagSeatMap.seatAreas = this.seatMap.areas;
        this.flagSeatMap.hasArea = this.seatMap.hasArea;
        this.flagSeatMap.userProfiles = this.seatMap.userMap;
        this.flagSeatMap.maxSeatCount = this.seatMap.maxSeatCount;
        // Set before layoutSeats, which reads them for drawX, drawY and the thumbnail bounds.
        this.seatSize = size;
        this.seatGap = gap;
        layoutSeats(this.seatMap);
        FlagSeatMap current = this.flagSeatMap;
        current.seatRows = groupSeatRows(current);
        current.bounds.right = dpToPxByDensity(current.contentWidth + current.seatWidth);
        current.bounds.bottom = dpToPxByDensity(current.contentHeight + current.seatHeight);
        current.paddedWidth = dpToPxByDensity(current.contentWidth + current.seatWidth + 9);
        current.paddedHeight = dpToPxByDensity(current.contentHeight + current.seatHeight + 12);
        return this.flagSeatMap;
    }

    /**
     * Returns whatever the last build created, or null before any build.
     */
    public FlagSeatMap getFlagSeatMap() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-995786524")) {
            return (FlagSeatMap) ipChange.ipc$dispatch("-995786524", new Object[]{this});
        }
        return this.flagSeatMap;
    }

    /**
     * Builds a rectangular grid from map.seats, which must be sorted by posY then posX as
     * layoutSeats leaves them. Gaps become placeholder entries, couple partners take the next
     * column, and every row is padded to the widest. It also decides showCenterArea. Unless
     * hasArea is set, an empty seat list makes rows.get(0) below throw.
     */
    public List<List<FlagSeatMo>> groupSeatRows(FlagSeatMap map) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "216875162")) {
            return (List) ipChange.ipc$dispatch("216875162", new Object[]{this, map});
        }
        // lastPosY and rowIndex start at -1, so the first seat opens row 0. currentRow null forces
        // that first row to open.
        ArrayList rows = new ArrayList();
        int lastPosY = -1;
        int rowIndex = -1;
        int cursorX = 0;
        int columnIndex = 0;
        List currentRow = null;
        int maxColumns = 0;
        FlagSeatMo rightmost = null;
        for (int i = 0; i < map.seats.size(); i++) {
            FlagSeatMo flagSeatMo = map.seats.get(i);
            if (currentRow == null || flagSeatMo.posY != lastPosY) {
                if (currentRow != null && currentRow.size() > maxColumns) {
                    maxColumns = currentRow.size();
                }
                // Rows without seats between the previous row and this one are filled with placeholders
                int emptyRows = (flagSeatMo.posY - (lastPosY + map.seatHeight)) / 44;
                for (int r = 0; r < emptyRows; r++) {
                    List emptyRow = new ArrayList();
                    rows.add(emptyRow);
                    rowIndex++;
                    // A placeholder row gets only the widest column count seen so far. The padding
                    // loop at the end widens it if a later row is wider.
                    for (int c = 0; c < maxColumns; c++) {
                        emptyRow.add(new FlagSeatMo(1, null, rowIndex, c));
                    }
                }
                currentRow = new ArrayList();
                rows.add(currentRow);
                lastPosY = flagSeatMo.posY;
                rowIndex++;
                cursorX = 0;
                columnIndex = 0;
            }
            // Placeholders for skipped columns. With a seatWidth of 36, a plain seat at posX 84
            // leaves cursorX at 120. A next seat at 168 then gives (168 - 120) / 42 = 1 gap cell.
            int gaps = (flagSeatMo.posX - cursorX) / 42;
            for (int g = 0; g < gaps; g++) {
                currentRow.add(new FlagSeatMo(1, null, rowIndex, columnIndex));
                columnIndex++;
            }
            int status = flagSeatMo.status;
            // Status -1 or 0 gives seatState 0, and any other status gives seatState 2. A couple
            // partner copies the state and row and takes the next column, so a pair always fills
            // two adjacent cells.
            if (status == -1 || status == 0) {
                flagSeatMo.row = rowIndex;
                int next = columnIndex + 1;
                flagSeatMo.column = columnIndex;
                flagSeatMo.seatState = 0;
                currentRow.add(flagSeatMo);
                if (!flagSeatMo.isCoupleSeat() || flagSeatMo.getPartner() == null) {
                    columnIndex = next;
                } else {
                    flagSeatMo.getPartner().seatState = 0;
                    flagSeatMo.getPartner().row = rowIndex;
                    FlagSeatMo partner = flagSeatMo.getPartner();
                    columnIndex = next + 1;
                    partner.column = next;
                    currentRow.add(flagSeatMo.getPartner());
                }
            } else {
                flagSeatMo.row = rowIndex;
                int next = columnIndex + 1;
                flagSeatMo.column = columnIndex;
                flagSeatMo.seatState = 2;
                currentRow.add(flagSeatMo);
                if (!flagSeatMo.isCoupleSeat() || flagSeatMo.getPartner() == null) {
                    columnIndex = next;
                } else {
                    flagSeatMo.getPartner().seatState = 2;
                    flagSeatMo.getPartner().row = rowIndex;
                    FlagSeatMo partner = flagSeatMo.getPartner();
                    columnIndex = next + 1;
                    partner.column = next;
                    currentRow.add(flagSeatMo.getPartner());
                }
            }
            // After a couple seat, the cursor moves past both seats plus 9 units. The partner's
            // own posX is never read here.
            if (flagSeatMo.isCoupleSeat()) {
                cursorX = map.seatWidth * 2 + flagSeatMo.posX + 9;
            } else {
                cursorX = flagSeatMo.posX + map.seatWidth;
            }
        }
        // The last row never passes through the row-change branch, so its width is checked here.
        if (currentRow != null && currentRow.size() > maxColumns) {
            maxColumns = currentRow.size();
        }
        // Pads every shorter row with placeholders on the right so that all rows have maxColumns
        // cells.
        for (int r = 0; r < rows.size(); r++) {
            if (((List) rows.get(r)).size() < maxColumns) {
                for (int size = ((List) rows.get(r)).size(); size < maxColumns; size++) {
                    ((List) rows.get(r)).add(new FlagSeatMo(1, null, r, size));
                }
            }
        }
        // With hasArea set, the center area is never shown, and rows.get(0) is never reached.
        if (map.hasArea) {
            map.showCenterArea = false;
        } else {
            IpChange areaChange = $ipChange;
            if (AndroidInstantRuntime.support(areaChange, "2136479251")) {
                areaChange.ipc$dispatch("2136479251", new Object[]{this, rows});
            } else {
                int rowCount = rows.size();
                int columnCount = ((List) rows.get(0)).size();
                // Grids smaller than 6 by 6 never get a center area.
                if (rowCount < 6 || columnCount < 6) {
                    this.flagSeatMap.showCenterArea = false;
                } else {
                    // The center area spans the middle third of the rows and columns
                    int rowSpan = rowCount % 3 != 0 ? (rowCount / 3) + 1 : rowCount / 3;
                    int columnRemainder = columnCount % 3;
                    int columnThird = columnCount / 3;
                    int[] rowRange = {(rowCount + 1) / 3, 0};
                    rowRange[1] = rowRange[0] + rowSpan;
                    int[] columnRange = {columnThird, 0};
                    columnRange[1] = columnRemainder + columnThird + columnThird;
                    RectF area = new RectF();
                    RectF thumbArea = new RectF();
                    FlagSeatMo bottom = null;
                    FlagSeatMo leftmost = null;
                    FlagSeatMo top = null;
                    boolean hasCouple = false;
                    int total = 0;
                    int empty = 0;
                    // top is the first real seat in scan order, and leftmost and rightmost are the
                    // real seats with the smallest and largest column. Placeholder cells only add
                    // to the empty count.
                    for (int r = rowRange[0]; r < rowRange[1]; r++) {
                        for (int c = columnRange[0]; c < columnRange[1]; c++) {
                            total++;
                            FlagSeatMo seat = (FlagSeatMo) ((List) rows.get(r)).get(c);
                            // Cells with seatState 1 count as empty, while real seats get 0 or 2
                            // above.
                            if (seat.seatState == 1) {
                                empty++;
                            } else {
                                if (top == null) {
                                    top = seat;
                                }
                                if (bottom == null || r != top.row) {
                                    bottom = seat;
                                }
                                if (leftmost == null || c < leftmost.column) {
                                    leftmost = seat;
                                }
                                if (rightmost == null || c > rightmost.column) {
                                    rightmost = seat;
                                }
                                int flag = seat.status;
                                if (flag == 1 || flag == 2) {
                                    hasCouple = true;
                                }
                            }
                        }
                    }
                    int occupied = total - empty;
                    SeatMap source = this.seatMap;
                    // These lines write back into seatMap: minCenterSeats is raised to at least 4,
                    // and a ratio outside 0 to 1 becomes 1.
                    if (source.minCenterSeats < 4) {
                        source.minCenterSeats = 4;
                    }
                    double ratio = source.minCenterRatio;
                    if (ratio < 0.0d || ratio > 1.0d) {
                        source.minCenterRatio = 1.0d;
                    }
                    // The percentage uses integer division. For example, 18 occupied of 24 gives
                    // 75, which fails a ratio of 0.8 because 75 < 80.
                    if (occupied < source.minCenterSeats || (occupied * 100) / total < this.seatMap.minCenterRatio * 100.0d) {
                        this.flagSeatMap.showCenterArea = false;
                    } else {
                        FlagSeatMap current = this.flagSeatMap;
                        // It stays true only if it was already true and the region holds a seat for
                        // sale or selected (status 1 or 2).
                        current.showCenterArea = current.showCenterArea && hasCouple;
                        if (current.showCenterArea) {
                            // In grid units, the area is padded by 6 above and below and by 4 left
                            // and right. The thumbnail box is padded by half a gap instead.
                            area.top = top.posY - 6;
                            thumbArea.top = top.drawY - (this.seatGap / 2.0f);
                            area.bottom = (bottom.posY + current.seatHeight) + 6;
                            thumbArea.bottom = bottom.drawY + this.seatSize + (this.seatGap / 2.0f);
                            // When the leftmost seat is a couple seat and columnThird is odd, the
                            // left edge moves out by one more seat width plus 12 units. The
                            // thumbnail edge moves out by one seatSize and one and a half gaps.
                            if (leftmost.isCoupleSeat() && columnThird % 2 == 1) {
                                area.left = (leftmost.posX - this.flagSeatMap.seatWidth) - 12;
                                thumbArea.left = (leftmost.drawX - this.seatSize) - ((this.seatGap / 2.0f) * 3.0f);
                            } else {
                                area.left = leftmost.posX - 4;
                                thumbArea.left = leftmost.drawX - (this.seatGap / 2.0f);
                            }
                            // When the rightmost seat is a couple seat and the last scanned column
                            // index is even, the right edge covers a second seat width, plus 12
                            // units or one and a half gaps.
                            if (!rightmost.isCoupleSeat() || (columnRange[1] - 1) % 2 != 0) {
                                area.right = rightmost.posX + current.seatWidth + 4;
                                thumbArea.right = (rightmost.drawX + this.seatSize) + (this.seatGap / 2.0f);
                            } else {
                                area.right = rightmost.posX + (current.seatWidth * 2) + 12;
                                thumbArea.right = (rightmost.drawX + (this.seatSize * 2.0f)) + ((this.seatGap / 2.0f) * 3.0f);
                            }
                            // centerArea and thumbnailCenterArea are assigned only here. Otherwise
                            // they keep whatever the new FlagSeatMap held.
                            current.centerArea = area;
                            current.thumbnailCenterArea = thumbArea;
                        }
                    }
                }
            }
        }
        return rows;
    }

    /**
     * Orders seats by row, then by column, both ascending, as layoutSeats needs.
     */
    public class RegularSeatMoComparator implements Comparator {
        private static transient IpChange $ipChange;

        RegularSeatMoComparator() {
        }

        @Override // java.util.Comparator
        public int compare(Object obj, Object other) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1789052274")) {
                return ((Integer) ipChange.ipc$dispatch("-1789052274", new Object[]{this, (MovieSeatMo) obj, (MovieSeatMo) other})).intValue();
            }
            MovieSeatMo movieSeatMo = (MovieSeatMo) obj;
            MovieSeatMo otherSeat = (MovieSeatMo) other;
            int row = movieSeatMo.row;
            int otherRow = otherSeat.row;
            // (3,5) against (3,7) gives -1, and (4,1) against (3,9) gives 1. Only an equal row and
            // column returns 0.
            if (row < otherRow || (row == otherRow && movieSeatMo.column < otherSeat.column)) {
                return -1;
            }
            return (row != otherRow || movieSeatMo.column != otherSeat.column) ? 1 : 0;
        }
    }
}
