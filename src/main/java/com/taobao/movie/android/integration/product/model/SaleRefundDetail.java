/*
 * Supplies a goods refund's amount and texts through IRefundInfo. Most getters return a public
 * field as it is, and isSuccess is fixed. getResultDesc builds one text from the amount, a
 * currency suffix and the refund tips.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

import unnamed.StringJoiner;
import unnamed.CollectionUtils;

public class SaleRefundDetail implements IRefundInfo,Serializable{
    private static final String YUAN = "元";
    public int refundAmount;
    public String refundAmountDesc;
    public String refundTips;
    public String refundHelpUrl;
    public LinkedHashMap<Integer,String> refundReasons;
    public String refundTipsV2;

    /**
     * Always reports success, whatever the field values are.
     */
    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getAmountDesc() {
        return refundAmountDesc;
    }

    @Override
    public String getRefoundWayDesc() {
        return refundTips;
    }

    @Override
    public int getRefundAmount() {
        return refundAmount;
    }

    /**
     * Joins the formatted refundAmount, the YUAN suffix and refundTips, in that order.
     */
    @Override
    public CharSequence getResultDesc() {
        return StringJoiner.join(CollectionUtils.formatPrice(getRefundAmount()),YUAN,getRefoundWayDesc());
    }

    @Override
    public CharSequence getResultDescV2() {
        return refundTipsV2;
    }

    public interface IReasonInfo {
        public String getReasonText();
        public boolean isSelected();
    }

}
