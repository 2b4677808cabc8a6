package com.alibaba.yymidservice.popup.request.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One popup the server asks to show: the scene and event it belongs to, its id, whether its
 * showing is reported back, and the item whose value holds the popup data (and its "action").
 */
public class PopupDetailBean implements Serializable {

    public String sceneType;

    public String eventType;

    public String pkId;

    public boolean needReport;

    public Item item;

    public static class Item implements Serializable {

        public JSONObject value;
    }
}
