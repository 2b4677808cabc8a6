package com.taobao.taolive.sdk.model.common;

import java.util.ArrayList;

/** Stand-in for the live SDK's goods slice of a show (the items the anchor is editing). */
public class AuctionSliceItem {
    public ArrayList<LiveItem> liveItemDOList;
}
