/*
 * Drives a search screen's header: it wires the input box, the delete and cancel buttons, the
 * suggestion list and an AI entry, and turns typing, keyboard search and programmatic fills into
 * InputInfo values for OnSearchInputListener. Each non-empty text change sends a suggestion
 * request, and onSuggestResult applies a reply only while the box still holds that keyword. An
 * empty box switches the controller back to UI 0 and may reveal the AI entry. Suggestion trace ids
 * live in SuggestionUTConstants and are renewed by newSessionId. Every instance method,
 * requestSuggestions and parts of the constructor and onSuggestResult first ask InstrumentAPI
 * whether $surgeonFlag takes over.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.taobao.windvane.util.DPUtil;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.alibaba.pictures.bricks.util.DeviceUtilKt;
import com.alibaba.pictures.bricks.util.SoftInputUtils;
import com.alibaba.pictures.bricks.view.BricksIconFontTextView;
import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.search.SuggestionUTConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the click listener for the cancel and delete buttons, and as the InputInfoProvider
 * through getInputInfo.
 */
public class SearchInputManager implements View.OnClickListener, InputInfoProvider {
    /**
     * Each key from "1" to "18" belongs to one method or constructor block; the dispatched Object
     * array carries this or the manager first, then the values that code would use.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Read by onEditorAction for the preset-keyword fallback on an empty box.
     */
    private SearchExtra searchExtra;
    @Nullable
    private OnSearchInputListener searchListener;
    /**
     * Supplies the UI mode switch (showUi 0 or 1), whether the AI entry is wanted, and the page
     * index that bindAi checks.
     */
    private ISearchUIController uiController;
    /**
     * Kept in a field so applyInput can call markProgrammaticChange on it.
     */
    private SearchTextWatcher textWatcher;
    /**
     * Last search source, set by applyInput or a keyboard search; getInputInfo falls back to type
     * 18 and empty strings while it is null, and clearing the text does not reset it.
     */
    private InputInfo currentInput;
    Activity activity;

    // ./父控件
    private View headerSpace;
    private View inputBackground;   // 搜索框背景
    private BricksIconFontTextView deleteButton;    // 删除按钮
    private EditText inputEdit;     // 搜索框
    private TextView cancelText;    // 取消
    private FrameLayout aiEntry;    // ai入口对象
    private View searchIcon;
    private MoImageView aiImage;
    private SafeLottieAnimationView aiLottie;
    /**
     * Set only by bindAi; while it is empty, showAiEntry shows the bundled icon instead of loading
     * an animation.
     */
    private String aiUrl; // ai动图地址

    // ./联想
    private SuggestAdapter suggestAdapter;
    /**
     * One list instance, cleared and refilled on every accepted suggestion reply and handed to the
     * adapter each time.
     */
    private List<SearchDataHolder> suggestHolders = new ArrayList<>();

    // ./标示手机端收集搜索过程的关键id
    String sessionId;
    /**
     * Request id from the last accepted suggestion reply; when it is null or empty the global
     * suggestion request id is set to an empty string.
     */
    String sugReqId;
    // ./标示本次搜索过程输入的关键词
    String typedKeyword;
    /**
     * Chooses the alternate header look in the constructor, keeps the search icon hidden in
     * hideAiEntry and is sent with each suggestion-request tracking event.
     */
    private boolean pioneerStyle = false;

