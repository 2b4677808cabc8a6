/*
 * Persists the search history list as a JSON string under one cache key: save serializes it, load
 * parses it back, and clearing saves an empty value.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.utils.HistoryUtil;

import java.util.List;

public class SearchHistoryStore {

    private static final String TAG = SearchHistoryStore.class.getSimpleName();

    private static String historyKey = "key_cineaste_search_history";

    public static void saveSearchHistory(List<String> history) {
        String historyJsonString = "";
        // A null or empty list is stored as the empty string, which loadSearchHistory treats as no
        // history and returns null.
        if(history!=null && history.size()!=0){
            historyJsonString = JSON.toJSONString(history);
        }
        CacheStore.getInstance().putString2(historyKey, historyJsonString);
    }

    public static List<String> loadSearchHistory() {
        String historyJsonString = CacheStore.getInstance(MovieSdk.getInstance().getContext()).getString(historyKey);
        if (!StringUtils.isEmpty(historyJsonString)) {
            try {
                // Malformed JSON is logged and recorded, and null is returned as for no history.
                return JSON.parseArray(historyJsonString, String.class);
            } catch (Exception e) {
                LogUtils.logErrorAndRecord(TAG, "wrong data format in loadSearchHistory");
            }
        }else{
            return null;
        }
        return null;
    }

    /** Moves the keyword to the front of the stored history (HistoryUtil.addHistory, the same key). */
    public static void saveKeyword(String keyword) {
        HistoryUtil.addHistory(keyword);
    }

    public static void clearSearchHistory() {
        // Null goes through the empty-list path.
        saveSearchHistory(null);
    }

}
