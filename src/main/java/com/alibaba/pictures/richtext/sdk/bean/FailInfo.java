/*
 * Describes a failure with a code, a message and a map of extra string details. All fields are
 * public and mutable.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;
import java.util.HashMap;

public class FailInfo implements Serializable {

    public String code;
    public String msg;
    public HashMap<String, String> extra;

    public FailInfo(String code, String msg, HashMap<String, String> extra) {
        this.code = code;
        this.msg = msg;
        this.extra = extra;
    }
}
