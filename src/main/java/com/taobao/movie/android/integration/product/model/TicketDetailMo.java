/*
 * Holds one ticket order's detail data as a serializable set of public fields, with nested value
 * types for benefits, cinema coordinates, guide resources, member benefits, rewards and souvenir
 * offers. Nearly all members are plain data read and written directly. Only two methods carry
 * logic: GuideResource orders itself by sequence, and formartRefoundTips picks a refund-fee hint
 * from the refund detail and the member level. Both first ask InstrumentAPI whether the static
 * $surgeonFlag hook supports key "1". If it does, they return the hook's dispatched result instead
 * of running their own body.
 */
package com.taobao.movie.android.integration.product.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.BestPaymentItemVo;
import com.taobao.movie.android.integration.order.model.ConfirmDetailItem;
import com.taobao.movie.android.integration.order.model.PreditOrderQuestion;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.integration.profile.model.SimpleVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class TicketDetailMo implements Serializable {
    /**
     * Static, so it is shared by every instance and is not written by Java serialization. When
     * InstrumentAPI.support reports no support for a key, the methods fall through to their own
     * code.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String SHOW_DESC_TICKET_TIPS = "qrCodeTicketTips";
    public List<SaleGoodsActivityMo> activities;
    public long activityId;
    public String alipayOrderId;
    public boolean alwaysGO;
    public long amount;
    public String anyTimeRefundDesc;
    public String availableCinemaDesc;
    public String availableShowDesc;
    public BenefitsVO benefits;
    public BestPaymentItemVo bestPaymentItem;
    public int birthdayFlag;
    public long buyerId;
    public String buyerPhone;
    public long chargeCardAmount;
    public String chargeCardAmountDesc;
    public String cinemaAdr;
    /**
     * Boxed, so it stays null when the value is absent, unlike the int flags here that default to
     * 0.
     */
    public Integer cinemaEvaluateStatus;
    public String cinemaId;
    public List<String> cinemaIds;
    public CinemaItem cinemaItem;
    public String cinemaName;
    public String cinemaPhone;
    public List<PhoneMo> cinemaPhones;
    public String cinemaSpecialRemind;
    public String codeUrl;
    public List<ItemCode> codes;
    /**
     * Boxed Long, so null can stand apart from an id of 0.
     */
    public Long commentId;
    public CustomScheduleVO customSchedule;
    public MemberBenefitMo customTicketPaper;
    public ConfirmDetailItem detailItem;
    public int easterEggsCount;
    public String easterEggsInfo;
    public boolean endorse;
    public EndorseDetailMo endorseDetail;
    public EndorseRefundEquity endorseRefundEquity;
    public String expireTimeDesc;
    public String expiredRefundDesc;
    public List<SimpleVO> extBannerInfos;
    public String fCodeStatusDesc;
    public FilmFestivalItem filmFestivalItem;
    @NotNull
    public String fullTicketStatus;
    public long gmtCreate;
    public List<GuideResource> guideResourcesList;
    public String hallName;
    public String happyCoinDesc;
    public String instruction;
    public String inviteTips;
    public boolean isAnyTimeRefund;
    public boolean isExpiredRefund;
    public boolean isGroupSaleOrder;
    public boolean isShowOnlineSaleQrCodes;
    public long itemId;
    public String level;
    public String machineDesc;
    public String machineName;
    public String machinePicUrl;
    public String noRefundEndorseTip;
    public String noSmsTip;
    public long nowTime;
    public List<OnlineSaleBuys> onlineSaleBuys;
    public String onlineSaleDrawTip;
    public String onlineSaleExtId;
    public String onlineSaleExtPass;
    public long onlineSalePrice;
    public OnlineSaleRefundItem onlineSaleRefundItem;
    public String overallStatus;
    public String partnerCode;
    public long payEndTime;
    public BizOrderPayInfo paymentInfo;
    public MemberIdentity pfMemberIdentity;
    public TicketDetailPopupItem popupItem;
    public String poster;
    public PreditOrderQuestion preditOrderQuestion;
    public String providerName;
    public String qrCode;
    public String quickPayment;
    public MemberBenefitMo refundAndEndorseProfit;
    public long refundDate;
    public RefundDetailMo refundDetail;
    public long refundFee;
    public String refundProgressUrl;
    public RewardDetail rewardDetail;
    public SaleAutoRefundableItem saleAutoRefundableItem;
    public SaleBuyGuildItem saleBuyGuildItem;
    public String saleDrawPopUpUrl;
    public String saleGoods;
    public SaleOrderPayDetailItem saleOrderPayDetailItem;
    public String salePrintDesc;
    public SaleRefundableItem saleRefundableItem;
    public String seatFloor;
    public List<String> seatInfo;
    public String seatUrl;
    public String sellerNick;
    public String servicePhone;
    public int showCommentFlag;
    public Map<String, String> showDescMap;
    public long showEndTime;
    public String showId;
    public List<String> showIds;
    public boolean showStandardQrCodeTab;
    public long showTime;
    public SouvenirVipItem souvenirVipItem;
    public SpecialScheduleMo specialSchedule;
    public List<TicketGBCodeModel> standardCodeList;
    public String tbOrderId;
    /**
     * Three TipsItem fields share one type; each carries its own message, action and end time.
     */
    public TipsItem terminalTicketTipsItem;
    public TipsItem terminalTipsItem;
    public String ticketDesc;
    public TicketDetailCouponOrderItem ticketDetailCouponOrderItem;
    public TicketDetailMCardOrderItem ticketDetailMCardOrderItem;
    public int ticketNumber;
    public TipsItem ticketTipsItem;
    /**
     * Declared as the concrete ArrayList, so any assigned list must be an ArrayList.
     */
    public ArrayList<TipMessageItemVo> tipMessageItemList;
    public String title;
    public TicketDetailCardMo tppCardItem;
    public int unionMemberLevel;
    public String validDateDesc;
    public String version;
    public VisitorCardVO visitorCard;
    public String zeroScheduleDesc;
    /**
     * These initializers run only when an instance is built with new. A value assigned later, for
     * example by a deserializer, replaces them.
     */
    public int[] displayOrder = {1};
    public boolean isFcodeBuyer = true;

    /**
     * One entry of BenefitsVO.benefitsModuleList: display text, icon, action link and toast, and
     * an int market type.
     */
    public static class BenefitsModuleVO implements Serializable {
        public String actionDesc;
        public String actionToast;
        public String actionUrl;
        public String benefitsType;
        public String iconUrl;
        public int marketType;
        public String title;
    }

    /**
     * Groups the benefit modules under one title with a member tip text and link.
     */
    public static class BenefitsVO implements Serializable {
        public List<BenefitsModuleVO> benefitsModuleList;
        public String memberTipDesc;
        public String memberTipUrl;
        public String title;
    }

    /**
     * Coordinates are kept as strings, so any caller that needs numbers must parse them.
     */
    public static class CinemaItem implements Serializable {
        public String latitude;
        public String longitude;
    }

    public static class GuideResource implements Serializable, Comparable<GuideResource> {
        private static transient ISurgeon $surgeonFlag;
        public String picLabel;
        public String picUrl;
        public int sequence;

        /**
         * Sorts guide resources by ascending sequence, so Collections.sort puts lower numbers
         * first. A null argument throws NullPointerException when its sequence is read.
         */
        @Override
        public int compareTo(GuideResource guideResource) {
            int result;
            ISurgeon surgeon = $surgeonFlag;
            // Key "1" selects this method in the hook; the argument is passed along with this.
            boolean supported = InstrumentAPI.support(surgeon, "1");
            Object other = guideResource;
            if (supported) {
                return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, other})).intValue();
            }
            // Traced: 3 vs 5 gives -1, 5 vs 3 gives 1, and 4 vs 4 reaches the inner equality test
            // and returns 0. Comparing ints rather than subtracting avoids overflow on extreme
            // values.
            int sequence = this.sequence;
            int otherSequence = ((GuideResource) other).sequence;
            if (sequence < otherSequence) {
                result = -1;
            } else {
                result = 1;
                if (sequence == otherSequence) {
                    return 0;
                }
            }
            return result;
        }
    }

    /**
     * Shared shape for two fields, customTicketPaper and refundAndEndorseProfit: title,
     * description, icon, button text, link and profit id.
     */
    public static class MemberBenefitMo implements Serializable {
        public String buttonText;
        public String desc;
        public String icon;
        public String profitId;
        public String targetUrl;
        public String title;
    }

    public static class RewardDetail implements Serializable {
        public String rewardDesc;
    }

    /**
     * Prices are held as display strings, not numbers; the two booleans default to false.
     */
    public static class SouvenirVipItem implements Serializable {
        public String btnUrl;
        public String bubble;
        public String button;
        public boolean canGetSouvenirBack;
        public String content;
        public String getBackPrice;
        public String getBackPriceContent;
        public boolean hasSouvenirVip;
    }

    /**
     * Returns a hint only when a refund service fee applies and the member level is one of three
     * codes. Otherwise it returns null, so callers must handle null.
     */
    public String formartRefoundTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        RefundDetailMo refundDetailMo = this.refundDetail;
        // No refund detail, or a fee of 0 or less, means there is nothing to offset. So a fee of 0
        // returns null whatever the member level.
        if (refundDetailMo == null || refundDetailMo.refundServiceFee <= 0) {
            return null;
        }
        int memberLevel = this.unionMemberLevel;
        // Levels 50 and 10 share one text. For example, fee 200 with level 10 returns this string.
        if (memberLevel == 50 || memberLevel == 10) {
            return "\u9ed1\u94bb\u4f1a\u5458\u8fdb\u5165\u4e0b\u4e00\u6b65\uff0c\u53ef\u79ef\u5206\u62b5\u6263\u9000\u7968\u8d39\uff5e";
        }
        // Level 60 gets a second text; any other level, such as 20 with fee 200, falls through to
        // null.
        if (memberLevel == 60) {
            return "\u661f\u94bb\u4f1a\u5458\u8fdb\u5165\u4e0b\u4e00\u6b65\uff0c\u53ef\u79ef\u5206\u62b5\u6263\u9000\u7968\u8d39\uff5e";
        }
        return null;
    }
}
