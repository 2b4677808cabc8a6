package cn.ixtanix.commonbusiness.search.bean;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.ixtanix.uikit.tag.DMCommonTagView;
import cn.ixtanix.uikit.tag.DMTagType;

import java.io.Serializable;

/**
 * A marketing tag of a project card: its text (tag), short text for the home page (shortTag),
 * prefix, kind (type: VIP, VIP_PRIVILEGE, COUPON, SINGLE with subType 1 for the Wednesday
 * discount, SPLICE_ORDER for buying together), and a description.
 */
public class MarketTagBean implements Serializable {

    public static final int SUB_TYPE_WEDNESDAY_DISCOUNT = 1;

    public String tag;
    public String shortTag;
    public String type;
    public String value;
    public int subType;
    public String prefix;
    public String desc;

    public boolean isSpliceOrder() {
        return "SPLICE_ORDER".equalsIgnoreCase(type);
    }

    public boolean vipTag() {
        return "VIP".equalsIgnoreCase(type) || "VIP_PRIVILEGE".equalsIgnoreCase(type);
    }

    public boolean specialTag() {
        return vipTag() || "COUPON".equalsIgnoreCase(type);
    }

    public boolean isWednesdayDiscount() {
        return SUB_TYPE_WEDNESDAY_DISCOUNT == subType && "SINGLE".equals(type);
    }

    /**
     * Makes the tag view of this tag and adds it to parent (a plain tag with empty text is made but
     * not added). Off the home page the two-part style is used when both tag and prefix are set,
     * or for the VIP and coupon kinds.
     */
    public DMCommonTagView addMarketTagView(ViewGroup parent, boolean isOnHome) {
        DMCommonTagView tagView = new DMCommonTagView(parent.getContext());
        if ((!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(prefix) || specialTag()) && !isOnHome) {
            tagView.adjustTagHeight(false);
            if (vipTag()) {
                tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_VIP).setTagContent(prefix, tag);
            } else if (isWednesdayDiscount()) {
                tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT);
            } else {
                tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_2PART).setTagContent(prefix, tag);
            }
            parent.addView(tagView);
            return tagView;
        }
        tagView.adjustTagHeight(isOnHome);
        if (isWednesdayDiscount()) {
            tagView.setTagType(isOnHome ? DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT_HOME
                    : DMTagType.TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT);
            parent.addView(tagView);
        } else if (isOnHome && !TextUtils.isEmpty(shortTag)) {
            if ("VIP".equalsIgnoreCase(type)) {
                tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_FF866E).setTagName(shortTag);
                tagView.setTagAutoTextSize(true);
            } else if ("VIP_PRIVILEGE".equalsIgnoreCase(type)) {
                tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION_VIP_PRIVILEGE).setTagName(shortTag);
                tagView.setTagAutoTextSize(true);
            } else {
                tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION).setTagName(shortTag);
                tagView.setTagAutoTextSize(false);
            }
            parent.addView(tagView);
        } else if (!TextUtils.isEmpty(tag)) {
            tagView.setTagType(DMTagType.TAG_TYPE_NEWPROMOTION).setTagName(tag);
            tagView.setTagAutoTextSize(false);
            parent.addView(tagView);
        }
        return tagView;
    }
}
