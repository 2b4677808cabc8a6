/*
 * Builds and sends analytics events for the search screen: clearing text or history, the search
 * button, suggestions, hot-word lists, history entries, result tabs and result items. Each static
 * method fills a string map of event arguments from its parameters, the input provider or shared
 * lookups (city name, pioneer flag, suggestion constants, a stored typing word), then hands it to
 * a DogCat builder with a three-part spm. Exposure events for the three hot-word lists also call
 * trackSearchCommon, which builds a second, richer event. cacheRequestKeyword and setRequestId
 * share sessionParams and keep the request id as a global property of the default UT tracker.
 */
package com.alibaba.pictures.bricks.search.v2.ut;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.bricks.channel.bridge.ComponentBridge;
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;
import com.alibaba.pictures.bricks.search.InputInfoProvider;
import com.alibaba.pictures.bricks.search.v2.bean.IRankWordBean;
import com.alibaba.pictures.bricks.util.ManageUTHelper;
import com.alibaba.pictures.bricks.util.SetUtil;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

import unnamed.ExposeTracker;
import unnamed.MapFactory;
import unnamed.TwoEntryMaps;

public class SearchUt extends ManageUTHelper {

    // Creates one instance when the class is loaded
    static {
        // The constructor is private, so this static block is the only place an instance is made.
        new SearchUt();
    }

    /**
     * Keyword-to-request-id cache shared by every caller; cacheRequestKeyword keeps it at one
     * entry or fewer, and setRequestId empties it when given an empty id.
     */
    public static Map<String, String> sessionParams = new HashMap<>();

    /**
     * 清除历史点击
     *
     * @param view
     */
    public static void trackClearHistoryClick(View view) {
        HashMap<String, String> args = new HashMap<>();
        // The arguments map is sent empty; the view ties the click to the tapped widget.
        DogCat.INSTANCE.clickBuilder(view).setSpm("search", "clearhistory", "clear")
                .setClickArgs(args).click();
    }

    /**
     * 清楚搜索框文字点击
     *
     * @param keyword
     */
    public static void trackClearTextClick(String keyword) {
        Map<String, String> args = MapFactory.singleEntry("titlelabel", keyword);
        DogCat.INSTANCE.newClickBuilder().setClickSpm("search", "cleartext", "clear").setClickArgs(args).click();
    }

    /**
     * 清除搜索框文字曝光
     *
     * @param keyword
     */
    public static void trackClearTextExpose(String keyword) {
        Map<String, String> args = MapFactory.singleEntry("titlelabel", keyword);
        DogCat.INSTANCE.newEventBuilder().setCalEnable(false).setSpm("search", "cleartext", "clear").setArgs(args).send();
    }

    /**
     * 清除历史曝光
     */
    public static void trackClearHistoryExpose() {
        Map<String, String> args = new HashMap<>();
        DogCat.INSTANCE.newEventBuilder().setCalEnable(false).setSpm("search", "clearhistory", "clear").setArgs(args).send();
    }

    /**
     * 搜索按钮上报
     */
    public static void trackSearchButtonReport(InputInfoProvider inputInfoProvider) {
        Map<String, String> args = new HashMap<>();
        args.put("keyword", inputInfoProvider.getInputInfo().inputText);
        // Only input types "0" and "1" produce an event; for any other type the built map is
        // discarded and nothing is sent.
        if (TextUtils.equals(inputInfoProvider.getInputInfo().getType4Ut(), "0") || TextUtils
            .equals(inputInfoProvider.getInputInfo().getType4Ut(), "1")) {
            DogCat.INSTANCE.newEventBuilder().setCalEnable(false).setPageName("search").setSpm("search", "top",
                "searchbtn").setArgs(args).send();
        }
    }

    /**
     * 搜索按钮点击
     */
    public static void trackSearchButtonClick(InputInfoProvider inputInfoProvider) {
        Map<String, String> args = new HashMap<>();
        args.put("keyword", inputInfoProvider.getInputInfo().inputText);
        // Same type filter as trackSearchButtonReport, but sent through the click builder with an
        // explicit click page name.
        if (TextUtils.equals(inputInfoProvider.getInputInfo().getType4Ut(), "0") || TextUtils
            .equals(inputInfoProvider.getInputInfo().getType4Ut(), "1")) {
            DogCat.INSTANCE.newClickBuilder().setClickPageName("search").setClickSpm("search", "top",
                "searchbtn").setClickArgs(args).click();
        }
    }

