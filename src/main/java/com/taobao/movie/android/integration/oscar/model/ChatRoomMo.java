/*
 * Serializable chat room descriptor of owner fields, a name and two URL strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ChatRoomMo implements Serializable {
    public String ownerId;
    public String ownerType;
    public String url;
    public String name;
    public String androidUrl;

}
