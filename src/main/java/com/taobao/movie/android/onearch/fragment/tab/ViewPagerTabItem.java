/*
 * Serializable pair of a fragment class name and its tab title.
 */
package com.taobao.movie.android.onearch.fragment.tab;

import java.io.Serializable;

public class ViewPagerTabItem implements Serializable {
    public String fragment;
    public String title;
}
