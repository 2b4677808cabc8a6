package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.MemberBenefitDetailVO;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBuyButton;

import java.io.Serializable;

/**
 * Member priority buying of a project. Before the sale, members may buy first (msrdc: countdown
 * to priority buying, from preBuyTimestamp); once it opens the stage is "IN_SALE" and the launch
 * countdown (launchMsrdc from launchTimeStamp) runs until everyone may buy, after which the buy
 * button becomes buyButtonAfterLaunchCountdown. A special buy is a members-only sale.
 */
public class ProjectMemberPrompt extends MemberBenefitDetailVO implements Serializable {

    public static final String STAGE_IN_SALE = "IN_SALE";

    public long msrdc;
    public long preBuyTimestamp;
    public long scd;
    public long launchMsrdc;
    public long launchTimeStamp;
    public long launchScd;
    public String snatchTicketsTag;
    public ProjectBuyButton buyButtonAfterLaunchCountdown;
    private String itemSaleStage;
    private boolean specialBuy;

    public boolean isSpecialBuy() {
        return specialBuy;
    }

    public void setSpecialBuy(boolean specialBuy) {
        this.specialBuy = specialBuy;
    }

    public String getItemSaleStage() {
        return itemSaleStage;
    }

    public void setItemSaleStage(String itemSaleStage) {
        this.itemSaleStage = itemSaleStage;
    }

    /** Members may not buy yet: the priority sale has not opened. */
    public boolean isPromptBeforeSale() {
        return itemSaleStage != null && !STAGE_IN_SALE.equals(itemSaleStage);
    }

    /** The priority sale is open to members. */
    public boolean isPromptInSale() {
        return STAGE_IN_SALE.equals(itemSaleStage);
    }

    public ProjectBuyButton getBuyButtonAfterLaunchCountdown() {
        return buyButtonAfterLaunchCountdown;
    }

    /**
     * At the end of a countdown: true when the page must be loaded again because no buy button for
     * the open sale came with the data.
     */
    public boolean refreshNormalBuy() {
        return isPromptInSale() && buyButtonAfterLaunchCountdown == null;
    }
}
