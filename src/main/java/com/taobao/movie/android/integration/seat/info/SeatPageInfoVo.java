/*
 * Wraps a SeatPageMo and builds a lookup from area key to SeatPriceVo, so callers can ask for an
 * area's original or promotion price. format must run before any lookup. When the schedule has
 * area pricing, format fills areaPriceMap keyed by the area string. When needCacPrice is "1", it
 * keys the map by areaNo as text instead. Otherwise it leaves the map untouched. The int getters
 * turn the area number into a string and reuse the String getters, which return -1 for a blank
 * key, an empty map or an unknown area. Every method first hands the call to the static ISurgeon
 * hook when InstrumentAPI reports support for that method's key.
 */
package com.taobao.movie.android.integration.seat.info;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceVo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.CollectionUtils6;

public class SeatPageInfoVo implements Serializable {

    /**
     * Static hook checked at the top of each method. When InstrumentAPI.support is true for the
     * method's key, the arguments go to surgeon$dispatch and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private SeatPageMo seatPageMo;

    /**
     * Public, so callers may read it directly. It stays null until a format pass finds a non-empty
     * price list. Later passes add to the same map rather than replacing it.
     */
    public Map<String, SeatPriceVo> areaPriceMap;

    /**
     * Copied from schedule.hasArea in format, and it stays false when the schedule is null.
     */
    private boolean hasArea;

    public SeatPageInfoVo(SeatPageMo seatPageMo){
        this.seatPageMo = seatPageMo;
    }

    public void format(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        if (seatPageMo == null){
            return;
        }
        if (seatPageMo.schedule != null){
            hasArea = seatPageMo.schedule.hasArea;
        }

        if (hasArea){
            formatAreaPriceMap();
        } else if ("1".equals(seatPageMo.needCacPrice)) {
            formatAreaPriceMapForSingleArea();
        }
    }

    protected void formatAreaPriceMap(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (seatPageMo == null || CollectionUtils6.isEmpty(seatPageMo.priceList)) {
            return;
        }
        if (areaPriceMap == null){
            areaPriceMap = new HashMap<>();
        }
        for (int i = 0, len = seatPageMo.priceList.size(); i < len; i++){
            SeatPriceVo tempMo = seatPageMo.priceList.get(i);
            if (tempMo != null){
                // Keyed by the area string, so a later entry with the same area replaces the
                // earlier one. A null area becomes a null key, which HashMap accepts.
                areaPriceMap.put(tempMo.area, tempMo);
            }
        }
    }

    protected void formatAreaPriceMapForSingleArea(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (seatPageMo == null || CollectionUtils6.isEmpty(seatPageMo.priceList)) {
            return;
        }
        if (areaPriceMap == null){
            areaPriceMap = new HashMap<>();
        }
        for (int i = 0, len = seatPageMo.priceList.size(); i < len; i++){
            SeatPriceVo tempMo = seatPageMo.priceList.get(i);
            if (tempMo != null){
                // Keyed by areaNo as text: areaNo 3 becomes "3", which is the key
                // getAreaOriPrice(3) looks up.
                areaPriceMap.put(String.valueOf(tempMo.areaNo), tempMo);
            }
        }
    }

    public int getAreaOriPrice(int areaNo){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this, areaNo});
        }
        // Example: getAreaOriPrice(3) looks up "3". That hits entries built by
        // formatAreaPriceMapForSingleArea, or an area string that happens to equal "3".
        return getAreaOriPrice(String.valueOf(areaNo));
    }

    public int getAreaPromotePrice(int areaNo){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this, areaNo});
        }
        return getAreaPromotePrice(String.valueOf(areaNo));
    }

    public int getAreaOriPrice(String areaId){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this, areaId});
        }
        // -1 means there is no price: a blank id (TextUtils.isEmpty covers null and ""), nothing
        // formatted yet, or an absent area. Callers must check for it before using the result as a
        // price.
        if (TextUtils.isEmpty(areaId) || CollectionUtils6.isEmpty(areaPriceMap)) {
            return -1;
        }
        SeatPriceVo seatPriceVo = areaPriceMap.get(areaId);
        if (seatPriceVo == null){
            return -1;
        }
        return seatPriceVo.oriPrice;
    }

    public int getAreaPromotePrice(String areaId){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this, areaId});
        }
        if (TextUtils.isEmpty(areaId) || CollectionUtils6.isEmpty(areaPriceMap)) {
            return -1;
        }
        SeatPriceVo seatPriceVo = areaPriceMap.get(areaId);
        if (seatPriceVo == null) {
            return -1;
        }
        return seatPriceVo.promotionPrice;
    }

}
