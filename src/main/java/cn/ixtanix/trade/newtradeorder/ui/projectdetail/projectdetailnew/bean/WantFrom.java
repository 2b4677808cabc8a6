/*
 * Three origin constants, card, bottom bar and task, in declaration order.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

public enum WantFrom {
    FROM_CARD,
    FROM_BOTTOM_BAR,
    FROM_TASK
}
