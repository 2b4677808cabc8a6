/*
 * Serializable entrance setting with an open flag, a title, a subtitle and a target URL.
 */
package com.taobao.movie.android.integration.model;

import java.io.Serializable;

public class AlibabaEntranceMo implements Serializable {
    public boolean isOpen;
    public String title;
    public String subtitle;
    public String url;
}
