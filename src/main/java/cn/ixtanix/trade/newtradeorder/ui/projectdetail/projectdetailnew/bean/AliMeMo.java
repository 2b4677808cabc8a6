/*
 * Serializable pair of strings that the constructor sets to empty rather than null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class AliMeMo implements Serializable {

    public String mAliMeFrom;
    public String mClickedProblem;

    public AliMeMo() {
        mAliMeFrom = "";
        mClickedProblem = "";
    }
}
