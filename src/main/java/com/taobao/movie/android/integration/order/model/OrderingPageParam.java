/*
 * Serializable set of parameters passed into the ordering page: show, cinema, schedule, locked
 * seats, order ids and many use-flags. Its field initialisers set the starting defaults.
 * updateParam is the only logic, and it merges a phone number from a payment solution response
 * without overwriting one already present.
 */
package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;

import java.io.Serializable;

public class OrderingPageParam implements Serializable {
    public String showId;
    public String cinemaId;
    public String scheduleId;
    public SeatPageScheduleVo scheduleMo;
    public SeatLockedMo seatLockedMo;
    public String movieDateId;
    public String seatIDs;
    public String showVersion;
    public Integer seatTotalPrice;
    public String sqm;
    public String lockSeatApplyKey;
    public String cancelOrderId;
    /**
     * Starts at 2000. Callers that never set it get this value.
     */
    public int defaultHoldTime = 2000;
    public String mcardTbOrderId;
    public String oriTbOrderId;
    public Long couponPackageId;
    public int unionBuyCouponPackageFlag;
    /**
     * The five use-flags here default to 1. The bank activity and charge card flags below default
     * to 0, so a new instance starts with the former switched on and the latter off.
     */
    public int useMCardFlag = 1;
    public int useCouponFlag = 1;
    public int useActivityFlag = 1;
    public int useSaleCouponFlag = 1;
    public int useSaleActivityFlag = 1;
    public int preSaleProcedure;
    public String saleInfos;
    public String bankActivityId;
    public int useBankActivityFlag = 0;
    public int useChargeCardFlag = 0;
    public int useChargeCardFlagForCard = 0;
    public int useMemberActivityFlag = 1;
    public boolean movieDateLeader;
    public boolean useMcard;
    public String userPhone;
    public int useCinemaCouponFlag = 1;
    /**
     * These flags are boxed Integers, so a caller may set them to null. The primitive flags around
     * them can't be null.
     */
    public Integer useSpecialPriceActivityFlag = 1;
    public Integer cityPassUseFlag = 0;
    public String cinemaCoupons;
    public String saleCinemaCoupons;
    public boolean hasActivity;
    public boolean fromSceneDialog;
    public Integer useSalePreSaleCodeFlag = 0;
    public String preSaleCodes;
    public String salePreSaleCodes;
    public String couponCodes;
    public String saleCoupons;
    public Integer useSaleCinemaCouponFlag = 1;
    public String bogoCoupon;


    /**
     * A null cacVO is a no-op. userPhone is copied only when cacVO.userPhone exists, its phone is
     * non-empty, and the local userPhone is null or "". Example: local null with response "x"
     * gives "x", but local "y" stays "y". A value set earlier always wins over the response.
     */
    public void updateParam(PaymentSolutionCacVO cacVO) {
        if (null != cacVO) {
            if (null != cacVO.userPhone && !TextUtils.isEmpty(cacVO.userPhone.phone)
                    && TextUtils.isEmpty(userPhone)) {
                userPhone = cacVO.userPhone.phone;
            }
        }
    }
}
