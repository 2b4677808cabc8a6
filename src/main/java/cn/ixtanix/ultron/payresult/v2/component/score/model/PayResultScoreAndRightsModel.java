package cn.ixtanix.ultron.payresult.v2.component.score.model;

import java.io.Serializable;
import java.util.List;

/** Data of the score-and-rights component of the pay-result page. */
public class PayResultScoreAndRightsModel implements Serializable {
    public ScoreBannerVO scoreBannerVO;
    public PayResultProfitVO payResultProfitVO;
    public List<PayResultProfitItemVO> profitList;
}
