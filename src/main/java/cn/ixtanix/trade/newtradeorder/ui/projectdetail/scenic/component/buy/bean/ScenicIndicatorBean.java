/*
 * Serializable pair of a display name and an integer index, both set by the constructor.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.bean;

import java.io.Serializable;

public class ScenicIndicatorBean implements Serializable {
    public String name;
    public int index;

    public ScenicIndicatorBean(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
