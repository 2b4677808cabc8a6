/*
 * Serializable view of a cinema sale order: sale items, pay tools, reduce, coupon, charge card and
 * union card sections, promotion modules, amounts, refund notices and card ids. It sums the sale
 * counts and looks up a promotion item by module code and then by item code.
 * CinemaSaleOrderRequestMo.updateParms uses that lookup to find the presale and coupon items. Each
 * method first forwards the call to the $surgeonFlag hook when its id is supported.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.TipMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

public class CinemaSalesOrderVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public ArrayList<Sale69Mo> saleList;
    public String notice;
    public String expireTimeDesc;

    public List<PayToolVO> payToolVOList;
    public ReduceItemVO saleReduceItemVO;
    public CouponItemVO saleCouponItemVO;
    public List<TipMessage> messageList;
    public ChargeCardItemVO chargeCardItem;
    public CardItemVO cardItem;
    public List<UnionCardItemVO> saleUnionCardItems;
    public String uCardSaleUseFlag;

    //营销活动列表
    public List<OrderingPromotionModuleVO> promotionModules;

    public String totalReduceText;
    public Integer confirmAmount;
    public ConfirmDetailItem confirmDetailItem;

    //最大销售限购
    public int maxSaleLimit = 5;
    public String maxSaleLimitDesc;

    public SaleOrderingParam saleOrderingParam;

    public Integer useMCardFlag;
    public String mCardId;
    public String extMCardId;
    public String unpayOrderId;
    public String cashierOrderNo;
    public Integer canModifyPhoneFlag;
    public String mobile;

    public Boolean autoRefundable;
    public String autoRefundableNotice;
    public Boolean bizRefundable;
    public String bizRefundableNotice;
    public String validDate;

    public Integer displayTotalAmount;

    public int getAllSaleCount() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        // Adds getFormatCount of every sale item; an empty list gives 0, and items with counts 2
        // and 3 give 5.
        int result = 0;
        if (!CollectionUtils6.isEmpty(saleList)) {
            for (Sale69Mo sale69Mo : saleList) {
                result = result + sale69Mo.getFormatCount();
            }
        }
        return result;
    }

    public OrderingPromotionItemVO getItem(List<OrderingPromotionModuleVO> promotionModuleVOS, String moduleCode, String itemCode) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (OrderingPromotionItemVO) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, promotionModuleVOS, moduleCode, itemCode});
        }
        // getModule can run up to three times with the same arguments. The first matching module
        // is used, and the first item in it whose itemCode matches is returned. The result is null
        // when the list, module, items or item is missing.
        OrderingPromotionItemVO itemVO = null;
        if (!CollectionUtils6.isEmpty(promotionModuleVOS) && getModule(promotionModuleVOS, moduleCode) != null && !CollectionUtils6.isEmpty(getModule(promotionModuleVOS, moduleCode).promotionItems)) {
            for (OrderingPromotionItemVO temp : getModule(promotionModuleVOS, moduleCode).promotionItems) {
                if (temp != null && temp.itemCode != null && temp.itemCode.equals(itemCode)) {
                    itemVO = temp;
                    break;
                }
            }
        }
        return itemVO;
    }

    public OrderingPromotionModuleVO getModule(List<OrderingPromotionModuleVO> promotionModuleVOS, String moduleCode) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (OrderingPromotionModuleVO) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, promotionModuleVOS, moduleCode});
        }
        // Returns the first non-null module whose moduleCode equals the argument, or null when the
        // list is empty or nothing matches; a null moduleCode argument never matches.
        OrderingPromotionModuleVO mod = null;
        if (!CollectionUtils6.isEmpty(promotionModuleVOS)) {
            for (OrderingPromotionModuleVO temp : promotionModuleVOS) {
                if (temp != null && temp.moduleCode != null && temp.moduleCode.equals(moduleCode)) {
                    mod = temp;
                    break;
                }
            }
        }
        return mod;
    }
}
