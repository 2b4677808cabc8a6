package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings kept under one key of the app's key-value cache, as JSON text (the search
 * history). Nothing stored, or text that is not a list, reads as an empty list (the search page logs and shows
 * what it reads).
 */
public final class ListStorage {

    private ListStorage() {
    }

    public static List<String> getStringList(String key) {
        String text = MovieCacheSet.getDefault().getString(key);
        if (text.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<String> list = JSON.parseArray(text, String.class);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void putStringList(String key, List<String> list) {
        MovieCacheSet.getDefault().putString(key, JSON.toJSONString(list));
    }

    public static void remove(String key) {
        MovieCacheSet.getDefault().removeKey(key);
    }
}
