/*
 * Serializable carrier whose single public field holds a list of BannerMo entries.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.io.Serializable;
import java.util.List;

public class QueryAdvertiseInfo implements Serializable {
    public List<BannerMo> returnValue;
}
