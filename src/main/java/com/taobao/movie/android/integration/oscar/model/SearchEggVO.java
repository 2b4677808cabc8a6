/*
 * Search keyword paired with the action url tied to it.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class SearchEggVO implements Serializable {
    public String actionUrl;
    public String keyWord;
}
