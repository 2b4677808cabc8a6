/*
 * Extends SyncableMsg with public fields for a coin dialog, including a nested doubling section
 * and a degrade flag.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.common.sync.model.SyncableMsg;

public class HappyCoinDialogVo extends SyncableMsg {
    /**
     * A fixed type value kept beside alertBizType; nothing in this class assigns it to that field.
     */
    public static final String ALERT_BIZ_TYPE = "HAPPYCOIN";
    public String alertBizType;
    public boolean degrade_mode;
    public String desc;
    public String endorse_sub_title;
    public String happycoin_count;
    public String happycoin_count_double;
    public HappyCoinDoubleVo happycoin_double;
    public String happycoin_special;
    public String subtitle;
    public String title;
    public String unit;
}
