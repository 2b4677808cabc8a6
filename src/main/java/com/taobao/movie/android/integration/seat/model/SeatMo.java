package com.taobao.movie.android.integration.seat.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

/**
 * One seat on the seat map: row and column, display names, external id, pricing area, lover flag
 * and sale status, plus left and top pixel offsets. isLover reports whether the flag is non-zero.
 */
public class SeatMo implements Serializable {

    private static transient ISurgeon $surgeonFlag;

    /**
     * 座位名
     */
    public String name;
    /**
     * 行号
     */
    public int row;
    /**
     * 列号
     */
    public int column;
    /**
     * 行展示名
     */
    public String rowName;
    /**
     * 座位标志
     * 0-普通；2-夫妻座左；3-夫妻座右
     */
    public int flag;
    /**
     * 外部座位数组
     */
    public String extId;
    /**
     * 区域定价
     */
    public String area;

    /**
     * Pixel position of this seat. SeatMap carries matching min and max left and top pixel bounds
     * for its seat list.
     */
    public int leftPx;

    public int topPx;
    /**
     * 座位状态
     * 0-未售；1-已售；2-锁定；3-被维修，过时；4-走道；5-过期；
     * 6-电影公司内部座位；7-失效座位；8-首排已售锁定
     */
    public int status;

    public boolean isLover(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Only flag 0 is a normal seat. Flags 2, 3 or any other value return true, unless the
        // static hook supporting key "1" answers first.
        return flag != 0;
    }
}
