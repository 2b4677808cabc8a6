package com.taobao.taolive.ui.model;

import java.io.Serializable;

/** A viewer shown in a live room's chat and audience bar: id, nick and avatar address. */
public class UserAvatar implements Serializable {
    public long userId;
    public String nick;
    public String avatarUrl;
}
