/*
 * Flattens a sku, perform and price bean into one Parcelable set of final fields, with ids held as
 * strings, so they can travel through an Android Parcel. The public constructor reads the beans
 * once. The Parcel constructor rebuilds the same fields in the order writeToParcel writes them,
 * and CREATOR calls it. skuMatchSaveInfo parses the string ids back to longs to compare them
 * against a SkuSaveInfo.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import unnamed.CollectionUtils3;
import unnamed.NumberFormatter;
import unnamed.NumberUtil;
import unnamed.StringAppender3;

public class SpliceParams implements Parcelable {
  public final String itemId;
  public final String performId;
  public final String skuId;
  public final String priceId;
  public final String priceName;
  public final String calculateTag;
  public final int limitQuantity;
  public final String sfpt;
  public final String performDesc;
  public final String serviceFeeAgreementURL;
  public final int mq;
  public final boolean ticketReservation;

  /**
   * The three beans must be non-null, but nested parts may be absent: calculateTag, sfpt and
   * serviceFeeAgreementURL fall back to null when their parent object or list is missing.
   */
  public SpliceParams(long itemId, @NonNull SkuBean skuBean,
                      @NonNull PerformBean performBean, @NonNull PriceBean priceBean) {
    this.itemId = NumberFormatter.format(itemId, "");
    this.performId = StringAppender3.appendPair(new StringBuilder(), performBean.performId, "");
    this.skuId = StringAppender3.appendPair(new StringBuilder(), priceBean.skuId, "");
    this.priceId = StringAppender3.appendPair(new StringBuilder(), priceBean.priceId, "");
    this.priceName = priceBean.priceName;
    if (null != skuBean.actionControl && null != skuBean.actionControl.calculatePriceControl) {
      this.calculateTag = skuBean.actionControl.calculatePriceControl.calculateTag;
    } else {
      this.calculateTag = null;
    }
    // Example: limitQuantity 6 and itemLimitPerOrder 2 give 2 when the tag is "1005". They give 6
    // when the tag is null or different, or when itemLimitPerOrder is 0.
    int quantity = performBean.limitQuantity;
    // Prices with promotion tag "1005" are limited by the per-order item limit
    if (performBean.itemLimitPerOrder > 0) {
      Tag promotionTag = priceBean.promotionTag;
      if (null != promotionTag && TextUtils.equals(promotionTag.tag, "1005")) {
        quantity = performBean.itemLimitPerOrder;
      }
    }
    this.limitQuantity = quantity;
    // Only the first sku in the perform's list supplies sfpt.
    if (!CollectionUtils3.isEmpty(performBean.skuList)) {
      this.sfpt = performBean.skuList.get(0).sfpt;
    } else {
      this.sfpt = null;
    }
    this.performDesc = performBean.performDesc;
    if (null != skuBean.itemAdditionalInfo) {
      this.serviceFeeAgreementURL = skuBean.itemAdditionalInfo.serviceFeeAgreementURL;
    } else {
      this.serviceFeeAgreementURL = null;
    }
    this.mq = priceBean.mq;
    this.ticketReservation = performBean.needTicketReservation();
  }

  public boolean skuMatchSaveInfo(SkuSaveInfo saveInfo) {
    if (null == saveInfo) {
      return false;
    }
    // -1L is the fallback passed for an id that cannot be parsed, so such an id only matches a
    // save info holding -1.
    long perId = NumberUtil.parseLongSafe(performId, -1L);
    long prId = NumberUtil.parseLongSafe(priceId, -1L);
    // True only when both ids are equal. For example, performId "12" and priceId "34" match a save
    // info with 12 and 34 but not one with priceId 35. skuId is not compared.
    return !(saveInfo.performId != perId || saveInfo.priceId != prId);
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order differs from the declaration order: mq and the reservation byte come before
    // sfpt, serviceFeeAgreementURL and performDesc. The Parcel constructor must read in exactly
    // this sequence.
    dest.writeString(this.itemId);
    dest.writeString(this.performId);
    dest.writeString(this.skuId);
    dest.writeString(this.priceId);
    dest.writeString(this.priceName);
    dest.writeString(this.calculateTag);
    dest.writeInt(this.limitQuantity);
    dest.writeInt(this.mq);
    // The boolean is stored as a byte, 1 for true and 0 for false.
    dest.writeByte(this.ticketReservation ? (byte) 1 : (byte) 0);
    dest.writeString(this.sfpt);
    dest.writeString(this.serviceFeeAgreementURL);
    dest.writeString(this.performDesc);
  }

  /**
   * The reads mirror writeToParcel one for one. Reordering two string reads would not fail; it
   * would silently swap their values.
   */
  protected SpliceParams(Parcel in) {
    this.itemId = in.readString();
    this.performId = in.readString();
    this.skuId = in.readString();
    this.priceId = in.readString();
    this.priceName = in.readString();
    this.calculateTag = in.readString();
    this.limitQuantity = in.readInt();
    this.mq = in.readInt();
    this.ticketReservation = (in.readByte() != 0);
    this.sfpt = in.readString();
    this.serviceFeeAgreementURL = in.readString();
    this.performDesc = in.readString();
  }

  /**
   * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
   */
  public static final Parcelable.Creator<SpliceParams> CREATOR = new Parcelable.Creator<SpliceParams>() {
    @Override
    public SpliceParams createFromParcel(Parcel source) {
      return new SpliceParams(source);
    }

    @Override
    public SpliceParams[] newArray(int size) {
      return new SpliceParams[size];
    }
  };
}