    /**
     * suggestion请求
     *
     * @param isFullPage
     */
    public static void trackSuggestionRequest(boolean isFullPage) {
        String pageName = "search";
        // The full-page variant moves both the page name and the spm's first part to
        // "pioneer_search".
        if (isFullPage) {
            pageName = "pioneer_search";
        }
        Map<String, String> args = new HashMap<>();
        args.put("card_res_cnt", SuggestionUTConstants.Companion.getSuggestionCardResCnt());
        // The stored typing word is added only when non-empty; the default "" means a missing
        // entry is skipped rather than sent as an empty value.
        if (!TextUtils.isEmpty(LocalKVProxy.INSTANCE
            .getString("search_typing_word", ""))) {
            args.put("typing_word",
                LocalKVProxy.INSTANCE.getString("search_typing_word", ""));
        }
        if (!TextUtils.isEmpty(SuggestionUTConstants.Companion.getSuggestionTraceId())) {
            args.put("sug_trace_id", SuggestionUTConstants.Companion.getSuggestionTraceId());
        }
        DogCat.INSTANCE.newEventBuilder().setPageName(pageName).setSpm(pageName, "suggestion",
            "request").setArgs(args).send();
    }

    /**
     * suggestion曝光
     */
    public static void trackSuggestionExpose(InputInfoProvider inputInfoProvider) {
        Map<String, String> args = new HashMap<>();
        args.put("keyword", inputInfoProvider.getInputInfo().inputText);
        // The same input text is sent under both keys, and the slot is fixed at item_0 whatever
        // the list holds.
        args.put("titlelabel", inputInfoProvider.getInputInfo().inputText);
        DogCat.INSTANCE.newEventBuilder().setCalEnable(true).setSpm("search", "suggestion", "item_0").setArgs(args).send();
    }

    /**
     * 点击suggestion item
     */
    public static void trackSuggestionItemClick(String keyword, String originKeyword, int position) {
        // keyword is the suggestion that was tapped and titlelabel is what the user had typed; the
        // position becomes the spm's last part, so position 2 gives item_2.
        Map<String, String> args = TwoEntryMaps.of("keyword", keyword, "titlelabel", originKeyword);
        DogCat.INSTANCE.newEventBuilder().setCalEnable(false).setSpm("search", "suggestion",
            "item_" + position).setArgs(args).send();
    }

    private SearchUt() {
    }

