package cn.ixtanix.ultron.payresult.v2.component.score.model;

import java.io.Serializable;

/** One right (profit) card of the pay-result page. */
public class PayResultProfitItemVO implements Serializable {
    public String prizePoolId;
    public String postImg;
    public String profitName;
    public PayResultButtonVO button;
}
