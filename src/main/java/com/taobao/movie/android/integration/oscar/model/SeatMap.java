/*
 * Seat layout of a hall, with purchase limits and floor-switching state. After seats are loaded,
 * format normalises positions to start at zero, collects sorted distinct row and column offsets
 * and lover seats, and derives the seat width. getLover relies on the lover-seat order that format
 * builds.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SeatMap {

	static public final int DEF_SEAT_WIDTH = 40;
    public int seatCount;
    public boolean regular;
    public int minRow;
    public int maxRow;
    public int minColumn;
    public int maxColumn;
    public int minTopPx;
    public int maxTopPx;
    public int minLeftPx;
    public int maxLeftPx;
    public int maxCanBuy;
    public int soldCount;
    public String notice;
    public String userPhone;
    public int seatWidth;

    public List<SeatMo> seats;
    public List<SeatMo> loverSeats = new ArrayList<>();
    public List<Integer> topPxList = new ArrayList<>();
    public List<Integer> leftPxList = new ArrayList<>();
    
    //座位是否可用多楼层切换，若可用则downStairsId可用
	private Boolean downstairs;
	private Boolean upstairs;
	private String downstairsId;//下楼楼层Id
	private String upstairsId;//上楼楼层Id
	private String currentStairsName;//当前楼层名

    /**
     * For a regular grid, positions come from the 1-based row and column times DEF_SEAT_WIDTH, so
     * row 3, column 5 gives topPx 80 and leftPx 160. loverSeats is only appended to, so each call
     * adds the lover seats again.
     */
    public void format() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (regular) {
            minLeftPx = (minColumn -1) * DEF_SEAT_WIDTH;
            maxLeftPx = (maxColumn -1) * DEF_SEAT_WIDTH;
            minTopPx = (minRow -1) * DEF_SEAT_WIDTH;
            maxTopPx = (maxRow -1) * DEF_SEAT_WIDTH;

            for(SeatMo seatMo : seats) {
                seatMo.leftPx = (seatMo.column -1) * DEF_SEAT_WIDTH;
                seatMo.topPx = (seatMo.row -1) * DEF_SEAT_WIDTH;
            }
        }

        // The offsets are taken before the minimums change. Every seat and bound is then shifted
        // so the smallest position becomes 0: minLeftPx 120 and a seat at 200 gives 80.
        int leftPxOffset = minLeftPx;
        int topPxOffset = minTopPx;
        maxTopPx -= minTopPx;
        maxLeftPx -= minLeftPx;

        for(SeatMo seatMo : seats) {
            seatMo.leftPx -= leftPxOffset;
            seatMo.topPx -= topPxOffset;
            if(!topPxList.contains(seatMo.topPx)) {
                topPxList.add(seatMo.topPx);
            }
            if(!leftPxList.contains(seatMo.leftPx)) {
                leftPxList.add(seatMo.leftPx);
            }
            if(seatMo.isLover()) {
                loverSeats.add(seatMo);
            }
        }

        minTopPx -= topPxOffset;
        minLeftPx -= leftPxOffset;
        Collections.sort(topPxList);
        Collections.sort(leftPxList);

        // Width is the smaller first gap between sorted distinct rows and columns. Rows at 0 and
        // 40 with columns at 0 and 45 give 40. It needs two distinct rows and two distinct
        // columns, or get(1) throws.
        seatWidth = Math.min(topPxList.get(1)-topPxList.get(0), leftPxList.get(1)-leftPxList.get(0));
    }

    /**
     * Lover seats pair by position in loverSeats, the 1st with the 2nd and the 3rd with the 4th,
     * matched by extId. A non-lover seat, an unknown extId, or an odd last entry gives null.
     */
    public SeatMo getLover(SeatMo seatMo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(seatMo.isLover()) {
            for(int i=1; i<=loverSeats.size(); i++) {
                SeatMo seat = loverSeats.get(i-1);
                if(seatMo.extId.equals(seat.extId)){
                    if(i%2==0 && i>1) {
                        return loverSeats.get(i-2);
                    } else if(i%2 ==1 && i<loverSeats.size()) {
                        return loverSeats.get(i);
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
