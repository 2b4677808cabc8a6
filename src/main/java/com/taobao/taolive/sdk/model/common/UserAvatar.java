package com.taobao.taolive.sdk.model.common;

import java.io.Serializable;

/** A viewer of a live room as the chat room lists it: id, name and head image address. */
public class UserAvatar implements Serializable {
    public long id;
    public String name;
    public String headImg;
}
