/*
 * Selectable wish IP with names, a vertical picture, a status and the cities it covers.
 * getCityList hands out the city list after linking each station back to this bean, and
 * getSellingList builds a separate filtered list of stations with type "1". ipStatus "1" or "2"
 * turns on the highlight background that SelectableItem asks for. Each method first hands off to
 * the surgeon hook when it supports that method's key.
 */
package com.alibaba.pictures.bricks.component.discover.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.SelectableItem;
import unnamed.StringBuilderUtil2;

public class WishIPBean extends SelectableItem implements Serializable {
    /**
     * When set and supporting a method's key, this hook takes over that call and the method body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public String id;
    public String name;
    public String headText;
    public String tailText;
    // 竖版
    public String verticalPic;

    /**
     * Shared by getCityList, which returns this same list, and getSellingList, which copies
     * matching entries into a new one.
     */
    public ArrayList<WishCityStation> cityStationList;

    /**
     * ip状态：1：许愿达成
     * 2：官方选中
     */
    public String ipStatus;

    public String getDialogTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The dialog title is a fixed prefix followed by the name, built fresh on each call.
        return StringBuilderUtil2.createBuilder("许愿想看城市·").append(name).toString();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public ArrayList<WishCityStation> getCityList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ArrayList<WishCityStation>) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Every station's temp is pointed at this bean before the list is handed out, so a station
        // picked from it can reach its IP; the list itself is returned rather than a copy.
        if (!CollectionUtils.isCollectionEmpty(cityStationList)) {
            for (WishCityStation station : cityStationList) {
                station.temp = this;
            }
        }
        return cityStationList;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<WishCityStation> getSellingList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (ArrayList<WishCityStation>) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // A new list is built on each call, in the original order, and its stations do not have
        // temp set here. Example: station types "1", "2", "1" give a two-element list.
        if (!CollectionUtils.isCollectionEmpty(cityStationList)) {
            final ArrayList<WishCityStation> data = new ArrayList<>();
            final int size = cityStationList.size();
            for (int i = 0; i < size; i++) {
                if (cityStationList.get(i).isTypeSelling()) {
                    data.add(cityStationList.get(i));
                }
            }
            return data;
        }
        // Null comes back only when the source list is empty; a non-empty list with no selling
        // station gives an empty list instead.
        return null;
    }

    public boolean isIpStatusWishSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // TextUtils.equals treats a null ipStatus as unequal, so a missing status is neither wish
        // success nor official.
        return TextUtils.equals(ipStatus, "1");
    }
    public boolean isIpStatusOfficial() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return TextUtils.equals(ipStatus, "2");
    }

    @Override
    public boolean isShowHighLightBg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Either status turns on the highlight; any other ipStatus, including null, leaves it off.
        return isIpStatusOfficial() || isIpStatusWishSuccess();
    }
}
