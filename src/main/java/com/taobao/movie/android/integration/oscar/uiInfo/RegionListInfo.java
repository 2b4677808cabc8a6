/*
 * Holds hot and recent RegionMo lists, a letter list, and regions keyed by string in a
 * LinkedHashMap, which keeps insertion order.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.model.RegionMo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RegionListInfo {
    public List<RegionMo> hot;
    public ArrayList<String> letterList;
    public List<RegionMo> recent;
    public LinkedHashMap<String, ArrayList<RegionMo>> regions;
}