    /**
     * 本地热搜词列表点击
     */
    public static void trackLocalHotwordClick(View view, IRankWordBean rankWordBeanV2, int position) {
        String pageName = "search";
        // The pioneer page name is used only when a config provider exists and reports pioneer
        // open; a null provider falls back to "search".
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            pageName = "pioneer_search";
        }
        Map<String, String> args = new HashMap<>();
        args.put("keyword", rankWordBeanV2.getRankWord());
        args.put("city", ComponentBridge.Companion.getInstance().getCityName());
        // The hot-word prefix and position are passed to ExposeTracker along with the view
        // builder, page name and "localhotsearch" block.
        ExposeTracker.indexedClick("hotword_", position, DogCat.INSTANCE.newViewClickBuilder(view), pageName, "localhotsearch").setClickArgs(args).click();
    }

    /**
     * 本地热搜词曝光
     */
    public static void trackLocalHotwordExpose(IRankWordBean rankWordBeanV2, int position) {
        String pageName = "search";
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            pageName = "pioneer_search";
        }
        Map<String, String> args = new HashMap<>();
        args.put("keyword", rankWordBeanV2.getRankWord());
        args.put("city", ComponentBridge.Companion.getInstance().getCityName());
        DogCat.INSTANCE.newEventBuilder().setCalEnable(true).setSpm(pageName, "localhotsearch", "hotword_" + position).setArgs(args).send();
        // Besides the list exposure, sends the shared search event with type_v2 5. For position 3:
        // item_index "3"; itemCount "-1" leaves out card_res_cnt; the empty icon name and preset
        // id add neither tab_type nor preset_request_id; calEnable is false.
        trackSearchCommon(pageName, rankWordBeanV2.getRankWord(),
             5, String.valueOf(position), "-1",
             "", "", false);
    }

    /**
     * 电影热搜词列表点击
     */
    public static void trackMovieHotwordClick(View view, IRankWordBean rankWordBeanV2, int position) {
        String pageName = "search";
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            pageName = "pioneer_search";
        }
        Map<String, String> args = new HashMap<>();
        args.put("keyword", rankWordBeanV2.getRankWord());
        args.put("city", ComponentBridge.Companion.getInstance().getCityName());
        // Unlike the local list, the movie list also carries the word's trend.
        args.put("trend", rankWordBeanV2.getTrend4Ut());
        ExposeTracker.indexedClick("hotword_", position, DogCat.INSTANCE.newViewClickBuilder(view), pageName, "moviehotsearch").setClickArgs(args).click();
    }

    /**
     * 电影热搜词曝光
     */
    public static void trackMovieHotwordExpose(IRankWordBean rankWordBeanV2, int position) {
        String pageName = "search";
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            pageName = "pioneer_search";
        }
        Map<String, String> args = new HashMap<>();
        args.put("keyword", rankWordBeanV2.getRankWord());
        args.put("city", ComponentBridge.Companion.getInstance().getCityName());
        args.put("trend", rankWordBeanV2.getTrend4Ut());
        DogCat.INSTANCE.newEventBuilder().setCalEnable(true).setSpm(pageName, "moviehotsearch", "hotword_" + position).setArgs(args).send();
        // Shared search event for the movie list, using type_v2 7 and the same omitted fields as
        // the local list.
        trackSearchCommon(pageName, rankWordBeanV2.getRankWord(),
             7, String.valueOf(position), "-1",
             "", "", false);
    }

    /**
     * 热搜词列表点击
     */
    public static void trackHotwordListClick(View view, IRankWordBean rankWordBeanV2, int position) {
        String pageName = "search";
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            pageName = "pioneer_search";
        }
        Map<String, String> args = new HashMap<>();
        // This list reports the word under "hotword" and adds reason, word type and trend, but
        // sends no city.
        args.put("reason", rankWordBeanV2.getTag4Ut());
        args.put("wordtype", rankWordBeanV2.getType());
        args.put("trend", rankWordBeanV2.getTrend4Ut());
        args.put("hotword", rankWordBeanV2.getRankWord());
        ExposeTracker.indexedClick("hotword_", position, DogCat.INSTANCE.newViewClickBuilder(view), pageName,
            "hotsearch_list").setClickArgs(args).click();
    }

    /**
     * 热搜词曝光
     */
    public static void trackHotwordListExpose(IRankWordBean rankWordBeanV2, int position) {
        String pageName = "search";
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            pageName = "pioneer_search";
        }
        Map<String, String> args = new HashMap<>();
        args.put("hotword", rankWordBeanV2.getRankWord());
        args.put("reason", rankWordBeanV2.getTag4Ut());
        args.put("wordtype", rankWordBeanV2.getType());
        args.put("trend", rankWordBeanV2.getTrend4Ut());
        DogCat.INSTANCE.newEventBuilder().setCalEnable(true).setSpm(pageName, "hotsearch_list", "hotword_" + position).setArgs(args).send();
        // Shared search event for this list, using type_v2 4.
        trackSearchCommon(pageName, rankWordBeanV2.getRankWord(),
             4, String.valueOf(position), "-1",
             "", "", false);
    }

    /**
     * 搜索历史点击
     *
     * @param view
     * @param keyword
     * @param position
     */
    public static void trackHistoryClick(View view, String keyword, int position) {
        Map<String, String> args = new HashMap<>();
        // The pioneer flag changes only the argument key (titlelabel or searchhistory); the page
        // name stays "search" in both cases.
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            args.put("titlelabel", keyword);
        } else {
            args.put("searchhistory", keyword);
        }
        ExposeTracker.indexedClick("item_", position, DogCat.INSTANCE.newViewClickBuilder(view), "search",
            "searchhistory").setClickArgs(args).click();
    }

    /**
     * 搜索历史曝光
     *
     * @param keyword
     * @param position
     */
    public static void trackHistoryExpose(String keyword, int position) {
        Map<String, String> args = new HashMap<>();
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null
                && AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            args.put("titlelabel", keyword);
        } else {
            args.put("searchhistory", keyword);
        }
        // Exposure uses the same key choice as trackHistoryClick, so click and exposure of one
        // entry report the keyword under the same key.
        DogCat.INSTANCE.newEventBuilder().setCalEnable(true).setSpm("search", "searchhistory", "item_" + position).setArgs(args).send();
    }

    /**
     * 搜索结果普通搜索tab点击
     *
     * @param title
     * @param index
     */
    public static void trackTabClick(int index, String title, String type, InputInfoProvider inputInfoProvider) {
        // contentlabel is the tab title; a null provider or null input info just leaves out
        // keyword and type instead of failing.
        Map<String, String> args = MapFactory.singleEntry("contentlabel", title);
        if (inputInfoProvider != null && inputInfoProvider.getInputInfo() != null) {
            args.put("keyword", inputInfoProvider.getInputInfo().inputText);
            args.put("type", inputInfoProvider.getInputInfo().getType4Ut());
        }
        // tab_type is added only for a non-empty type; null or "" omits it.
        if (!TextUtils.isEmpty(type)) {
            args.put("tab_type", String.valueOf(type));
        }
        // The tab index becomes the spm's last part, so index 1 gives tab_1; this path sends a
        // plain event, not a view click.
        DogCat.INSTANCE.newEventBuilder().setSpm("search", "top", "tab_" + index).setArgs(args).send();
    }

    /**
     * 搜索结果普通搜索tab点击
     *
     * @param view
     * @param title
     * @param index
     */
    public static void trackTabViewClick(View view, String title, int index, String _fullKeyword,
                                         InputInfoProvider inputInfoProvider) {
        Map<String, String> args = MapFactory.singleEntry("contentlabel", _fullKeyword);
        // Only the input info is null-checked here; the provider itself must not be null.
        if (inputInfoProvider.getInputInfo() != null) {
            args.put("keyword", inputInfoProvider.getInputInfo().inputText);
            args.put("type", inputInfoProvider.getInputInfo().getType4Ut());
        }
        // "search" is used as the page name of the click, and the contentlabel is taken from
        // _fullKeyword.
        ExposeTracker.indexedClick("tab_", index, DogCat.INSTANCE.newViewClickBuilder(view), "search",
            "top").setClickArgs(args).click();
    }

    /**
     * 搜索结果列表点击
     *
     * @param inputInfoProvider
     * @param contentLabel
     * @param position
     */
    public static void trackItemClick(InputInfoProvider inputInfoProvider, String contentLabel, int position,
                                      Map<String, String> trackMap) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", inputInfoProvider.getInputInfo().inputText);
        params.put("contentlabel", contentLabel);
        params.put("type", inputInfoProvider.getInputInfo().getType4Ut());
        // trackMap is merged last, so any of its keys that match keyword, contentlabel or type
        // replace the values set above; a map that SetUtil reports empty is skipped.
        if (!SetUtil.isEmpty(trackMap)) {
            params.putAll(trackMap);
        }
        DogCat.INSTANCE.newEventBuilder().setCalEnable(true).setSpm("search", "top",
            "item_" + position).setArgs(params).send();
    }

    /**
     * 搜索结果列表曝光
     */
    public static void trackListItemExpose(ProjectItemBean projectItemBean,
                                           InputInfoProvider inputInfoProvider,
                                           int position,
                                           Map<String, String> trackMap) {
        Map<String, String> params = new HashMap<>();
        // Reported under the "list" block, while trackItemClick uses "top"; as there, trackMap
        // entries override keyword, type and item_id.
        params.put("keyword", inputInfoProvider.getInputInfo().inputText);
        params.put("type", inputInfoProvider.getInputInfo().getType4Ut());
        params.put("item_id", projectItemBean.id);
        if (!SetUtil.isEmpty(trackMap)) {
            params.putAll(trackMap);
        }
        DogCat.INSTANCE.newEventBuilder().setCalEnable(true).setSpm("search", "list",
            "item_" + position).setArgs(params).send();
    }

    /**
     * 搜索通用上报
     *
     * @param type        页面名
     * @param newTabIndex
     * @param spmB
     * @param keyword
     */
    public static void trackSearchCommon(String type, String keyword, int newTabIndex, String spmB,
                                         String itemCount, String iconName, String presetRequestId,
                                         boolean calEnable) {
        // type is the page name and is used both as the page and as the spm's first part; type_v2
        // always carries newTabIndex as text.
        Map<String, String> args = MapFactory.singleEntry("keyword", keyword);
        args.put("type_v2", String.valueOf(newTabIndex));

        if (!TextUtils.isEmpty(spmB)) {
            // Despite its name, spmB is sent as item_index and is left out when null or empty.
            args.put("item_index", spmB);
        }

        // "-1" means no count: for itemCount "12", card_res_cnt is "12"; for "-1", the key is
        // absent.
        if (!"-1".equals(itemCount)) {
            args.put("card_res_cnt", itemCount + "");
        }

        // The tab type index comes from SuggestionUTConstants, so it reflects whatever was stored
        // there before this call.
        String tabTypeIndex = SuggestionUTConstants.Companion.getTabTypeIndex();
        if (!TextUtils.isEmpty(tabTypeIndex)) {
            args.put("tab_type_index", tabTypeIndex);
        }

        if (!TextUtils.isEmpty(iconName)) {
            args.put("tab_type", iconName);
        }
        if (!TextUtils.isEmpty(LocalKVProxy.INSTANCE
            .getString("search_typing_word", ""))) {
            args.put("typing_word",
                LocalKVProxy.INSTANCE.getString("search_typing_word", ""));
        }
        // A preset request id is sent only for newTabIndex 0 or 6; with any other index it is
        // dropped even if non-empty.
        if (!TextUtils.isEmpty(presetRequestId) && (newTabIndex == 0 || newTabIndex == 6)) {
            args.put("preset_request_id", presetRequestId);
        }

        // The suggestion ids are attached only when newTabIndex is 1, and each is skipped
        // separately if empty; with index 1 and only a trace id stored, just sug_trace_id is
        // added.
        if (newTabIndex == 1) {
            // sug_trace_id
            if (!TextUtils.isEmpty(SuggestionUTConstants.Companion.getSuggestionTraceId())) {
                args.put("sug_trace_id", SuggestionUTConstants.Companion.getSuggestionTraceId());
            }
            if (!TextUtils.isEmpty(SuggestionUTConstants.Companion.getSuggestionRequestId())) {
                args.put("sug_request_id", SuggestionUTConstants.Companion.getSuggestionRequestId());
            }
            if (!TextUtils.isEmpty(SuggestionUTConstants.Companion.getSuggestionItemId())) {
                args.put("sug_word_id", SuggestionUTConstants.Companion.getSuggestionItemId());
            }
            if (!TextUtils.isEmpty(SuggestionUTConstants.Companion.getSuggestionItemType())) {
                args.put("sug_word_type", SuggestionUTConstants.Companion.getSuggestionItemType());
            }
        }
        // calEnable comes from the caller; the hot-word exposures in this class all pass false.
        DogCat.INSTANCE.newEventBuilder().setCalEnable(calEnable).setPageName(type).setSpm(type,
            "search", "item").setArgs(args).send();
    }

    /**
     * Stores the request id as a global property on the default UT tracker, where it stays until
     * this method replaces or removes it.
     */
    public static void setRequestId(String id) {
        if (TextUtils.isEmpty(id)) {
            // An empty or null id resets the session: the cached keyword is forgotten and the
            // global property is removed.
            sessionParams.clear();
            UTAnalytics.getInstance().getDefaultTracker().removeGlobalProperty("search_request_id");
        } else {
            UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty("search_request_id", id);
        }

    }

    public static void cacheRequestKeyword(String keyword, String requestId) {
        // A keyword already cached is a no-op, even with a new request id. Example: ("a","r1")
        // caches a→r1 and sets r1; ("a","r2") changes nothing; ("b","r3") replaces the entry with
        // b→r3 and sets r3.
        if (!sessionParams.containsKey(keyword)) {
            sessionParams.clear();
            sessionParams.put(keyword, requestId);
            // An empty requestId makes setRequestId clear the map just filled, so the keyword is
            // not kept and the next call with it caches again.
            setRequestId(requestId);
        }
    }
}
