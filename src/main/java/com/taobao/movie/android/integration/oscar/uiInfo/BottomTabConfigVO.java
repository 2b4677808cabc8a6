/*
 * Serializable holder for a list of bottom-tab entries, reusing the tab type nested in
 * HomeConfigVO.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import java.io.Serializable;
import java.util.List;

public class BottomTabConfigVO implements Serializable {

    public List<HomeConfigVO.BottomTabVO.Tab> tabs;

}
