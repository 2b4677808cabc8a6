/*
 * One cell of the seat grid: either a real seat wrapping a MovieSeatMo, or an empty cell built
 * with only a row and column. status holds the seat's status and seatState a second state derived
 * from it; the constructor and setStatus keep them in step and, for couple seats, push changes to
 * the linked partner. Cells sort row by row, then by column. Bitmap indices start at -1 and draw
 * and position fields at 0 for callers to fill.
 */
package com.taobao.movie.seat.model;

import androidx.annotation.Nullable;

public class FlagSeatMo implements Comparable{
    @Nullable
    public MovieSeatMo seat;
    public String title;
    public String area;
    public String code;
    public int row;
    public int column;
    public int status = -2;
    public int seatState = -1;
    public int rowIndex = -1;
    public int columnIndex = -1;
    public int saleBitmapIndex = -1;
    public int soldBitmapIndex = -1;
    public int selectedBitmapIndex = -1;
    public float drawX;
    public float drawY;

    public int posX;
    public int posY;
    private FlagSeatMo linked;

    /**
     * Status -1 or 0 gives seatState 0, status 2 gives 2, and any other value leaves it at -1. mo
     * must be non-null because its title, area and code are read. row and column are not set here
     * and stay 0.
     */
    public FlagSeatMo(int status, MovieSeatMo mo) {
        seat = mo;
        this.status = status;
        if (status == -1 || status == 0) {
            seatState = 0;
        } else if (status == 2){
            seatState = 2;
        }
        title = mo.title;
        area = mo.area;
        code = mo.code;
    }

    /**
     * An empty grid cell: the status argument goes into seatState, not status. Seat stays null, so
     * isCoupleSeat is false and getSeatType returns 1.
     */
    public FlagSeatMo(int status, MovieSeatMo mo, int row, int column){
        seat = null;
        this.seatState = status;
        this.row = row;
        this.column = column;
    }

    public boolean isCoupleSeat(){
        if (seat == null){
            return false;
        }
        // A cell counts as a couple seat exactly when the wrapped seat's isSeatable() returns
        // true.
        return seat.isSeatable();
    }

    public FlagSeatMo getPartner(){
        return linked;
    }

    public int getSeatType(){
        return isCoupleSeat() ? 2 : 1;
    }

    /**
     * The link is one-way: the partner gets this seat's status but not its seatState, and no link
     * back. A null argument throws at the status copy.
     */
    public void setPartner(FlagSeatMo mo){
        linked = mo;
        linked.status = this.status;
    }

    @Override
    public int compareTo(Object o) {
        FlagSeatMo mo = (FlagSeatMo) o;
        if (row < mo.row){
            return -1;
        } else if (row > mo.row){
            return 1;
        } else {
            if (column < mo.column){
                return -1;
            } else if (column > mo.column) {
                return 1;
            }
        }
        return 0;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status 0 sets seatState 0 and status 1 sets it 2; other values leave seatState unchanged.
     * The linked seat follows only when this seat is a couple seat.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == 0){
            seatState = 0;
        } else if (status == 1){
            seatState = 2;
        }
        // The partner's status is overwritten for any value, while its seatState changes only for
        // 0 or 1.
        if (isCoupleSeat() && linked != null){
            linked.status = status;
            if (status == 0){
                linked.seatState = 0;
            } else if (status == 1){
                linked.seatState = 2;
            }
        }
    }
}
