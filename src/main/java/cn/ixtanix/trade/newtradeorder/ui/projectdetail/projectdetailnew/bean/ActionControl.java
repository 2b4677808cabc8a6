/*
 * Serializable holder of three public flags, one of them a nested DegradeControl that carries two
 * more boolean flags; it has no behavior.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class ActionControl implements Serializable {
    public boolean hotProject;
    public DegradeControl degradeControl;
    public boolean appNeedUpgrade;

    public static class DegradeControl implements Serializable {
        public boolean comment;
        public boolean recommend;
    }

}
