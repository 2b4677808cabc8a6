/*
 * Exposes each seat drawn by SeatTable as a virtual accessibility node, so screen readers can
 * find, describe and click single seats. Virtual view ids are indexes into seatPlan.seats. Hit
 * testing and node bounds build the same rectangle: left from rowIndex and top from columnIndex
 * through dp2px, with width and height from seatWidth, width doubled for couple seats, then mapped
 * through the shared matrix. Descriptions come from seat titles with zone words removed. Every
 * method first checks $surgeonFlag, and when InstrumentAPI supports that method's key, it returns
 * the dispatched result instead of running its own body.
 */
package com.taobao.movie.seat;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import com.taobao.movie.seat.model.FlagSeatMap;
import unnamed.StringBuilderUtil2;
import com.taobao.movie.seat.model.FlagSeatMo;

/**
 * Seat AccessHelper
 *
 *
 */

public class SeatAccessHelper extends ExploreByTouchHelper {
    /**
     * Static and shared by all instances; when set, it can replace any method below that has a
     * supported key.
     */
    private static transient ISurgeon $surgeonFlag;
    private final SeatTable seatTable;
    private final FlagSeatMap seatPlan;
    /**
     * Held by reference and not copied, so hit tests and bounds use whatever transform the matrix
     * holds at the moment of the call.
     */
    private final Matrix matrix;
    /**
     * Reused and returned by getRectForItem, so each call overwrites the Rect handed out by the
     * previous one.
     */
    private final Rect tempRect = new Rect();

    public SeatAccessHelper(SeatTable seatTable, FlagSeatMap seatPlan, Matrix matrix) {
        super(seatTable);
        this.seatPlan = seatPlan;
        this.matrix = matrix;
        this.seatTable = seatTable;
    }


    private CharSequence describeSeat(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CharSequence) surgeon.surgeon$dispatch("1", new Object[]{this, index});
        }
        String zoneDescribe = "";
        // An index at or past the end of the list, or a missing plan, gives an empty description.
        if (seatPlan != null && seatPlan.seats != null && index < seatPlan.seats.size()) {
            FlagSeatMo item = seatPlan.seats.get(index);
            // A couple seat's description is its own stripped title followed by its partner's,
            // with no separator: titles "A" and "B" give "AB".
            if (item.isCoupleSeat()) {
                if (item.seat != null) {
                    String name = item.seat.title;
                    zoneDescribe = StringBuilderUtil2.createBuilder(zoneDescribe).append(stripZoneName(name)).toString();
                }

                if (item.getPartner() != null && item.getPartner().seat != null) {
                    String name = item.getPartner().seat.title;
                    zoneDescribe = StringBuilderUtil2.createBuilder(zoneDescribe).append(stripZoneName(name)).toString();
                }
            } else if (item.seat != null) {
                String name = item.seat.title;
                zoneDescribe = stripZoneName(name);
            }
        }

        return zoneDescribe;
    }

    private String stripZoneName(String zoneName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, zoneName});
        }
        if (TextUtils.isEmpty(zoneName)) {
            return "";
        }

        // Removes all four zone words wherever they occur, so only the remaining part of the title
        // is read out.
        return zoneName.replace("普通区", "").replace("上半区", "").replace("楼上", "").replace("楼下", "");
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this, x, y});
        }
        if (seatPlan == null || seatPlan.seats == null || seatPlan.seats.size() == 0) {
            return INVALID_ID;
        }

        RectF seatRect = new RectF();
        int count = seatPlan.seats.size();
        // Linear scan in list order. The first seat whose mapped rectangle contains the point
        // wins, even if a later seat overlaps it.
        for (int index = 0; index < count; index++) {
            FlagSeatMo item = seatPlan.seats.get(index);
            // Example: rowIndex 10, columnIndex 4 and seatWidth 20 give left=dp2px(10),
            // top=dp2px(4) and a side of dp2px(20). A couple seat is dp2px(20)*2 wide.
            float itemLeft = seatTable.dp2px(item.rowIndex);
            float itemTop = seatTable.dp2px(item.columnIndex);
            int itemWidth = seatTable.dp2px(seatPlan.seatWidth);
            if (item.isCoupleSeat()) {
                seatRect.set(itemLeft, itemTop, itemLeft + itemWidth * 2, itemTop + itemWidth);
            } else {
                seatRect.set(itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth);
            }

            // Maps the rectangle in place from seat-map units into the view's current coordinates
            // before the point test.
            matrix.mapRect(seatRect);
            if (seatRect.contains(x, y)) {
                return index;
            }
        }

        return INVALID_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, virtualViewIds});
            return;
        }
        if (seatPlan == null || seatPlan.seats == null || seatPlan.seats.size() == 0) {
            return;
        }

        // Every seat is reported as visible, whether or not it is on screen.
        int count = seatPlan.seats.size();
        for (int n = 0; n < count; n++) {
            virtualViewIds.add(n);
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, virtualViewId, action, arguments});
        }
        // Only a click is handled. It just sends a TYPE_VIEW_CLICKED event for the seat and
        // returns true; every other action returns false.
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_CLICK:
                sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_CLICKED);

                return true;
        }

        return false;
    }

    @Override
    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, virtualViewId, event});
            return;
        }
        event.setContentDescription(describeSeat(virtualViewId));
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, virtualViewId, node});
            return;
        }
        // An empty plan leaves the node without a description, actions or bounds.
        if (seatPlan == null || seatPlan.seats == null || seatPlan.seats.size() == 0) {
            return;
        }

        node.setContentDescription(describeSeat(virtualViewId));
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        // Uses the same geometry as getVirtualViewAt, so the bounds a screen reader highlights
        // match the area that responds to touch.
        node.setBoundsInParent(getRectForItem(virtualViewId));
    }

    private Rect getRectForItem(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Rect) surgeon.surgeon$dispatch("7", new Object[]{this, index});
        }
        if (seatPlan == null || seatPlan.seats == null || seatPlan.seats.size() == 0) {
            return null;
        }

        FlagSeatMo item = seatPlan.seats.get(index);
        float itemLeft = seatTable.dp2px(item.rowIndex);
        float itemTop = seatTable.dp2px(item.columnIndex);
        int itemWidth = seatTable.dp2px(seatPlan.seatWidth);
        RectF itemRect = new RectF();
        if (item.isCoupleSeat()) {
            itemRect.set(itemLeft, itemTop, itemLeft + itemWidth * 2, itemTop + itemWidth);
        } else {
            itemRect.set(itemLeft, itemTop, itemLeft + itemWidth, itemTop + itemWidth);
        }
        matrix.mapRect(itemRect);
        // Rounds the mapped float rectangle to whole pixels into the shared tempRect.
        itemRect.round(tempRect);

        return tempRect;
    }
}
