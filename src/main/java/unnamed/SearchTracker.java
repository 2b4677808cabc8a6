/*
 * Builds and sends search-page analytics for clicks and exposures of tabs, hot words, history
 * items, suggestions, results and the search button. Each method gathers a parameter map and sends
 * it either as an event through UtTracker.instance.event() or as an exposure tied to a view.
 * Several methods pick the page name pioneer_search or search from the app config provider's
 * pioneer flag. rememberSearchRequestId and setSearchRequestId keep globalParams in step with the
 * search_request_id global property of the default UT tracker. Every method first checks the
 * surgeon flag for its own key; when that key is supported, it dispatches the call there and
 * returns without running its body.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;
import com.alibaba.pictures.bricks.search.InputInfoProvider;
import com.alibaba.pictures.bricks.search.v2.bean.IRankWordBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

public class SearchTracker extends TrackerBase {
    private static transient ISurgeon $surgeonFlag;

    public SearchTracker() {
    }

    /**
     * Maps a keyword to its request id. It is cleared when a new keyword is remembered and
     * whenever an empty id is set.
     */
    public static Map<String, String> globalParams = new HashMap<String, String>();

    public static void trackSearchTab(final int index, final String currentTabName,
                                      final String tabItem, final InputInfoProvider inputInfoProvider) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{index, currentTabName, tabItem, inputInfoProvider});
            return;
        }
        // The tab name is always sent; keyword and input type are added only when the provider is
        // non-null and has input info.
        Map<String, String> params = MapFactory.of("contentlabel", currentTabName);
        if (inputInfoProvider != null) {
            // Requires the provider to be a SearchInputManager; the cast throws ClassCastException
            // for any other implementation.
            if (((SearchInputManager) inputInfoProvider).getInputInfo() != null) {
                params.put("keyword", ((SearchInputManager) inputInfoProvider).getInputInfo().inputText);
                params.put("type", ((SearchInputManager) inputInfoProvider).getInputInfo().getType4Ut());
            }
        }
        if (!TextUtils.isEmpty(tabItem)) {
            params.put("tab_type", String.valueOf(tabItem));
        }
        // Sent as an event with spm search/top/tab_<index>, for example tab_2 for index 2.
        UtTracker.instance.event()
                .setSpm("search", "top", "tab_" + index)
                .setArgs(params)
                .send();
    }

    public static void trackTabItemClick(final View view, final String page, final int index, final String currentTabName
            , final InputInfoProvider inputInfoProvider) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{view, page, index, currentTabName, inputInfoProvider});
            return;
        }
        Map<String, String> params = MapFactory.of("contentlabel", currentTabName);
        // Unlike trackSearchTab, the provider is dereferenced without a null check or cast, and
        // the result is exposed on the view rather than sent as an event.
        if (inputInfoProvider.getInputInfo() != null) {
            params.put("keyword", inputInfoProvider.getInputInfo().inputText);
            params.put("type", inputInfoProvider.getInputInfo().getType4Ut());
        }
        ExposureUtils2.withSpm("tab_", index,
                UtTracker.instance.exposureOf(view),
                page, "top")
                .args(params)
                .expose();
    }

    public static void trackHotwordClick(final View view, IRankWordBean bean, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{view, bean, index});
            return;
        }

        // The page is pioneer_search only when a config provider exists and reports pioneer open;
        // a missing provider falls back to search.
        String page =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen() ? "pioneer_search" : "search";
        Map<String, String> params = new HashMap();
        params.put("keyword", bean.getRankWord());
        // getCity() is dereferenced directly, so a city must already be set.
        params.put("city", CityProvider.instance.getCity().getCityName());
        params.put("trend", bean.getTrend4Ut());

        ExposureUtils2.withSpm("hotword_", index,
                UtTracker.instance.exposureOf(view),
                page, "moviehotsearch")
                .args(params)
                .expose();
    }

    public static void trackHistoryItemClick(final View view, final String historyKey, final int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{view, historyKey, index});
            return;
        }
        Map<String, String> params = new HashMap();

        boolean isPioneerOpen =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen();

        // History text goes under titlelabel in pioneer mode and under searchhistory otherwise,
        // while the page stays search in both cases.
        if (isPioneerOpen) {
            params.put("titlelabel", historyKey);
        } else {
            params.put("searchhistory", historyKey);
        }
        ExposureUtils2.withSpm("item_", index,
                UtTracker.instance.exposureOf(view),
                "search", "searchhistory")
                .args(params)
                .expose();
    }

    public static void trackLocalHotwordClick(final View view, IRankWordBean bean, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{view, bean, index});
            return;
        }

        String page =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen() ? "pioneer_search" : "search";
        Map<String, String> params = new HashMap();
        params.put("keyword", bean.getRankWord());
        params.put("city", CityProvider.instance.getCity().getCityName());
        // Matches the hot word click but uses block localhotsearch and sends no trend.
        ExposureUtils2.withSpm("hotword_", index,
                UtTracker.instance.exposureOf(view),
                page, "localhotsearch")
                .args(params)
                .expose();
    }

    public static void trackHotsearchListClick(final View view, IRankWordBean bean, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{view, bean, index});
            return;
        }
        String page =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen() ? "pioneer_search" : "search";
        // The word is sent under hotword rather than keyword, together with its reason tag, word
        // type and trend.
        Map<String, String> params = new HashMap();
        params.put("reason", bean.getTag4Ut());
        params.put("wordtype", bean.getType());
        params.put("trend", bean.getTrend4Ut());
        params.put("hotword", bean.getRankWord());
        ExposureUtils2.withSpm("hotword_", index,
                UtTracker.instance.exposureOf(view),
                page, "hotsearch_list")
                .args(params)
                .expose();
    }

    public static void trackClearHistory(final View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{view});
            return;
        }
        // The params map stays empty, so the exposure carries only its spm
        // search/clearhistory/clear.
        Map<String, String> params = new HashMap();
        ExposureTrackerFactory.create(UtTracker.instance, view, "search", "clearhistory", "clear")
                .args(params).expose();
    }

    public static void trackClearText(final String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{text});
            return;
        }
        // Sent as a view-less exposure; trackClearTextExposure sends the same titlelabel as an
        // event instead.
        Map<String, String> params = MapFactory.of("titlelabel", text);
        UtTracker.instance.exposure().spm("search", "cleartext", "clear")
                .args(params).expose();
    }

    public static void trackContentItemClick(InputInfoProvider inputInfoProvider, String scmb, int material_index, Map<String, String> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{inputInfoProvider, scmb, material_index, map});
            return;
        }

        Map<String, String> params = new HashMap<>();

        // Provider and its input info must both be non-null here.
        params.put("keyword", inputInfoProvider.getInputInfo().inputText);
        params.put("contentlabel", scmb);
        params.put("type", inputInfoProvider.getInputInfo().getType4Ut());
        // Caller entries are merged last, so they overwrite keyword, contentlabel or type when
        // keys match.
        if (!CollectionUtils.isMapEmpty(map)) {
            params.putAll(map);
        }

        UtTracker.instance.event().setRnPage(true)
                .setSpm("search", "top", "item_" + material_index)
                .setArgs(params)
                .send();

    }

    public static void trackSuggestionClick(InputInfoProvider inputInfoProvider) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{inputInfoProvider});
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Input text is sent both as keyword and as titlelabel, and the item is fixed, so the spm
        // is always search/suggestion/item_0.
        params.put("keyword", inputInfoProvider.getInputInfo().inputText);
        params.put("titlelabel", inputInfoProvider.getInputInfo().inputText);
        UtTracker.instance.event().setRnPage(true)
                .setSpm("search", "suggestion", "item_" + 0)
                .setArgs(params)
                .send();
    }

    public static void trackProjectItemClick(ProjectItemBean data, InputInfoProvider inputInfoProvider, int index, Map<String, String> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{data, inputInfoProvider, index, map});
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", inputInfoProvider.getInputInfo().inputText);
        params.put("type", inputInfoProvider.getInputInfo().getType4Ut());
        // item_id comes from the bean's id; the caller map is merged afterwards and can override
        // any of these keys.
        params.put("item_id", data.id);
        if (!CollectionUtils.isMapEmpty(map)) {
            params.putAll(map);
        }
        UtTracker.instance.event().setRnPage(true)
                .setSpm("search", "list", "item_" + index)
                .setArgs(params)
                .send();
    }

    public static void trackHotwordExposure(IRankWordBean bean, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{bean, index});
            return;
        }
        String page =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen() ? "pioneer_search" : "search";

        HashMap map = new HashMap();
        map.put("keyword", bean.getRankWord());
        map.put("city", CityProvider.instance.getCity().getCityName());
        map.put("trend", bean.getTrend4Ut());

        // Sends the exposure event, then a search event with typeV2 7 and the index as item index.
        // Its card count is "-1", so card_res_cnt is left out.
        UtTracker.instance.event().setRnPage(true)
                .setSpm(page, "moviehotsearch", "hotword_" + index)
                .setArgs(map).send();

        trackSearchEvent(page, bean.getRankWord(), 7,
                String.valueOf(index), "-1", "",
                "", false);
    }

    public static void trackHistoryItemExposure(String textData, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{textData, index});
            return;
        }
        Map<String, String> params = new HashMap();
        boolean isPioneerOpen =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen();

        // Same titlelabel or searchhistory choice as the history click, but sent as an RN-page
        // event.
        if (isPioneerOpen) {
            params.put("titlelabel", textData);
        } else {
            params.put("searchhistory", textData);
        }
        UtTracker.instance.event().setRnPage(true).setSpm("search", "searchhistory", "item_" + index)
                .setArgs(params).send();
    }

    public static void trackLocalHotwordExposure(IRankWordBean bean, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{bean, index});
            return;
        }
        String page =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen() ? "pioneer_search" : "search";

        HashMap map = new HashMap();
        map.put("keyword", bean.getRankWord());
        map.put("city", CityProvider.instance.getCity().getCityName());

        UtTracker.instance.event().setRnPage(true)
                .setSpm(page, "localhotsearch", "hotword_" + index)
                .setArgs(map).send();

        // Follow-up search event uses typeV2 5; otherwise it is the same as the hot word exposure.
        trackSearchEvent(page, bean.getRankWord(), 5,
                String.valueOf(index), "-1", "",
                "", false);
    }

    public static void trackClearHistoryExposure() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[0]);
            return;
        }
        HashMap params = new HashMap();

        // Sent as a non-RN event with an empty argument map.
        UtTracker.instance.event().setRnPage(false).setSpm("search", "clearhistory", "clear")
                .setArgs(params).send();
    }

    public static void trackClearTextExposure(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{text});
            return;
        }
        Map<String, String> params = MapFactory.of("titlelabel", text);
        // Non-RN event counterpart of trackClearText, with the same spm and titlelabel.
        UtTracker.instance.event().setRnPage(false).setSpm("search", "cleartext", "clear")
                .setArgs(params).send();
    }

    public static void trackHotsearchListExposure(IRankWordBean bean, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{bean, index});
            return;
        }
        String page =
                AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen() ? "pioneer_search" : "search";

        HashMap map = new HashMap();
        map.put("hotword", bean.getRankWord());
        map.put("reason", bean.getTag4Ut());
        map.put("wordtype", bean.getType());
        map.put("trend", bean.getTrend4Ut());

        UtTracker.instance.event().setRnPage(true)
                .setSpm(page, "hotsearch_list", "hotword_" + index)
                .setArgs(map).send();

        // Follow-up search event uses typeV2 4 for the hot search list.
        trackSearchEvent(page, bean.getRankWord(), 4,
                String.valueOf(index), "-1", "",
                "", false);
    }

    public static void trackSearchButtonExposure(InputInfoProvider inputInfoProvider) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{inputInfoProvider});
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", inputInfoProvider.getInputInfo().inputText);
        // Sent only when the UT input type is "0" or "1"; for any other type nothing is sent,
        // although the keyword was collected.
        if (TextUtils.equals(inputInfoProvider.getInputInfo().getType4Ut(), "0") || TextUtils.equals(inputInfoProvider.getInputInfo().getType4Ut(), "1")) {
            // Sent as a non-RN event with page search, not as a view exposure.
            UtTracker.instance.event().setRnPage(false).setPage("search")
                    .setSpm("search", "top", "searchbtn")
                    .setArgs(params)
                    .send();
        }
    }

    public static void trackSearchButtonClick(InputInfoProvider inputInfoProvider) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{inputInfoProvider});
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", inputInfoProvider.getInputInfo().inputText);
        if (TextUtils.equals(inputInfoProvider.getInputInfo().getType4Ut(), "0") || TextUtils.equals(inputInfoProvider.getInputInfo().getType4Ut(), "1")) {
            // Sent through exposure() with page search rather than as an event.
            UtTracker.instance.exposure().page("search")
                    .spm("search", "top", "searchbtn")
                    .args(params).expose();
        }
    }

    public static void setSearchRequestId(String id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{id});
            return;
        }
        // An empty or null id clears globalParams and removes the global property. A non-empty id
        // only sets the property and leaves globalParams as it is.
        if (TextUtils.isEmpty(id)) {
            globalParams.clear();
            UTAnalytics.getInstance().getDefaultTracker().removeGlobalProperty("search_request_id");
        } else {
            UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty("search_request_id", id);
        }
    }

    public static void trackSearchEvent(
            String page,
            String keyword,
            int typeV2,
            String itemIndex,
            String cardRestCnt,
            String tab_type,
            String preset_request_id,
            boolean rnPage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{page, keyword, typeV2, itemIndex, cardRestCnt, tab_type, preset_request_id, rnPage});
            return;
        }
        // keyword and type_v2 are always sent; every other key depends on its input.
        Map<String, String> paramsMap = MapFactory.of("keyword", keyword);
        paramsMap.put("type_v2", String.valueOf(typeV2));
        if (!TextUtils.isEmpty(itemIndex)) {
            paramsMap.put("item_index", itemIndex);
        }
        // "-1" means omit. Any other value is sent through String.valueOf: "3" gives "3", and a
        // null String gives "null".
        if (!"-1".equals(cardRestCnt)) {
            paramsMap.put("card_res_cnt", String.valueOf(cardRestCnt));
        }
        SuggestionUTConstants.Companion companion =
                SuggestionUTConstants.Companion;
        // Tab index comes from the shared suggestion constants, not from the arguments, and is
        // added only when non-empty.
        String tab_type_index = companion.getSearchTabTypeIndex();
        if (!TextUtils.isEmpty(tab_type_index)) {
            paramsMap.put("tab_type_index", tab_type_index);
        }
        if (!TextUtils.isEmpty(tab_type)) {
            paramsMap.put("tab_type", tab_type);
        }
        PreferenceStore store = PreferenceStore.instance;
        // The stored value is read twice, once for the check and once for the put.
        if (!TextUtils.isEmpty(store.getString("search_typing_word",
                ""))) { // 从sp里取typing_word
            paramsMap.put("typing_word",
                    store.getString("search_typing_word", ""));
        }
        // preset_request_id is sent only when it is non-empty and typeV2 is 0 or 6.
        if (!TextUtils.isEmpty(preset_request_id)
                && (typeV2 == 0 || typeV2 == 6)) {
            paramsMap.put("preset_request_id", preset_request_id);
        }
        // Suggestion ids are added only for typeV2 1, each one only when non-empty; the hot word
        // exposures, with 7, 5 and 4, skip them all.
        if (typeV2 == 1) {
            if (!TextUtils.isEmpty(companion.getSuggestionTraceId())) {
                paramsMap.put("sug_trace_id",
                        companion.getSuggestionTraceId());
            }
            if (!TextUtils.isEmpty(companion.getSuggestionRequestId())) {
                paramsMap.put("sug_request_id",
                        companion.getSuggestionRequestId());
            }
            if (!TextUtils.isEmpty(companion.getSuggestionItemId())) {
                paramsMap.put("sug_word_id",
                        companion.getSuggestionItemId());
            }
            if (!TextUtils.isEmpty(companion.getSuggestionItemType())) {
                paramsMap.put("sug_word_type",
                        companion.getSuggestionItemType());
            }
        }

        // page serves as both the page name and the spm page, with block search and item item.
        UtTracker.instance.event().setRnPage(rnPage).setPage(page)
                .setSpm(page, "search", "item")
                .setArgs(paramsMap)
                .send();
    }

    public static void trackSuggestionRequest(boolean isPioneerOpen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{isPioneerOpen});
            return;
        }
        String page = isPioneerOpen ? "pioneer_search" : "search";
        Map<String, String> params = new HashMap();
        SuggestionUTConstants.Companion companion =
                SuggestionUTConstants.Companion;
        // card_res_cnt is always put, even when the constant is empty or null.
        params.put("card_res_cnt", companion.getSuggestionCardResCnt());
        PreferenceStore store = PreferenceStore.instance;
        if (!TextUtils.isEmpty(store.getString("search_typing_word",
                ""))) { // 从sp里取typing_word
            params.put("typing_word",
                    store.getString("search_typing_word", ""));
        }
        if (!TextUtils.isEmpty(companion.getSuggestionTraceId())) {
            params.put("sug_trace_id", companion.getSuggestionTraceId());
        }
        // The RN flag is not set here.
        UtTracker.instance.event().setPage(page).setSpm(page, "suggestion", "request").setArgs(params).send();
    }

    public static void trackSuggestionItemClick(String keyword, String word, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{keyword, word, index});
            return;
        }
        // Sent as a non-RN event with spm search/suggestion/item_<index>.
        Map params = MapBuilder.of("keyword", keyword, "titlelabel", word);
        UtTracker.instance.event()
                .setRnPage(false)
                .setSpm("search",
                        "suggestion", ("item_" + index))
                .setArgs(params)
                .send();
    }

    public static void rememberSearchRequestId(String keyword, String requestId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{keyword, requestId});
            return;
        }
        // Acts only for a keyword not already stored. Clearing first means a new keyword replaces
        // the previous one: remembering ("a","r1") and then ("a","r2") keeps r1, while ("b","r2")
        // replaces a. With an empty requestId, setSearchRequestId clears the map again, so the
        // keyword just stored is dropped.
        if (!globalParams.containsKey(keyword)) {
            globalParams.clear();
            globalParams.put(keyword, requestId);
            setSearchRequestId(requestId);
        }
    }
}
