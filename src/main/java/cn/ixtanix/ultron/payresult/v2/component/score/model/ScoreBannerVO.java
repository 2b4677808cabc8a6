package cn.ixtanix.ultron.payresult.v2.component.score.model;

import java.io.Serializable;

/** The score banner of the pay-result page. */
public class ScoreBannerVO implements Serializable {
    public String backgroundImgBgUrl;
    public String backgroundImgTitleUrl;
    public Integer score;
    /** True when the score went over the shown bound. */
    public boolean overBound;
    public String title;
    public String subTitle;
    public String memberFlag;
    public PayResultButtonVO button;
}
