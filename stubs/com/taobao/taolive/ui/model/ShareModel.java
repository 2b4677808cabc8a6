package com.taobao.taolive.ui.model;

/** Stand-in for the live SDK's share data (see IShareStrategy): what a live room share carries. */
public class ShareModel {
    public String feedId;
    public String accountId;
    public String accountName;
    public String title;
    public String liveType;
    public String coverImage;
}
