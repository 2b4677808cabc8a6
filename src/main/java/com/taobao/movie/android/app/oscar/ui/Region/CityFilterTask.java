/*
 * Searches the grouped region list in a background task for cities whose name, initials or pinyin
 * start with the typed text, and passes the matches to a listener on the main thread.
 * doInBackground reads the query from the first argument and walks every group in order. It calls
 * filterRegion for each region whose city code has not matched yet, so a city listed in several
 * groups is returned once. filterRegion uses RegionCache details when the cache knows the city
 * code, and otherwise the RegionMo's own name and pinyin. Matched names come back with the matched
 * prefix wrapped in a red font tag.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.RegionCache;

public class CityFilterTask extends AsyncTask {

    private RegionListInfo regionInfo;
    private OnResultListener listener;

    public CityFilterTask(RegionListInfo regionInfo, OnResultListener listener) {
        this.regionInfo = regionInfo;
        this.listener = listener;
    }

    /**
     * Returns a new RegionMo rather than the input, so the list model keeps its plain name; null
     * means no match. The Chinese name prefix is checked first and is case-sensitive; the initials
     * and pinyin checks that follow ignore case.
     */
    private RegionMo filterRegion(String cityNameNew, RegionMo regionNew) {
        RegionMo findedRegion = null;
        RegionCache.Region2 region = RegionCache.getInstance().getRegion(regionNew.cityCode);
        if (region == null) {
            String s = regionNew.regionName;
            String python = regionNew.pinYin;
            if (s != null && s.startsWith(cityNameNew)) {
                findedRegion = new RegionMo("","");
                findedRegion.regionName = highlightMatch(s, cityNameNew.length());
            } else if(python != null && python.toLowerCase().startsWith(cityNameNew.toLowerCase())){
                findedRegion = new RegionMo("","");
                findedRegion.regionName = regionNew.regionName;
            }
            if (findedRegion != null) {
                findedRegion.pinYin = python;
                findedRegion.cityCode = regionNew.cityCode;
                findedRegion.parentId = regionNew.parentId;
                findedRegion.id = regionNew.id;
            }
        } else {
            String s = region.name;
            String f = region.initials;
            String ab = region.pinyin;
            int matchLength = 0;
            if (s != null && s.startsWith(cityNameNew)) {
                findedRegion = new RegionMo("","");
                findedRegion.regionName = highlightMatch(s, cityNameNew.length());
            } else if (f != null && f.toLowerCase().startsWith(cityNameNew.toLowerCase())) {
                findedRegion = new RegionMo("","");
                // An initials match highlights one name character per typed letter; for example, a
                // two-letter query highlights the first two characters.
                findedRegion.regionName = highlightMatch(s, cityNameNew.length());
            } else if (ab != null && ab.toLowerCase().startsWith(cityNameNew.toLowerCase())) {
                findedRegion = new RegionMo("","");
                // 根据拼音偏移量算出需要高亮的汉字个数
                for (int index = 0; index < region.charOffsets.length; index++) {
                    if (cityNameNew.length() <= region.charOffsets[index]) {
                        matchLength = index + 1;
                        break;
                    }
                }
                findedRegion.regionName = highlightMatch(s, matchLength);
            }
            if (findedRegion != null) {
                findedRegion.pinYin = ab;
                findedRegion.cityCode = region.cityCode;
                findedRegion.parentId = region.parentId;
                findedRegion.id = region.id;
            }
        }
        return findedRegion;
    }

    /**
     * Takes the first index characters as the prefix and wraps them in a red font tag for HTML
     * display; for example, a three-character name with index 2 becomes the tagged first two
     * characters followed by the third. index must not exceed content's length, or substring
     * throws.
     */
    public String highlightMatch(String content, int index) {
        String prefix = content.substring(0,index);
        return content.replaceFirst(prefix, "<font color=#FF0000>" + prefix + "</font>");
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The arguments must be a String array; only the first element is used as the query.
        String[] cityNames = (String[])objects;
        String cityName = cityNames[0];
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        if (regionInfo == null || regionInfo.regions == null || regionInfo.regions.size() == 0) {
            return null;
        }
        // 1、查看汉字前缀是否匹配
        // 2、查看首字母前缀是否匹配
        // 3、查看拼音前缀是否匹配
        ArrayList<RegionMo> resultArray = new ArrayList<>();
        // City codes already added to resultArray.
        HashSet<String> result = new HashSet<>();
        Iterator<String> keys = regionInfo.regions.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            ArrayList<RegionMo> regionsTmp = regionInfo.regions.get(key);
            Iterator<RegionMo> it = regionsTmp.iterator();
            while (it.hasNext()) {
                RegionMo model = it.next();
                // Skips regions whose city code has already produced a result.
                if (!result.contains(model.cityCode)) {
                    RegionMo  filterResult = filterRegion(cityName, model);
                    if (filterResult != null) {
                        result.add(filterResult.cityCode); // 防止重复
                        resultArray.add(filterResult);
                    }
                }
            }
        }
        return resultArray;
    }

    @Override
    protected void onPostExecute(Object o) {
        // A null result from an empty query or an empty region map is passed on as null.
        List<RegionMo> result = (List<RegionMo>)o;
        if (listener != null) {
            listener.OnSearchResult(result);
        }
    }

    /**
     * onPostExecute calls this on the main thread with the matches, or with null when no search
     * was run.
     */
    public interface OnResultListener {
        void OnSearchResult(List<RegionMo> result);
    }
}
