/*
 * Focus recommendation block: page and nav-bar background values plus one recommended item.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ShowFocusRecommendMo implements Serializable {
    public String background;
    public String navBackground;
    public ShowRecommendItem recommendItem;
}
