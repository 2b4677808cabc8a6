/*
 * Immutable serializable value pairing an activity hash with an up or down flag, both fixed at
 * construction.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

public class ArrowEvent implements Serializable {
    public final int activityHash;
    public final boolean isUp;

    public ArrowEvent(int activityHash, boolean isUp) {
        this.activityHash = activityHash;
        this.isUp = isUp;
    }
}
