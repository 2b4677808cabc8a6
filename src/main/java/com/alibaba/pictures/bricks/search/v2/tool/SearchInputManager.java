/*
 * Manages the search screen's top input bar, its AI entry button and the suggestion list below it.
 * The constructor binds the views and styles them, then wires a suggestion adapter, a text watcher
 * and an editor-action listener, and posts either an auto-search task or an init task. Typing goes
 * through the watcher to requestSuggestions, an async request, SuggestResultConsumer and finally
 * updateSuggestions, which rebuilds the list only if the field still holds the requested text.
 * Submissions go through applyInput or onEditorAction, which store an InputInfo and pass it to
 * OnSearchInputListener. Tracking state such as session and request ids is published to
 * SuggestionUTConstants. Most methods first offer the call to an InstrumentAPI hook.
 */
package com.alibaba.pictures.bricks.search.v2.tool;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.taobao.windvane.util.DPUtil;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.search.InputInfoProvider;
import com.alibaba.pictures.bricks.search.v2.adapter.SuggestAdapter;
import com.alibaba.pictures.bricks.search.v2.bean.SearchDataHolder;
import com.alibaba.pictures.bricks.search.v2.bean.SearchExtra;
import com.alibaba.pictures.bricks.search.v2.bean.SearchSuggest;
import com.alibaba.pictures.bricks.search.v2.bean.SearchWord;
import com.alibaba.pictures.bricks.search.v2.bean.SuggestBean;
import com.alibaba.pictures.bricks.search.v2.bean.SuggestRes;
import com.alibaba.pictures.bricks.search.v2.listener.ISearchUIController;
import com.alibaba.pictures.bricks.search.v2.listener.OnSearchInputListener;
import com.alibaba.pictures.bricks.search.v2.listener.SearchTextWatcher;
import com.alibaba.pictures.bricks.search.v2.request.SearchSugWordRequest;
import com.alibaba.pictures.bricks.search.v2.ut.SearchUt;
import com.alibaba.pictures.bricks.util.DeviceUtilKt;
import com.alibaba.pictures.bricks.util.SetUtil;
import com.alibaba.pictures.bricks.util.SoftInputUtils;
import com.alibaba.pictures.bricks.util.Tools;
import com.alibaba.pictures.bricks.view.BricksIconFontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.alibaba.pictures.bricks.view.niorgai.StatusBarCompat;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy;
import com.alibaba.pictures.cornerstone.util.ResHelper;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.logger.RemoteLogger;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.search.SuggestionUTConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.AliFlutterInitTask;
import unnamed.AiClickListener;
import unnamed.AutoSearchTask;
import unnamed.EditorActionListener;
import unnamed.ExposeTracker;
import unnamed.SuggestResultConsumer;

//搜索顶部栏和推荐栏的管理类
public class SearchInputManager implements View.OnClickListener, InputInfoProvider {
    /**
     * Package-private so the static helpers can use it for soft-input calls; onClick also uses it
     * to finish the screen, and it drives the status bar styling.
     */
    Activity activity;

    /**
     * applyInput pauses this watcher before it writes text into the field.
     */
    private SearchTextWatcher textWatcher;

    //holder
    private List<SearchDataHolder> suggestHolders = new ArrayList<SearchDataHolder>();

    private View inputBgView;
    private EditText inputEdit;
    private BricksIconFontTextView deleteIcon;
    private TextView cancelView;
    /**
     * Holds the sugReqId of the most recent suggestion result that was accepted, and may be empty.
     */
    String suggestRequestId;
    /**
     * A new UUID string is made on each refreshSessionId call, or it becomes empty if generation
     * throws.
     */
    String searchSessionId;
    private View statusBarSpace;

    private FrameLayout aiEntry;
    private MoImageView aiImageView;
    private SafeLottieAnimationView aiLottieView;

    private View searchButton;

    /**
     * Set only by setupAiEntry; while it is empty, showAiEntry falls back to the static icon.
     */
    private String aiLottieUrl;

    private SuggestAdapter suggestAdapter;
    private SearchExtra searchExtra;

    private ISearchUIController uiController;
    /**
     * The last non-empty text seen by the watcher; suggestion click tracking pairs it with the
     * chosen word.
     */
    String typingWord;

