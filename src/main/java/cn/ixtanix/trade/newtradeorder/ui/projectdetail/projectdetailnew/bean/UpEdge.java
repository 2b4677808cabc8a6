/*
 * Empty serializable class holding an empty nested BottomEdge class.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class UpEdge implements Serializable {

    public static class BottomEdge implements Serializable {
    }
}
