/*
 * Serializable record with name, code, description, icon and two URLs.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class SimpleVO implements Serializable {
    public String name;
    public String code;
    public String desc;
    public String icon;
    public String url;
    public String url2;
}
