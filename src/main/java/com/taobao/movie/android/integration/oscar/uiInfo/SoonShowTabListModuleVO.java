/*
 * Serializable tab entry giving a title, an int type and the ShowMo items that SoonShowModuleVO
 * returns per index.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class SoonShowTabListModuleVO implements Serializable {
    public List<ShowMo> showItems;
    public String title;
    public int type;
}
