/*
 * Plain data holder for a show count and a list of tag strings, with no behaviour.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.model;

import java.util.List;

public class HomeShowMoreVO {
    public int showCount;
    public List<String> tags;
}
