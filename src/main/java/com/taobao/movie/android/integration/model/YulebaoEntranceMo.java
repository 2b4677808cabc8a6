package com.taobao.movie.android.integration.model;

import java.io.Serializable;

/**
 * Serializable entrance entry with a name, a target URL and a description.
 */
public class YulebaoEntranceMo implements Serializable {
    public String name;
    public String url;
    public String description;
}
