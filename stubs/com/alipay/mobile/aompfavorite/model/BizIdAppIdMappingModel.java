// Stand-in for the mini-app favourites SDK's mapping row (no package registry serves it): which mini
// app serves a business id, and when and why the row was written.
package com.alipay.mobile.aompfavorite.model;

public class BizIdAppIdMappingModel {
    public String bizId;
    public String appId;
    public String updateScene;
    public long updateTimestamp;
}
