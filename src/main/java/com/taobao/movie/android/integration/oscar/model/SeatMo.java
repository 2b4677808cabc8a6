/*
 * One seat in a hall, with its row and column, pixel offsets and status; any nonzero flag makes it
 * a lover seat.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class SeatMo {
    //影厅中的行标号
    public String rowName;
    //影厅中的行
    public int row;
    //影厅中的列
    public int column;
    //影厅中的上边距
    public int topPx;
    //影厅中的左边距
    public int leftPx;
    //0：正常座位，非0：情侣座位
    public int flag;
    public String extId;
    //影厅中行列的组合
    public String name;

    /**
     * 座位状态
     */
    public int status;

    /**
     * Leaves every field at its default, so flag is 0 and a new seat is not a lover seat.
     */
    public SeatMo() {
    }

    /**
     * 是否是情侣座
     */
    public boolean isLover() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (flag != 0) {
            return true;
        }
        return false;
    }
}
