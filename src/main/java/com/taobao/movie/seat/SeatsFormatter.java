/*
 * Checks whether a set of chosen seats leaves an acceptable pattern of neighbours in the seat grid
 * that the SeatsUtil parent holds in flagSeatMap. The chosen list is sorted and cut into runs that
 * share a row and have consecutive columns. Each run's surroundings are then read from
 * flagSeatMap.seatRows by row and column. Before each step the code asks AndroidInstantRuntime
 * whether that step's key is supported, and if so it takes the result from ipc$dispatch instead of
 * running the inline code.
 */
package com.taobao.movie.seat;

import android.content.Context;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.seat.model.FlagSeatMo;
import com.taobao.movie.seat.model.SeatInfo;
import com.taobao.movie.seat.model.SeatMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ListHelper;

/**
 * Adds a seat-gap check on top of SeatsUtil, reading the flagSeatMap field inherited from it.
 */
public class SeatsFormatter extends SeatsUtil {
    /**
     * Read again before each support check, so every step below decides on its own whether to use
     * ipc$dispatch.
     */
    private static transient /* synthetic */ IpChange $ipChange;

    public SeatsFormatter(SeatMap seatMap, SeatInfo seatInfo, Context context) {
        super(seatMap, seatInfo, context);
    }

    /**
     * Returns false as soon as one run fails its neighbour test, and true otherwise; the caller's
     * list is sorted in place, and the runs are subList views of it.
     */
    public boolean hasNoSingleSeatGap(List<FlagSeatMo> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1166971203")) {
            return ((Boolean) ipChange.ipc$dispatch("1166971203", new Object[]{this, list})).booleanValue();
        } else if (list == null || this.flagSeatMap == null || this.flagSeatMap.seatRows.size() == 0) {
            return true;
        } else {
            // The grouping below only joins seats that sit next to each other in this sorted
            // order.
            Collections.sort(list);
            ipChange = $ipChange;
            List<List> seatGroupBySeatno;
            if (AndroidInstantRuntime.support(ipChange, "-1669525767")) {
                seatGroupBySeatno = (List) ipChange.ipc$dispatch("-1669525767", new Object[]{this, list});
            } else {
                // split the sorted seats into runs of adjacent seats in the same row
                List<List> arrayList = new ArrayList<>();
                int groupStart = 0;
                for (int groupEnd = 1; groupEnd <= list.size(); groupEnd++) {
                    // A couple seat at the start of a run is skipped: groupStart moves past it
                    // without adding a run, so that seat is never tested.
                    if (list.get(groupStart).isCoupleSeat()) {
                        groupEnd = groupStart + 1;
                    } else if (groupEnd != list.size() && list.get(groupEnd).isCoupleSeat()) {
                        arrayList.add(list.subList(groupStart, groupEnd));
                        groupEnd++;
                    } else {
                        // A seat stays in the run only when it shares the row and its column gap
                        // from the run's first seat equals its index gap; for example, columns 4,
                        // 5 and 7 in row 3 give runs {4,5} and {7}, since 7-4=3 differs from
                        // 2-0=2.
                        if (groupEnd != list.size() && list.get(groupEnd).row == list.get(groupStart).row
                                && list.get(groupEnd).column - list.get(groupStart).column == groupEnd - groupStart) {
                            continue;
                        }
                        // Reached on a break or when groupEnd equals size, so a run still open at
                        // the end of the list is added as well.
                        arrayList.add(list.subList(groupStart, groupEnd));
                    }
                    groupStart = groupEnd;
                }
                seatGroupBySeatno = arrayList;
            }
            for (int groupIndex = 0; groupIndex < seatGroupBySeatno.size(); groupIndex++) {
                List seatGroup = seatGroupBySeatno.get(groupIndex);
                ipChange = $ipChange;
                boolean groupValid;
                if (AndroidInstantRuntime.support(ipChange, "944095062")) {
                    groupValid = ((Boolean) ipChange.ipc$dispatch("944095062", new Object[]{this, seatGroup})).booleanValue();
                } else {
                    // a group is fine when it touches a boundary on either side,
                    // or leaves at least two free seats on both sides
                    FlagSeatMo flagSeatMo = (FlagSeatMo) seatGroup.get(0);
                    // The right-side checks below are measured from the run's second seat, as
                    // returned by ListHelper.getAt at index 1.
                    FlagSeatMo flagSeatMo2 = (FlagSeatMo) ListHelper.getAt(seatGroup, 1);
                    ipChange = $ipChange;
                    boolean leftBounded;
                    if (AndroidInstantRuntime.support(ipChange, "416308615")) {
                        leftBounded = ((Boolean) ipChange.ipc$dispatch("416308615", new Object[]{this, flagSeatMo})).booleanValue();
                    } else if (flagSeatMo.column > 0) {
                        FlagSeatMo flagSeatMo3 = this.flagSeatMap.seatRows.get(flagSeatMo.row).get(flagSeatMo.column - 1);
                        int state = flagSeatMo3.seatState;
                        leftBounded = state == 0 || state == 1 || flagSeatMo3.isCoupleSeat() || flagSeatMo3.status == -2;
                    } else {
                        leftBounded = true;
                    }
                    if (!leftBounded) {
                        ipChange = $ipChange;
                        boolean rightBounded;
                        if (AndroidInstantRuntime.support(ipChange, "293757232")) {
                            rightBounded = ((Boolean) ipChange.ipc$dispatch("293757232", new Object[]{this, flagSeatMo2})).booleanValue();
                        } else if (flagSeatMo2.column < this.flagSeatMap.seatRows.get(0).size() - 1) {
                            FlagSeatMo flagSeatMo3 = this.flagSeatMap.seatRows.get(flagSeatMo2.row).get(flagSeatMo2.column + 1);
                            int state = flagSeatMo3.seatState;
                            rightBounded = state == 0 || state == 1 || flagSeatMo3.isCoupleSeat() || flagSeatMo3.status == -2;
                        } else {
                            rightBounded = true;
                        }
                        if (!rightBounded) {
                            ipChange = $ipChange;
                            boolean leftTwoFree;
                            if (AndroidInstantRuntime.support(ipChange, "-1126614060")) {
                                leftTwoFree = ((Boolean) ipChange.ipc$dispatch("-1126614060", new Object[]{this, flagSeatMo})).booleanValue();
                            } else if (flagSeatMo.column >= 2) {
                                FlagSeatMo flagSeatMo4 = this.flagSeatMap.seatRows.get(flagSeatMo.row).get(flagSeatMo.column - 2);
                                FlagSeatMo flagSeatMo5 = this.flagSeatMap.seatRows.get(flagSeatMo.row).get(flagSeatMo.column - 1);
                                leftTwoFree = flagSeatMo4.seatState == 2 && flagSeatMo5.seatState == 2 && flagSeatMo4.status == 1 && flagSeatMo5.status == 1;
                            } else {
                                leftTwoFree = false;
                            }
                            if (leftTwoFree) {
                                ipChange = $ipChange;
                                boolean b4;
                                if (AndroidInstantRuntime.support(ipChange, "533000841")) {
                                    b4 = ((Boolean) ipChange.ipc$dispatch("533000841", new Object[]{this, flagSeatMo2})).booleanValue();
                                } else if (flagSeatMo2.column > this.flagSeatMap.seatRows.get(0).size() - 3) {
                                    b4 = false;
                                } else {
                                    FlagSeatMo flagSeatMo6 = this.flagSeatMap.seatRows.get(flagSeatMo2.row).get(flagSeatMo2.column + 1);
                                    FlagSeatMo flagSeatMo7 = this.flagSeatMap.seatRows.get(flagSeatMo2.row).get(flagSeatMo2.column + 2);
                                    b4 = flagSeatMo6.seatState == 2 && flagSeatMo7.seatState == 2 && flagSeatMo6.status == 1 && flagSeatMo7.status == 1;
                                }
                                groupValid = b4;
                            } else {
                                groupValid = false;
                            }
                        } else {
                            groupValid = true;
                        }
                    } else {
                        groupValid = true;
                    }
                }
                // For example, with width 10 and a run at columns 4 and 5 where columns 2, 3, 6
                // and 7 all have seatState 2 and status 1, neither side is bounded but both sides
                // have two free seats, so the run passes; if column 7 had seatState 0, the run
                // would fail here.
                if (!groupValid) {
                    return false;
                }
            }
            // Reached only when every run has passed.
            return true;
        }
    }
}
