/*
 * Sale state of one seat region, holding its vid and an id built from region.id.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.common.bean.region;

import unnamed.StringAppender3;

public class RegionState {
    public static final int STATE_SALEABLE = 1;
    public static final int STATE_SOLD_OUT = 0;
    public String id;
    public int state;
    public String vid;

    public RegionState(Region region) {
        this.id = StringAppender3.appendPair(new StringBuilder(), region.id, "");
        this.vid = region.vid;
        // Starts at 0, which is STATE_SOLD_OUT, until it is set to STATE_SALEABLE.
        this.state = 0;
    }
}
