package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Dynamic sale data of a project (detail v1): price range, purchase limit, status notice and
 * tips, promotions, early-bird and Wednesday half-price offers, banner and marketing stall.
 */
public class ProjectItemDataBean implements Serializable {

    public String bannerPicUrl;
    public String bannerRedirectUrl;
    public MarketingStallBean marketingStall;
    public String priceCustom;
    public String priceRange;
    public int purchaseLimitation;
    public StatusNotice statusNotice;
    public boolean hasEarlyBird;
    public EarlyBirdVO earlyBirdVO;
    public boolean hasWedHalfPrice;
    public WedHalfPriceVO wedHalfPriceVO;
    public List<PromotionItemBean> promotionList;
    public List<String> statusTips;

    public String getBannerPicUrl() {
        return bannerPicUrl;
    }

    public String getBannerRedirectUrl() {
        return bannerRedirectUrl;
    }

    public MarketingStallBean getMarketingStall() {
        return marketingStall;
    }

    public String getPriceCustom() {
        return priceCustom;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public int getPurchaseLimitation() {
        return purchaseLimitation;
    }

    public StatusNotice getStatusNotice() {
        return statusNotice;
    }
}
