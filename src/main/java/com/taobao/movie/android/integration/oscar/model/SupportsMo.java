/*
 * Serializable holder pairing a numeric code and a support flag with a name, descriptions and a
 * URL.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class SupportsMo implements Serializable {
    public int code;
    public String desc;
    public String name;
    public String subDesc;
    public boolean support;
    public String url;
}
