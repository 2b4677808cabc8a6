package cn.ixtanix.ultron.payresult.v2.component.score.model;

import java.io.Serializable;

/** The header of the rights block of the pay-result page. */
public class PayResultProfitVO implements Serializable {
    public String title;
    public String totalScoreDesc;
    public PayResultButtonVO button;
}