    /**
     * Pioneer style gives a 40dp bar with its own hint, icon and bold cancel text, and hides the
     * search button whenever the AI entry is hidden.
     */
    private boolean pioneerStyle = false;
    /**
     * Looks up the bar views in top and the suggestion list in container. Listeners are attached
     * only after styling and the first session id are done, and the final post runs after the
     * constructor returns.
     */
    public SearchInputManager(final Activity pActivity, ISearchUIController pUiController, View top, View container, SearchExtra extra, boolean isPioneerStyle, OnSearchInputListener pInputListener) {
        inputListener = pInputListener;
        uiController = pUiController;
        activity = pActivity;
        searchExtra = extra;
        pioneerStyle = isPioneerStyle;
        RecyclerView recyclerView = (RecyclerView) container.findViewById(R.id.search_v2_suggest_recycler);
        statusBarSpace = top.findViewById(R.id.header_search_v2_space);
        inputBgView = top.findViewById(R.id.header_search_v2_input_bg);
        deleteIcon = (BricksIconFontTextView) top.findViewById(R.id.header_search_v2_input_delete);
        inputEdit = (EditText) top.findViewById(R.id.header_search_v2_input);
        cancelView = (TextView) top.findViewById(R.id.header_search_v2_cancel);

        aiEntry = (FrameLayout) top.findViewById(R.id.search_ai_entry);
        aiImageView = top.findViewById(R.id.ai_search);
        aiLottieView = (SafeLottieAnimationView) top.findViewById(R.id.search_ai_btn_lottie);

        searchButton = top.findViewById(R.id.ib_search);

        // Starts hidden; the watcher shows it once the field has text, and applyInput shows it for
        // non-empty input.
        deleteIcon.setVisibility(View.GONE);

        // When the hook supports this id, the list setup below is handed to it and skipped here;
        // every dispatch check in this class follows the same pattern.
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, recyclerView});
        } else {
            // Vertical list that is not reversed, so suggestion 0 sits at the top.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            suggestAdapter = new SuggestAdapter(activity);
            suggestAdapter.setOnSuggestListener(new SuggestAdapter.OnSuggestListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSuggestClick(View view, SearchSuggest suggest, int index) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view, suggest, new Integer(index)});
                        return;
                    }

                    // Each suggestion click starts a new session before the search fires.
                    refreshSessionId();
                    String word = suggest.sugWord;
                    // Null or blank suggestion words are ignored; the word is checked again after
                    // trimming, so a value such as "  " stops here.
                    if (TextUtils.isEmpty(word))
                        return;
                    word = word.trim();
                    if (TextUtils.isEmpty(word))
                        return;

                    //隐藏软键盘
                    SoftInputUtils.hideSoftInput(activity, getInputView());
                    // Enter type 20 with the list position as the index; triggerSearch is true, so
                    // the listener is told to search.
                    applyInput(word, 20, String.valueOf(index), "", true);

                    // Item id and type are written only when non-empty, so an empty value leaves
                    // the earlier value in place.
                    if (!TextUtils.isEmpty(suggest.item_id)) {
                        SuggestionUTConstants.Companion.setItemId(suggest.item_id);
                    }
                    if (!TextUtils.isEmpty(suggest.item_type)) {
                        SuggestionUTConstants.Companion.setItemType(suggest.item_type);
                    }
                    SearchUt.trackSuggestionItemClick(typingWord, word, index);
                }

                @Override
                public void onSuggestExpose(View view, SearchSuggest suggest, int index) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view, suggest, new Integer(index)});
                        return;
                    }
                    String word = suggest.sugWord;
                    if (TextUtils.isEmpty(word))
                        return;
                    HashMap<String, String> params = new HashMap<>();
                    // The keyword comes from getInputInfo, so it is the field's current text at
                    // exposure time.
                    params.put("keyword", getInputInfo().getInput());
                    params.put("titlelabel", word);
                    ExposeTracker.create("item_", index, DogCat.INSTANCE.newExposeEvent(view), "search", "suggestion")
                            .setArgs(params).exposure();
                    // The Handler binds to the calling thread's looper and runs ExposeRunnable
                    // after 1000 ms.
                    new Handler().postDelayed(new ExposeRunnable(this, word, suggest, view, index), 1000);
                }

            });
            recyclerView.setAdapter(suggestAdapter);
        }

        //设置样式(背景 文案 删除icon)
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        } else {
            // Pioneer style: 40dp bar, fixed hint, 20sp clear icon. The cursor drawable is set
            // only on Q and above, because setTextCursorDrawable needs API 29.
            if (pioneerStyle) {
                if (DeviceUtilKt.isV2Style()) {
                    inputBgView.setBackgroundResource(R.drawable.dm_pioneer_search_bg_v2);
                } else {
                    inputBgView.setBackgroundResource(R.drawable.dm_pioneer_search_bg);
                }
                inputBgView.getLayoutParams().height = DPUtil.a(40);
                inputEdit.setHint("话剧音乐剧都在这哦");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    inputEdit.setTextCursorDrawable(ResHelper.Companion.getDrawable(R.drawable.pioneer_search_input_cursor_bg));
                }
                deleteIcon.setText(R.string.iconfont_xf_guanbibig);
                deleteIcon.setTextSize(20);
                cancelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                // Default style: 30dp bar, resource hint, 14sp clear icon.
                DMSearchBackground.setBackground(activity, inputBgView, false);
                inputBgView.getLayoutParams().height = DPUtil.a(30);
                inputEdit.setHint(R.string.bricks_damai_search_input_hint);
                deleteIcon.setText(R.string.iconfont_qingchu24);
                deleteIcon.setTextSize(14);
            }
        }

        // A session exists from construction, even before any click or submission.
        refreshSessionId();

        textWatcher = new SearchTextWatcher() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAfterTextChanged(Editable editable) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, editable});
                    return;
                }

                //edittext 输入内容变化时
                if (null != editable && editable.length() > 0) {
                    uiController.showUi(1);
                    String word = editable.toString();
                    typingWord = word;
                    LocalKVProxy.INSTANCE.putString("search_typing_word", word);
                    //sug
                    requestSuggestions(SearchInputManager.this, word);

                    if (deleteIcon.getVisibility() == View.GONE) {
                        SearchUt.trackClearTextExpose(word);
                    }
                    deleteIcon.setVisibility(View.VISIBLE);
                    hideAiEntry();
                } else {
                    deleteIcon.setVisibility(View.GONE);
                    uiController.showUi(0);
                    SearchUt.setRequestId("");
                    if (uiController.needShowAi()) {
                        showAiEntry();
                    }
                }
            }
        };

        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setOnEditorActionListener(new EditorActionListener(this, top));
        cancelView.setOnClickListener(SearchInputManager.this);
        deleteIcon.setOnClickListener(SearchInputManager.this);

        // A hint supplied by the extra is parsed as HTML and replaces the style's default hint.
        if (extra.isHasHint()) {
            inputEdit.setHint(Html.fromHtml(extra.describe));
        }
        // Each task is posted to the field's queue, so it runs only after the constructor has
        // returned.
        if (extra.isShouldAutoSearch()) {
            inputEdit.post(new AutoSearchTask(this, extra));
        } else {
            inputEdit.post(new AliFlutterInitTask(this));
        }
    }

    /**
     * Stores the new InputInfo, writes the text through Html.fromHtml so markup is rendered (for
     * example "<b>x</b>" shows as x), and drops focus. The listener is called only when
     * triggerSearch is true and a listener exists. Callers pass enter type 20 for a suggestion, 19
     * for auto search, 21 for the preset keyword and 22 for fillSearchWord; only fillSearchWord
     * passes false.
     */
    final void applyInput(String inputString, int enterType, String sugIndex, String presetRequestId, boolean triggerSearch) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, inputString, new Integer(enterType), sugIndex, presetRequestId, new Boolean(triggerSearch)});
            return;
        }

        inputInfo = new InputInfo(inputString, enterType, sugIndex, presetRequestId);
        textWatcher.pause();
        inputEdit.setText(Html.fromHtml(inputString));
        inputEdit.clearFocus();

        // Only shows the icon and never hides it, so empty input leaves the icon as it was.
        if (inputString != null && !inputString.isEmpty()) {
            deleteIcon.setVisibility(View.VISIBLE);
        }

        if (triggerSearch && null != inputListener) {
            inputListener.onSearchInputClick(inputInfo);
        }
    }

    final void refreshSessionId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The same value, possibly empty, is pushed to SuggestionUTConstants below.
        try {
            searchSessionId = String.valueOf(UUID.randomUUID());
        } catch (Exception e) {
            searchSessionId = "";
        }
        SuggestionUTConstants.Companion.setSessionId(searchSessionId);
    }

    public static void openAiSearchFromView(SearchInputManager inputManager, String url, View view) {
        inputManager.openAiSearch(url);
    }

    /**
     * Fills the field with the extra's autowords, using enter type 19 and the extra's
     * presetRequestId, and triggers a search.
     */
    public static void autoSearch(SearchInputManager inputManager, SearchExtra extra) {
        inputManager.applyInput(extra.autowords, 19, "", extra.presetRequestId, true);
    }

    public static void openAiSearchFromListener(SearchInputManager inputManager, String url, View view) {
        inputManager.openAiSearch(url);
    }

    /**
     * Only IME_ACTION_SEARCH is handled. For it the method returns true even when nothing is
     * searched, which consumes the action; every other action returns false.
     */
    public static boolean onEditorAction(SearchInputManager inputManager, View top, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            inputManager.refreshSessionId();
            // Typed text wins: it is submitted as enter type 18 with no index, and the keyboard is
            // hidden from the top view.
            String text = inputManager.getInputText();
            if (!TextUtils.isEmpty(text)) {
                //输入框有值，按照输入框内容来搜索
                inputManager.inputInfo = new InputInfo(text, 18, "");
                if (null != inputManager.inputListener) {
                    inputManager.inputListener.onSearchInputClick(inputManager.inputInfo);
                }
                SoftInputUtils.hideSoftInput(inputManager.activity, top);
            } else if (inputManager.searchExtra.isUsePresetKeyWord()) {
                String keywords = inputManager.searchExtra.keywords;
                if (keywords.contains("搜索明星 演出 赛事 场馆")) {
                    //这种情况下不应该发起正常搜索
                } else {
                    //输入框没有值(hint有值)，按照hint来搜索
                    inputManager.applyInput(keywords, 21, "", inputManager.searchExtra.presetRequestId, true);
                    SoftInputUtils.hideSoftInput(inputManager.activity, top);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The field is made focusable in both modes before requestFocus, because requestFocus fails on
     * a view that cannot take focus; then the keyboard is shown.
     */
    public static void requestInputFocus(SearchInputManager inputManager) {
        //输入框请求焦点
        inputManager.inputEdit.setFocusable(true);
        inputManager.inputEdit.setFocusableInTouchMode(true);
        inputManager.inputEdit.requestFocus();
        //弹出软键盘
        SoftInputUtils.showSoftInput(inputManager.activity);
    }

    /**
     * Drops null results and stale ones. For example, a response for "ab" that arrives after the
     * user has typed "abc" fails the text check and is ignored.
     */
    public static void updateSuggestions(SearchInputManager inputManager, String newText, SuggestRes res) {
        if (null == res) {
            return;
        }
        if (!TextUtils.equals(newText, inputManager.getInputText())) {
            return;
        }

        // The assignment stores the result's id on the manager, and the same value is then tested;
        // an empty id resets the tracked id to "".
        if (!TextUtils.isEmpty(inputManager.suggestRequestId = res.sugReqId)) {
            SuggestionUTConstants.Companion.setSugReqId(res.sugReqId);
        } else {
            SuggestionUTConstants.Companion.setSugReqId("");
        }

        // Each suggestion gets a type-8 holder and its position as its index (0, 1, 2, …). If data
        // or its words are empty, the adapter receives an empty list.
        SearchWord data = SearchWord.youKuSuggestToNative(res);
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{inputManager, data});
        } else {
            inputManager.suggestHolders.clear();
            if (null != data && !SetUtil.isEmpty(data.words)) {
                int index = 0;
                for (SearchSuggest suggest : data.words) {
                    SearchDataHolder dataHolder = new SearchDataHolder(8);
                    dataHolder.mSuggestWord = suggest;
                    suggest.index = index;
                    inputManager.suggestHolders.add(dataHolder);
                    index++;
                }
            }
            inputManager.suggestAdapter.setData(inputManager.suggestHolders);
        }

        // Builds a count summary for item types "1" to "5". For example, types
        // ["1","1","3",null,"7"] give "1:2|3:1": the null entry and "7" are skipped, and absent
        // types are left out.
        StringBuilder cardType = new StringBuilder();
        List<SuggestBean> list = res.sugList;
        if (list != null && list.size() > 0) {
            try {
                for (int j = 1; j <= 5; j++) {
                    int num = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == null || TextUtils.isEmpty(list.get(i).item_type)) {
                            continue;
                        }
                        if (list.get(i).item_type.equals(String.valueOf(j))) {
                            num++;
                        }
                    }
                    if (num > 0) {
                        if (cardType.length() > 0) {
                            cardType.append("|");
                        }
                        cardType.append(j).append(":").append(num);
                    }
                }
            } catch (Exception e) {
                RemoteLogger.d("SearchInputManager_", "updateSuggestListView_error_", e.getMessage());
                e.printStackTrace();
            }
        }
        SuggestionUTConstants.Companion.setCardType(cardType.toString());
        // Runs for every non-null result that still matches the field.
        SearchUt.trackSuggestionRequest(inputManager.pioneerStyle);
    }

    /**
     * Sends the keyword and the combo city id. Longitude and latitude are added only when location
     * permission is granted and a last known location exists. If the location lookup throws, the
     * error is logged and the request goes out without coordinates.
     */
    static void requestSuggestions(SearchInputManager inputManager, String str) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{inputManager, str});
            return;
        }
        SearchSugWordRequest sugWordRequest = new SearchSugWordRequest();
        sugWordRequest.setKeyword(str);
        sugWordRequest.setComboCityId(AppInfoProviderProxy.getCityId());
        try {
            Tools tools = Tools.INSTANCE;
            if (tools.isLocationPermissionGranted(Cornerstone.instance.getApplication())) {
                AMapLocation location = LocationPicFactory.INSTANCE.createLocator().getLastKnownLocation();
                if (location != null) {
                    sugWordRequest.setLongitude(String.valueOf(location.getLongitude()));
                    sugWordRequest.setLatitude(String.valueOf(location.getLatitude()));
                }
            }
        } catch (Exception e2) {
            RemoteLogger.d("SearchInputManager_", "getLocationInstance_error_", e2.getMessage());
            e2.printStackTrace();
        }
        // Asynchronous: SuggestResultConsumer receives the manager and the original text, which
        // updateSuggestions later compares with the field.
        Dolores.ofBaseRequest(sugWordRequest).executeAsync().doOnSuccess(new SuggestResultConsumer(inputManager, str));
    }

    /**
     * May be null; every call site checks it first.
     */
    private OnSearchInputListener inputListener;

    /**
     * Static, so one hook is shared by all instances and by the static helpers.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until applyInput or onEditorAction first stores an input; getInputInfo then falls back
     * to defaults.
     */
    private InputInfo inputInfo;

    /**
     * Logged-in users are navigated to the URL and a click event is sent at once. Otherwise only
     * the login flow starts, and nothing here retries the navigation after login.
     */
    private void openAiSearch(String url) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, url});
            return;
        }
        LoginManagerProxy manager = LoginManagerProxy.INSTANCE;
        if (manager.isLogin()) {
            NavigatorProxy.INSTANCE.handleUrl(activity, url);
            DogCat.INSTANCE
                    .newClickEvent(aiImageView)
                    .setSpmB("search")
                    .setSpmCD("ai", "btn")
                    .setSendImmediately(true)
                    .click();
        } else {
            manager.doLogin(true, null);
        }
    }

    /**
     * Static fallback: hides the animation and shows the orange AI drawable.
     */
    private void showAiIcon() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        aiLottieView.setVisibility(View.GONE);
        aiImageView.setVisibility(View.VISIBLE);
        aiImageView.setImageResource(R.drawable.icon_pioneer_home_ai_orange);
    }

    /**
     * Returns the field's raw current text, with no trimming.
     */
    private String getInputText() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        Editable editable = inputEdit.getText();
        String input = editable.toString();
        return input;
    }

    /**
     * With an animation URL, the composition loads asynchronously: the Throwable listener falls
     * back to the icon, and the composition listener plays it and swaps views. A synchronous
     * exception also falls back. Either way the entry shows and the search button hides at once,
     * and an exposure event is sent on every call.
     */
    public void showAiEntry() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        if (!TextUtils.isEmpty(aiLottieUrl)) {
            try {
                LottieTask<LottieComposition> task = LottieCompositionFactory.o(activity, aiLottieUrl);
                task.e(new LottieListener() {

                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onResult(Object o) {
                        Throwable throwable = (Throwable) o;
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, throwable});
                            return;
                        }
                        // 加载失败 回退到静态图标
                        showAiIcon();
                    }
                });

                task.f(new LottieListener() {

                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onResult(Object o) {
                        LottieComposition composition = (LottieComposition) o;
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, composition});
                            return;
                        }
                        aiLottieView.setComposition(composition);
                        aiLottieView.playAnimation();
                        aiImageView.setVisibility(View.GONE);
                        aiLottieView.setVisibility(View.VISIBLE);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                showAiIcon();
            }
        } else {
            showAiIcon();
        }
        aiEntry.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
        DogCat.INSTANCE.newExposeEvent(aiEntry).setSpmB("search").setSpmCD("ai", "btn").exposure();
    }

    /**
     * Does nothing while the controller is on page index 1 or 2. Otherwise the entry is shown or
     * hidden according to needShowAi. The image view and the animation view get separate click
     * listeners, built with the last argument 0 and 1 respectively.
     */
    public void setupAiEntry(String openUrl, String lottieUrl) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, openUrl, lottieUrl});
            return;
        }
        if (uiController.getCurrentPageIndex() == 2
                || uiController.getCurrentPageIndex() == 1) {
            return;
        }
        if (uiController.needShowAi()) {
            this.aiLottieUrl = lottieUrl;
            aiImageView.setOnClickListener(new AiClickListener(this, openUrl, 0));
            aiLottieView.setOnClickListener(new AiClickListener(this, openUrl, 1));
            showAiEntry();
        } else {
            hideAiEntry();
        }
    }

    /**
     * Null or empty hints are ignored, so the current hint stays.
     */
    public void setHintText(String hint) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, hint});
            return;
        }
        if (null != inputEdit && !TextUtils.isEmpty(hint)) {
            inputEdit.setHint(hint);
        }
    }

    /**
     * Always builds a new InputInfo from the field's current text. It reuses the enter type, index
     * and preset id of the last stored input, or defaults to 18, "" and "". For example, after
     * clicking suggestion 2 and then editing the text to "xyz", it returns "xyz" with enter type
     * 20 and index "2".
     */
    @Override
    public InputInfo getInputInfo() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (InputInfo) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        InputInfo inputInfo = this.inputInfo;
        int enterType = 18;
        String sugIndex = "";
        String presetRequestId = "";
        if (null != inputInfo) {
            enterType = inputInfo.enterType;
            sugIndex = inputInfo.index;
            presetRequestId = inputInfo.presetRequestId;
        }
        String input = getInputText();
        return new InputInfo(input, enterType, sugIndex, presetRequestId);
    }

    /**
     * Cancel finishes the activity. Delete starts a new session, tracks the text before it is
     * cleared, and then empties the field.
     */
    @Override
    public void onClick(View view) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        if (id == R.id.header_search_v2_cancel) {
            activity.finish();
        } else if (id == R.id.header_search_v2_input_delete) {
            refreshSessionId();
            SearchUt.trackClearTextClick(getInputText());
            inputEdit.setText(null);
        }
    }

    /**
     * Shows the word in the field with enter type 22 and pageIndex stored as the index, but does
     * not trigger a search.
     */
    public void fillSearchWord(String word, String pageIndex) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, word, pageIndex});
            return;
        }

        //隐藏软键盘
        SoftInputUtils.hideSoftInput(activity, getInputView());
        applyInput(word, 22, pageIndex, "", false);
    }

    public View getInputView() {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (View) $surgeonFlag.surgeon$dispatch("16", new Object[]{this});
        }
        return inputEdit;
    }

    /**
     * Guarded against null views. The search button reappears only in the non-pioneer style.
     */
    public void hideAiEntry() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        if (null != aiImageView && null != aiEntry) {
            aiImageView.setVisibility(View.GONE);
            aiEntry.setVisibility(View.GONE);
            if (pioneerStyle) {
                searchButton.setVisibility(View.GONE);
            } else {
                searchButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On M and above, the spacer is sized to the status bar height and the bar gets black color
     * with dark text. Below M, the spacer is hidden and the color is set with the false flag.
     */
    public void adjustStatusBar() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusBarSpace.getLayoutParams().height = StatusBarCompat.getStatusBarHeight(activity);
            statusBarSpace.setVisibility(View.VISIBLE);
            StatusBarCompat.setStatusBarColor(activity, true, R.color.black);
            StatusBarCompat.setStatusBarTextDark(true, activity);
        } else {
            StatusBarCompat.setStatusBarColor(activity, false, R.color.black);
            statusBarSpace.setVisibility(View.GONE);
        }
    }

}
