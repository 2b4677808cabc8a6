/*
 * Response to the gift list query. getData returns the data field as Object, and
 * GiftMainController$2 casts it to GiftListObject before reading it.
 */
package com.taobao.taolive.gift.business;

import com.taobao.taolive.gift.viewmodel.GiftViewModel;

import java.io.Serializable;
import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class GiftListResponse extends BaseOutDo {

    public GiftListObject data;
    @Override
    public Object getData() {
        return data;
    }

    /**
     * Implements Serializable; GiftMainController$2 writes instances of it to the file cache.
     */
    public static class GiftListObject implements Serializable, IMTOPDataObject{
        public String appKey;
        public String campaignId;
        public ArrayList<GiftViewModel> itemList;

    }
}
