package cn.ixtanix.channel.benefit.bean;

import com.youku.arch.v3.core.ItemValue;

/**
 * A benefit card of a channel or venue page: texts, icon, score, the button (text, action,
 * status) and the ids its actions send.
 */
public class BenefitItemVO extends ItemValue {
    public String title;
    public String subTitle;
    public String imgUrl;
    public String price;
    public double score;
    public int skinStyle;
    public String buttonText;
    public int buttonAction;
    public int buttonStatus;
    public String venueId;
    public String profitId;
    public String spreadId;
    public String exchange4Dm;
}
