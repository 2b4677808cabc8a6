package cn.ixtanix.commonbusiness.seatbiz.seat.common.bean.region;

import java.io.Serializable;

/**
 * A region (block of seats) of a venue's seat map: its numeric id and its id in the seat
 * picture (vid).
 */
public class Region implements Serializable {
    public long id;
    public String vid;
}
