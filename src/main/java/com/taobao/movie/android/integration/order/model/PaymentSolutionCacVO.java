/*
 * Holds the payment-solution data for an order confirmation: cashier order number, pay tools, tip
 * messages, seat lock, coupon, card and sale items, refund and endorse items, price totals and a
 * list of promotion sections. The lookup helpers walk a promotion tree of section, then module,
 * then item, matching string codes at each level. Each level calls the one above it, so
 * getItem(section, module, item) resolves through getModule and getSection. A second pair of
 * overloads does the same walk over a module list the caller supplies. Every method first passes
 * its own string index to InstrumentAPI.support with the static $surgeonFlag; if that returns
 * true, the method returns the result of surgeon$dispatch instead of running its body.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.product.model.TicketDetailCardMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils6;

public class PaymentSolutionCacVO implements Serializable {
    /**
     * Static and transient, so it is not part of any serialized instance. It is shared by every
     * instance, and each method checks it before running its own logic.
     */
    private static transient ISurgeon $surgeonFlag;

    public String cashierOrderNo;
    public int memberLevel;
    public String memberVersion;
    public String serviceFeeDesc;
    public String priceTag;

    public List<PayToolVO> payToolVOList;

    public List<TipMessage> messageList;

    public List<ActionTipMessage> actionMessageList;

    public static class ActionTipMessage implements Serializable {
        public String messageCode;
    }

    public SeatLocked69Mo seatLocked;

    public ChargeCardItemVO chargeCardItem;

    public CouponItemVO couponItem;

    public CardItemVO saleCardItem;

    public List<UnionCardItemVO> saleUnionCardItems;

    public CouponItemVO saleCouponItemVO;

    public ReduceItemVO saleReduceItemVO;

    public UserPhoneVO userPhone;

    public ConfirmDetailItem confirmDetailItem;

    public ConfirmBarItemVO confirmBarInfo;

    public BestPaymentItemVo bestPaymentItem;

    public CityPassItemVO cityPassItem;

    /**
     * getSection searches this list in order, so when two sections share a sectionCode the first
     * one wins.
     */
    public List<OrderingSection> sections;

    public SaleItemVO saleItem;

    public NoticeItemVO notice;

    public ConfirmOrderTip confirmOrderTip;

    public ShowSeatItemVO showSeatItem;

    public TipMessageItemVo nonlocalTip;

    public WanDaVipSignature ticketSignature;

    public Integer displayTotalTicketOriPrice;

    public Integer displayTotalPrice;
    public Integer virtualTotalPrice;

    public Integer bizCode;

    public CouponPackageTipsVO couponPackageTipsVO;

    public RefundEndorseItemVO refundItem;

    public RefundEndorseItemVO endorseItem;

    public RefundEndorsePopUpItemVO refundEndorsePopUpItem;

    public RefundEndorse950VO endorseRefundItem;

    public NameCertifiedLayoutMo certifiedLayout;

    public TipMessageItemVo wd88vipTip;

    public EndorseFeeVO endorseFeeItem;

    public Integer displayTotalSeatPrice;

    /**
     * getMcardOrderingParam reads from this field and returns null when it is null.
     */
    public OrderingMo ordering;

    public OrderingSchedule schedule;

    public TicketDetailCardMo tppCardPromotion;

    public String preOrderOriAmount;

    /**
     * 获取营销模块的某个营销项目
     *
     * @param targetSectionCode 模块码
     * @param targetModuleCode 模块中的营销模块
     * @param targetItemCode 某个营销项目
     */
    public OrderingPromotionItemVO getItem(String targetSectionCode, String targetModuleCode,
        String targetItemCode) {
        ISurgeon surgeon = $surgeonFlag;
        // Index "3" sends this overload and all three codes to the handler.
        if (InstrumentAPI.support(surgeon, "3")) {
            return (OrderingPromotionItemVO) surgeon.surgeon$dispatch("3",
                new Object[]{this, targetSectionCode, targetModuleCode, targetItemCode});
        }
        // getModule is called up to three times per lookup, and each call walks sections again. A
        // null module or an empty promotionItems list gives null. For example, if section "A"
        // exists but has no module "m", getModule returns null, and so does this method.
        if (getModule(targetSectionCode, targetModuleCode) == null ||
            CollectionUtils6.isEmpty(getModule(targetSectionCode, targetModuleCode).promotionItems)) {
            return null;
        }
        for (OrderingPromotionItemVO item :
            getModule(targetSectionCode, targetModuleCode).promotionItems) {
            // Null items and items with a null itemCode are skipped. A null targetItemCode never
            // matches, because String.equals(null) is false. When item codes repeat, the first
            // match wins.
            if (item != null && item.itemCode != null && item.itemCode.equals(targetItemCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取营销模块
     *
     * @param targetSectionCode 模块码
     * @param targetModuleCode 模块中的营销模块
     * @return 营销模块
     */
    public OrderingPromotionModuleVO getModule(String targetSectionCode, String targetModuleCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (OrderingPromotionModuleVO) surgeon.surgeon$dispatch("2",
                new Object[]{this, targetSectionCode, targetModuleCode});
        }
        // Returns null when no section matches or when the matched section has no
        // promotionModules.
        if (getSection(targetSectionCode) == null ||
            CollectionUtils6.isEmpty(getSection(targetSectionCode).promotionModules)) {
            return null;
        }

        for (OrderingPromotionModuleVO module : getSection(targetSectionCode).promotionModules) {
            // Matching is exact and case-sensitive through equals. A null targetModuleCode never
            // matches, and the first module with a matching code is returned.
            if (module != null && module.moduleCode != null
                && module.moduleCode.equals(targetModuleCode)) {
                return module;
            }
        }
        return null;
    }

    /**
     * 获取模块
     *
     * @param targetSectionCode 模块码
     * @return 模块
     */
    public OrderingSection getSection(String targetSectionCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (OrderingSection) surgeon.surgeon$dispatch("1", new Object[]{this, targetSectionCode});
        }
        // A sections list that CollectionUtils6.isEmpty reports as empty ends the search at once
        // with null.
        if (CollectionUtils6.isEmpty(sections)) {
            return null;
        }

        for (OrderingSection section : sections) {
            // An entry must be non-null and have a non-null sectionCode before equals is called.
            // Because of this, a null targetSectionCode matches nothing.
            if (section != null && section.sectionCode != null
                && section.sectionCode.equals(targetSectionCode)) {
                return section;
            }
        }
        return null;
    }



    /**
     * 获取营销pay最新数据结构的一个营销项目
     *
     * @param modules 营销模块
     * @param targetModuleCode 模块中的营销模块
     * @param targetItemCode 某个营销项目
     */
    public OrderingPromotionItemVO getItem(List<OrderingPromotionModuleVO> modules,
        String targetModuleCode, String targetItemCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OrderingPromotionItemVO) surgeon.surgeon$dispatch("4",
                new Object[]{this, modules, targetModuleCode, targetItemCode});
        }
        // This does the same walk as the section-based getItem, but it starts from the caller's
        // module list, so the sections field is never read.
        if (getModule(modules, targetModuleCode) == null ||
            CollectionUtils6.isEmpty(getModule(modules, targetModuleCode).promotionItems)) {
            return null;
        }
        for (OrderingPromotionItemVO item : getModule(modules, targetModuleCode).promotionItems) {
            if (item != null && item.itemCode != null && item.itemCode.equals(targetItemCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取营销pay最新数据结构的一个营销模块
     *
     * @param targetModuleCode 模块中的营销模块
     * @return 营销模块
     */
    public OrderingPromotionModuleVO getModule(List<OrderingPromotionModuleVO> modules,
        String targetModuleCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (OrderingPromotionModuleVO) surgeon.surgeon$dispatch("5",
                new Object[]{this, modules, targetModuleCode});
        }
        // When the caller's modules list is empty, the method returns null without a search.
        if (CollectionUtils6.isEmpty(modules)) {
            return null;
        }

        for (OrderingPromotionModuleVO module : modules) {
            if (module != null && module.moduleCode != null
                && module.moduleCode.equals(targetModuleCode)) {
                return module;
            }
        }
        return null;
    }

    /**
     * 获取mcard商品下单入参
     */
    public McardOrderingParam getMcardOrderingParam() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (McardOrderingParam) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Only ordering is null-checked here. The returned mcardOrderingParam may itself be null.
        if (ordering == null) {
            return null;
        }
        return ordering.mcardOrderingParam;
    }

}