    /**
     * topView must contain all the header views and mainView the suggestion RecyclerView, since
     * the looked-up views are used without null checks.
     */
    public SearchInputManager(Activity activity, @NonNull ISearchUIController uiController, View topView, View mainView, SearchExtra SearchExtra, boolean mPioneerStyle, OnSearchInputListener searchListener) {
        this.searchListener = searchListener;
        this.uiController = uiController;
        this.activity = activity;
        this.searchExtra = SearchExtra;
        this.pioneerStyle = mPioneerStyle;

        RecyclerView recyclerView = mainView.findViewById(R.id.search_v2_suggest_recycler);

        headerSpace = topView.findViewById(R.id.header_search_v2_space);
        inputBackground = topView.findViewById(R.id.header_search_v2_input_bg);
        deleteButton = topView.findViewById(R.id.header_search_v2_input_delete);
        inputEdit = topView.findViewById(R.id.header_search_v2_input);
        cancelText = topView.findViewById(R.id.header_search_v2_cancel);
        aiEntry = topView.findViewById(R.id.search_ai_entry);
        aiImage = topView.findViewById(R.id.ai_search);
        aiLottie = topView.findViewById(R.id.search_ai_btn_lottie);
        searchIcon = topView.findViewById(R.id.ib_search);
        // The delete button starts hidden; the text watcher and applyInput show it once there is
        // text.
        deleteButton.setVisibility(View.GONE);

        // 初始化联想列表
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, recyclerView});
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
            // ./补充数据源和回调
            suggestAdapter = new SuggestAdapter(this.activity);
            suggestAdapter.setOnSuggestClickListener(new SuggestClickListener(this));
            recyclerView.setAdapter(suggestAdapter);
        }
        
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        } else {
            // Pioneer style gets a 40dp box, a fixed hint, a 20sp close glyph and a bold cancel
            // label; the default style gets a 30dp box, a resource hint and a 14sp clear glyph.
            if (mPioneerStyle){
                if (DeviceUtilKt.isHuaweiOrHonor()){
                    inputBackground.setBackgroundResource(R.drawable.dm_pioneer_search_bg_v2);
                }else {
                    inputBackground.setBackgroundResource(R.drawable.dm_pioneer_search_bg);
                }
                inputBackground.getLayoutParams().height = DPUtil.a(40);
                inputEdit.setHint("话剧音乐剧都在这哦");
                // setTextCursorDrawable exists only from API 29, so older devices keep the default
                // cursor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    inputEdit.setTextCursorDrawable(ResourceHelper.INSTANCE.getDrawable(R.drawable.pioneer_search_input_cursor_bg));
                }
                deleteButton.setText(R.string.iconfont_xf_guanbibig);
                deleteButton.setTextSize(20);
                cancelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                SearchBarStyle.applyBackground(this.activity, inputBackground, false);
                inputBackground.getLayoutParams().height = DPUtil.a(30);
                inputEdit.setHint(R.string.bricks_damai_search_input_hint);
                deleteButton.setText(R.string.iconfont_qingchu24);
                deleteButton.setTextSize(14);
            }     
        }
        // ///////////////// 准备默认数据 /////////////////
        // ./生成本次输入过程的会话id，用于和联想词收集对齐
        newSessionId();

        // ///////////////// 输入框操作 /////////////////
        // ./添加输入监听
        textWatcher = new SearchTextWatcher() {
            // The anonymous watcher has its own flag, separate from the outer class's, so its key
            // "1" does not clash with newSessionId's.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void handleTextChanged(Editable s) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, s});
                    return;
                }
                // Null or empty text is the cleared state: the delete button hides, the controller
                // returns to UI 0 and the search request id is reset, while typedKeyword keeps its
                // last value.
                if (s == null || s.length() <= 0) {
                    deleteButton.setVisibility(View.GONE);
                    uiController.showUi(0);
                    // ./清空搜索requestId
                    SearchTracker.setSearchRequestId("");
                    if (uiController.needShowAi()) {
                        showAiEntry();
                    }
                } else {
                    // Any non-empty text switches to UI 1 and sends a suggestion request for the
                    // whole current text, once per change.
                    uiController.showUi(1);
                    // ./请求联想词（输入的时候发起请求）
                    String word = s.toString();
                    typedKeyword = word;
                    // ./记录正在输入的词
                    PreferenceStore.instance.putString("search_typing_word", word);
                    requestSuggestions(SearchInputManager.this, word);
                    // Checked before the button is shown, so the clear-button exposure is tracked
                    // only on the hidden-to-visible change: typing "abc" into an empty box tracks
                    // once, on "a".
                    if (deleteButton.getVisibility() == View.GONE) {
                        SearchTracker.trackClearTextExposure(word);
                    }
                    deleteButton.setVisibility(View.VISIBLE);
                    hideAiEntry();
                }
            }
        };
        inputEdit.addTextChangedListener(textWatcher);
        // ./键盘搜索事件
        inputEdit.setOnEditorActionListener(new SearchInputEditorActionListener(this, topView));
        cancelText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Runs after the style block, so a hint from SearchExtra, parsed as HTML, replaces the
        // style's hint.
        if (SearchExtra.isHasHint()) {
            inputEdit.setHint(Html.fromHtml(SearchExtra.describe));
        }

        // The first action is posted to the input view's queue so it runs after construction;
        // exactly one of AutoSearchTask and AnimationRunnable is posted.
        if (SearchExtra.isShouldAutoSearch()) {
            inputEdit.post(new AutoSearchTask(this, SearchExtra));
        } else {
            inputEdit.post(new AnimationRunnable(this));
        }
    }

    /**
     * Records where the keyword came from, shows it in the box and optionally notifies the
     * listener; source types used in this class are 19 for auto search, 21 for preset keywords and
     * 22 for fillInput.
     */
    final void applyInput(String keyword, int FromType, String targetStr, String FromId, boolean isNeedNotify) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, keyword, FromType, targetStr, FromId, isNeedNotify});
            return;
        }
        currentInput = new InputInfo(keyword, FromType, targetStr, FromId);

        // Must come before setText, because setText itself triggers textWatcher.
        textWatcher.markProgrammaticChange();

        // The keyword is parsed as HTML, so markup in it is rendered or dropped rather than shown
        // literally.
        inputEdit.setText(Html.fromHtml(keyword));
        inputEdit.clearFocus();
        if (!TextUtils.isEmpty(keyword)) {
            // ./显示删除按钮
            deleteButton.setVisibility(View.VISIBLE);
        }

        // fillInput passes false, so a fill never notifies the listener; autoSearch and the preset
        // fallback pass true.
        if (isNeedNotify) {
            if (searchListener != null) {
                searchListener.onSearchInputClick(currentInput);
            }
        }
    }

    /**
     * Called at construction, on every keyboard search and when the delete button clears the text;
     * each call publishes a fresh UUID as the suggestion trace id, or an empty string if
     * generation throws.
     */
    final void newSessionId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else {
            try {
                sessionId = UUID.randomUUID() + "";
            } catch (Exception ep) {
                sessionId = "";
            }
            // ./设置为全局变量
            SuggestionUTConstants.Companion.setSuggestionTraceId(sessionId);
        }
    }

    /**
     * The string is passed to openAiSearch, which opens it as the navigation address.
     */
    public static void onAiImageClick(SearchInputManager manager, String url, View view) {
        manager.openAiSearch(url);
    }

    /**
     * Fills the box with the preset auto words as source type 19, carrying the preset request id,
     * and notifies the listener at once.
     */
    public static void autoSearch(SearchInputManager manager, SearchExtra extra) {
        manager.applyInput(extra.autowords, 19, "", extra.presetRequestId, true);
    }

    /**
     * Same path as onAiImageClick, for the animated view.
     */
    public static void onAiLottieClick(SearchInputManager manager, String url, View view) {
        manager.openAiSearch(url);
    }

    /**
     * Handles only the keyboard search action and then returns true whether or not a search
     * started; any other action returns false so default handling applies.
     */
    public static boolean onEditorAction(SearchInputManager manager, View topView, TextView textView, int actionId, KeyEvent event) {
        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A new session id is issued even when the box is empty and nothing is searched.
            manager.newSessionId();
            String keyword = manager.getInputText();
            handled = true;
            if (!TextUtils.isEmpty(keyword)) {
                // Typed searches use source type 18 with no target; the box text is not rewritten,
                // so applyInput is bypassed.
                InputInfo info = manager.currentInput = new InputInfo(keyword, 18, "");
                if (manager.searchListener != null) {
                    manager.searchListener.onSearchInputClick(info);
                }
                SoftInputUtils.hideSoftInput(manager.activity, topView);
            } else if (manager.searchExtra.isUsePresetKeyWord()) {
                // ./输入为空时使用预置关键词搜索（默认提示语除外）
                String keywords = manager.searchExtra.keywords;
                // When the check fails the key press is still reported as handled with no search;
                // keywords must not be null for contains.
                if (!keywords.contains("搜索明星 演出 赛事 场馆")) {
                    manager.applyInput(keywords, 21, "", manager.searchExtra.presetRequestId, true);
                    SoftInputUtils.hideSoftInput(manager.activity, topView);
                }
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Makes the box focusable again before requesting focus, then asks SoftInputUtils to show the
     * keyboard.
     */
    public static void requestInputFocus(SearchInputManager manager) {
        manager.inputEdit.setFocusable(true);
        manager.inputEdit.setFocusableInTouchMode(true);
        manager.inputEdit.requestFocus();
        SoftInputUtils.showSoftInput(manager.activity);
    }

    /**
     * Updates trace ids, the suggestion rows and per-type counts from one suggestion reply, then
     * reports a suggestion-request event.
     */
    public static void onSuggestResult(SearchInputManager manager, String keyword, SuggestRes res) {
        // ./只处理与当前输入一致的联想结果
        if (res != null && TextUtils.equals(keyword, manager.getInputText())) {
            manager.sugReqId = res.sugReqId;
            if (!TextUtils.isEmpty(manager.sugReqId)) {
                SuggestionUTConstants.Companion.setSuggestionRequestId(manager.sugReqId);
            } else {
                SuggestionUTConstants.Companion.setSuggestionRequestId("");
            }
            SearchWord word = SearchWord.youKuSuggestToNative(res);
            // Only the row rebuild can be taken over by $surgeonFlag; the trace ids and counts
            // around it are still set.
            if (InstrumentAPI.support($surgeonFlag, "14")) {
                $surgeonFlag.surgeon$dispatch("14", new Object[]{manager, word});
            } else {
                // Cleared before refilling, so a null word or empty word list leaves the adapter
                // with no rows.
                manager.suggestHolders.clear();
                if (word != null && !CollectionUtil.isEmpty(word.words)) {
                    int index = 0;
                    for (SearchSuggest suggest : word.words) {
                        // Each holder is created with 8 and tagged with its suggestion, whose
                        // index becomes 0, 1, 2 and so on in list order.
                        SearchDataHolder holder = new SearchDataHolder(8);
                        holder.mSuggestWord = suggest;
                        suggest.index = index;
                        manager.suggestHolders.add(holder);
                        index++;
                    }
                }
                manager.suggestAdapter.setData(manager.suggestHolders);
            }
            // ./统计各类型联想词数量，格式为 类型:数量|类型:数量
            StringBuilder builder = new StringBuilder();
            List<SuggestBean> sugList = res.sugList;
            if (sugList != null && sugList.size() > 0) {
                try {
                    List<SuggestBean> beans = res.sugList;
                    // Only types "1" to "5" are counted, in that order: for item types "3", "1",
                    // "1", "7" and a null bean the result is "1:2|3:1", and an empty list yields
                    // "".
                    for (int type = 1; type <= 5; type++) {
                        int count = 0;
                        for (int j = 0; j < beans.size(); j++) {
                            if (beans.get(j) != null && !TextUtils.isEmpty(beans.get(j).item_type)
                                    && beans.get(j).item_type.equals(String.valueOf(type))) {
                                count++;
                            }
                        }
                        if (count > 0) {
                            if (builder.length() > 0) {
                                builder.append("|");
                            }
                            builder.append(type);
                            builder.append(":");
                            builder.append(count);
                        }
                    }
                } catch (Exception ep) {
                    // A failure mid-count is logged, and the partial string built so far is still
                    // published below.
                    LogUtil.error("SearchInputManager_", "updateSuggestListView_error_", ep);
                    ep.printStackTrace();
                }
            }
            // Set even when sugList is empty, leaving an empty count string.
            SuggestionUTConstants.Companion.setSuggestionCardResCnt(builder.toString());
            SearchTracker.trackSuggestionRequest(manager.pioneerStyle);
        }
    }

    /**
     * Builds a request for the keyword and the app's city id, adds coordinates when it can, and
     * sends it without waiting; the keyword goes to SuggestResponseHandler with the manager.
     */
    static void requestSuggestions(SearchInputManager manager, String keyword) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{manager, keyword});
        } else {
            SearchSugWordRequest request = new SearchSugWordRequest();
            request.setKeyword(keyword);
            request.setComboCityId(AppInfoProviderProxy.getCityId());
            try {
                // ./有定位权限时附带经纬度
                if (LocationPermissionHelper.hasLocationPermission(AppContextHolder.getContext())) {
                    AMapLocation lastKnownLocation = LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation();
                    if (lastKnownLocation != null) {
                        request.setLongitude(String.valueOf(lastKnownLocation.getLongitude()));
                        request.setLatitude(String.valueOf(lastKnownLocation.getLatitude()));
                    }
                }
            } catch (Exception ep) {
                LogUtil.error("SearchInputManager_", "getLocationInstance_error_", ep);
                ep.printStackTrace();
            }
            RequestDispatcher.of(request).execute().doOnSuccess(new SuggestResponseHandler(manager, keyword));
        }
    }

    /**
     * Opens the string as a navigation URL and sends a click event only for a logged-in user;
     * otherwise it only starts login, and nothing in this call navigates afterwards.
     */
    private void openAiSearch(@NonNull String keyword) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, keyword});
            return;
        }
        if (LoginManagerProxy.instance.isLogin()) {
            NavigatorProxy.INSTANCE.handleUrl(activity, keyword);
            UtTracker.INSTANCE.click(aiImage).setSpmB("search")
                    .setSpmCD("ai", "btn")
                    .setJump(true)
                    .send();
        } else {
            LoginManagerProxy.instance.doLogin(true, null);
        }
    }
    
    /**
     * Static fallback for the AI entry: hides the animation view and shows the bundled icon.
     */
    private void showAiImage() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        } else {
            aiLottie.setVisibility(View.GONE);
            aiImage.setVisibility(View.VISIBLE);
            aiImage.setImageResource(R.drawable.icon_pioneer_home_ai_orange);
        }
    }
    // ///////////////// 提供服务 /////////////////

    private String getInputText() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        return inputEdit.getText().toString();
    }

    public View getInputView() {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (View) $surgeonFlag.surgeon$dispatch("16", new Object[]{this});
        }
        return inputEdit;
    }

    /**
     * Hides the keyboard, then shows keyword in the box as source type 22 with sug kept as the
     * target, without notifying the listener.
     */
    public void fillInput(String keyword, String sug) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, keyword, sug});
        } else {
            SoftInputUtils.hideSoftInput(activity, getInputView());
            applyInput(keyword, 22, sug, "", false);
        }
    }

    /**
     * Null or empty hints are ignored, so the current hint stays.
     */
    public void setHint(String s) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, s});
        } else {
            if (inputEdit != null) {
                if (!TextUtils.isEmpty(s)) {
                    inputEdit.setHint(s);
                }
            }
        }
    }

    /**
     * Joins the live box text with the source stored in currentInput, so after the user edits a
     * filled keyword the text is new but type and ids are the old ones; without currentInput the
     * defaults match a typed search (18).
     */
    @Override
    public InputInfo getInputInfo() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (InputInfo) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        int fromType = 18;
        String target = "";
        String requestId = "";
        if (currentInput != null) {
            fromType = currentInput.enterType;
            target = currentInput.index;
            requestId = currentInput.presetRequestId;
        }
        String input = getInputText();
        return new InputInfo(input, fromType, target, requestId);
    }

    public void showAiEntry() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        } else {
        // ./加载默认图片的数据
        if (!TextUtils.isEmpty(aiUrl)) {
            try {
                // ./加载动画
                LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(this.activity, aiUrl);
                task.addFailureListener(new LottieListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onResult(Object o) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, o});
                        } else {
                            // ./如果动画未加载，则加载图片
                            showAiImage();
                        }
                    }
                });
                // ./加载动画成功后
                task.addListener(new LottieListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onResult(Object o) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, o});
                        } else {
                            LottieComposition composition = (LottieComposition) o;
                            //  ./播放动画
                            aiLottie.setComposition(composition);
                            aiLottie.playAnimation();
                            aiImage.setVisibility(View.GONE);
                            aiLottie.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } catch (Exception ep) {
                // Reached when fromUrl or listener registration throws at once, not when the
                // download fails later.
                ep.printStackTrace();
                // ./如果动画未加载，则加载图片
                showAiImage();
            }
        } else {//如果AI配置没有传递，显示默认图片
            showAiImage();
        }

        // Runs on every call, so each time the text is cleared while needShowAi holds, the
        // exposure is reported again and the search icon hidden.
        aiEntry.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.GONE);
        // ./展示后曝光埋点
        UtTracker.INSTANCE.exposure(aiEntry).setPageName("search").setSpm("ai", "btn").report();
        }
    }

    /**
     * Does nothing if the AI views were not found; aiLottie is not touched here.
     */
    public void hideAiEntry() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        } else {
            if (aiImage != null && aiEntry != null) {
                aiImage.setVisibility(View.GONE);
                aiEntry.setVisibility(View.GONE);
                // In pioneer style the search icon stays hidden even after the AI entry goes away.
                if (pioneerStyle){
                    searchIcon.setVisibility(View.GONE);
                }else {
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Stores iconURL before calling showAiEntry, which reads it, and later empty-text events reuse
     * it; keyword is bound to the icon with action 0 and to the animation with action 1.
     */
    public void bindAi(String keyword, String iconURL) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, keyword, iconURL});
            return;
        }
        if (uiController.getCurrentPageIndex() == 2 || uiController.getCurrentPageIndex() == 1) {
            // ./结果的时候，不再展示该ai的按钮
            return;
        }
        // ./需要展示ai的时候显示
        if (uiController.needShowAi()) {
            aiUrl = iconURL;
            aiImage.setOnClickListener(new DispatchClickListener2(this, keyword, 0));
            aiLottie.setOnClickListener(new DispatchClickListener2(this, keyword, 1));
            // ./展开ai入口
            showAiEntry();
        } else {
            hideAiEntry();
        }
    }

    // ///////////////// 事件响应 /////////////////

    public void applyStatusBarStyle() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        } else {
        // From API 23 the spacer is sized to the status bar height and shown; below that
        // applyStatusBar gets false and the spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ./占位高度设为状态栏高度
            ViewGroup.LayoutParams params = headerSpace.getLayoutParams();
            params.height = StatusBarUtil.getStatusBarHeight(activity);
            headerSpace.setVisibility(View.VISIBLE);
            // ./Android M以上使用浅色状态栏
            StatusBarUtil.applyStatusBar(activity, true, R.color.black);
            StatusBarUtil.setLightStatusBar(true, activity);
        } else {
            StatusBarUtil.applyStatusBar(activity, false, R.color.black);
            headerSpace.setVisibility(View.GONE);
        }
        }
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, v});
        } else {
        int id = v.getId();
        if (id == R.id.header_search_v2_cancel) {
            // ./结束搜索
            activity.finish();
        } else if (id == R.id.header_search_v2_input_delete) {
            // ./清空文本
            newSessionId();
            // Tracked before setText(null), so the event carries the text being cleared.
            SearchTracker.trackClearTextExposure(getInputText());
            inputEdit.setText(null);
            // ./textChanged已经设置textwatcher回调
        }
        }
    }
}
