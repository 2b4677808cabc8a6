/*
 * Searches the region list for a keyword on a background thread and hands the matches to a
 * callback on the main thread. For each region whose cityCode has not matched yet, it uses the
 * RegionCache Region2 record when one exists, and the RegionMo itself otherwise. Each match is a
 * new RegionMo whose name carries HTML font markup around the matched part. The result is null for
 * a blank keyword or an empty region map.
 */
package unnamed;

import android.os.AsyncTask;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RegionSearchTask extends AsyncTask<String, Void, List<RegionMo>> {
    private RegionListInfo regionInfo;
    private ResultCallback callback;

    public interface ResultCallback {
        void onResult(List<RegionMo> searchResults);
    }

    @Override
    protected List<RegionMo> doInBackground(String... params) {
        return searchRegions(params);
    }

    /**
     * onPostExecute runs on the main thread, so the callback may update views.
     */
    @Override
    protected void onPostExecute(List<RegionMo> regionMos) {
        deliverResult(regionMos);
    }

    /**
     * The name test is a case-sensitive prefix match that highlights keyword.length() characters.
     * The pinyin test ignores case and copies the name without markup. Returns null when neither
     * test matches.
     */
    public RegionMo matchRegion(String keyword, RegionMo result) {
        RegionMo matchResult = null;
        String regionName = result.regionName;
        String pinYin = result.pinYin;

        if (regionName!=null && regionName.startsWith(keyword)) {
            matchResult = new RegionMo("", "");
            matchResult.regionName = highlightPrefix(regionName, keyword.length());
        }
        else if (pinYin!=null && pinYin.toLowerCase().startsWith(keyword.toLowerCase())) {
            matchResult = new RegionMo("", "");
            matchResult.regionName = regionName;
        }

        if (matchResult!=null) {
            matchResult.pinYin = pinYin;
            matchResult.cityCode = result.cityCode;
            matchResult.parentId = result.parentId;
            matchResult.id = result.id;
        }

        return matchResult;
    }

    /**
     * Tries the name, then the initials, then the full pinyin, each as a prefix. A match on the
     * initials highlights as many name characters as the keyword has letters.
     */
    public RegionMo matchCity(String keyword, RegionCache.Region2 regionInfo2) {
        RegionMo matchResult = null;
        String regionName = regionInfo2.name;
        String initials = regionInfo2.initials;
        String pinyin = regionInfo2.pinyin;

        if (regionName!=null && regionName.startsWith(keyword)) {
            matchResult = new RegionMo("", "");
            matchResult.regionName = highlightPrefix(regionName, keyword.length());
        }
        else if (initials!=null && initials.toLowerCase().startsWith(keyword.toLowerCase())) {
            matchResult = new RegionMo("", "");
            matchResult.regionName = highlightPrefix(regionName, keyword.length());
        }
        else if (pinyin!=null && pinyin.toLowerCase().startsWith(keyword.toLowerCase())) {
            matchResult = new RegionMo("", "");
            int prefixLen = 0;
            // Picks the first charOffsets entry that is at least the keyword length and highlights
            // up to that character. For example, offsets {3, 7} and a four-letter keyword stop at
            // index 1, so two characters are highlighted. If no entry is large enough, the prefix
            // length stays 0 and nothing is highlighted.
            for (int i=0; i<regionInfo2.charOffsets.length; i++) {
                int offset = regionInfo2.charOffsets[i];
                if (keyword.length() <= offset) {
                    prefixLen = i + 1;
                    break;
                }
            }
            matchResult.regionName = highlightPrefix(regionName, prefixLen);
        }

        if (matchResult!=null) {
            matchResult.pinYin = pinyin;
            matchResult.cityCode = regionInfo2.cityCode;
            matchResult.parentId = regionInfo2.parentId;
            matchResult.id = regionInfo2.id;
        }

        return matchResult;
    }

    public String highlightPrefix(String fullString, int prefixLen) {
        String prefix = fullString.substring(0, prefixLen);
        // replaceFirst treats the prefix as a regular expression and wraps its first match,
        // normally the leading text, in red font markup. substring requires prefixLen not to
        // exceed the name's length.
        return fullString.replaceFirst(prefix, "<font color=#FF0000>"+prefix+"</font>");
    }

    public RegionSearchTask(RegionListInfo regionInfo, ResultCallback callback) {
        this.regionInfo = regionInfo;
        this.callback = callback;
    }

    protected List<RegionMo> searchRegions(String... keywords) {
        String keyword =  keywords[0];
        List<RegionMo> searchResults = null;
        if (StringUtils.isBlank(keyword)
                || regionInfo==null
                || regionInfo.regions==null
                || regionInfo.regions.size()==0) {
            return null;
        }

        searchResults = new ArrayList<>();
        Set<String> visitedCCodes = new HashSet<>();

        // cityCodes that have already matched are skipped, so a city listed under several keys
        // appears once, at its first match.
        for (String key : regionInfo.regions.keySet()) {
            List<RegionMo> regions = regionInfo.regions.get(key);

            for (int i=0; i<regions.size(); i++) {
                RegionMo region = regions.get(i);
                if (!visitedCCodes.contains(region.cityCode)) {
                    RegionCache.Region2 cityInfo = RegionCache.getInstance().getRegion(region.cityCode);
                    RegionMo matchResult;
                    if (cityInfo==null) {
                        matchResult = matchRegion(keyword, region);
                    } else {
                        matchResult = matchCity(keyword, cityInfo);
                    }
                    if (matchResult != null) {
                        visitedCCodes.add(matchResult.cityCode);
                        searchResults.add(matchResult);
                    }
                }
            }

        }

        return searchResults;
    }

    protected void deliverResult(List<RegionMo> searchResults) {
        if (callback!=null) {
            callback.onResult(searchResults);
        }
    }
}
