package cn.ixtanix.ultron.payresult.v2.component.score.model;

import java.io.Serializable;

/** A button of the pay-result score/rights block: its text and kind (2 opens the main action). */
public class PayResultButtonVO implements Serializable {
    public String btnText;
    public Integer btnType;
}
