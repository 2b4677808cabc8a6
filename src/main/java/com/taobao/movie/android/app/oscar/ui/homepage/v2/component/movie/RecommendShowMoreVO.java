/*
 * Serializable value holder for a text label, a list of picture strings and a total count.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie;

import java.io.Serializable;
import java.util.List;

public class RecommendShowMoreVO implements Serializable {
    public String text;
    public List<String> pics;
    public int total;
}
