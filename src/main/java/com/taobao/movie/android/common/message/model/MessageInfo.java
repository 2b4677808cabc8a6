/*
 * Serializable holder for four public string fields of one message.
 */
package com.taobao.movie.android.common.message.model;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    public String appId;
    public String mk;
    public String pl;
    public String st;
}
