/*
 * Shows a POI search screen made of a search bar, a paged result list and a header of recent
 * searches. Submitted or debounced keywords become a SearchPoiRequest of 20 results per page, sent
 * either to the POI search proxy or to GeocodeService. mLoadListener replaces the list, and
 * mLoadMoreListener appends the next page when the user scrolls to the end. Debounced typing runs
 * on a private HandlerThread, history is read and written off the main thread with changes made
 * while holding the fragment's monitor, and history UI work is posted to the main looper. When the
 * passed coordinates carry the -999999.0 marker, a location fix is fetched before the first
 * search.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.poi.api.search.BeehivePoiSearchProxy;
import com.alipay.mobile.beehive.poiselect.adapter.PoiListAdapter;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.util.Constants;
import com.alipay.mobile.beehive.poiselect.util.PoiConfigUtils;
import com.alipay.mobile.beehive.poiselect.util.PoiMdapUtil;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.beelocationpicker.R;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.SearchPoiRequest;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.wallet.H5WalletWrapper;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地点搜索页面
 *
 */
@EFragment(resName = "fragment_poi_search")
@SuppressLint("DisplayMetricsDetector")
public class PoiSearchFragment extends BasePoiFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private static final String                   TAG                              = "poiselect_PoiSearchFragment";

    /**
     * 搜索框及搜索按钮
     */
    @ViewById(resName = "search_bar")
    AUSearchBar                                   searchBar;
    /**
     * 搜索列表
     */
    @ViewById(resName = "search_result_list")
    AUListView                                    listView;

    @ViewById(resName = "search_no_result")
    AUTextView                                    emptyView;

    /**
     * Page number for the next load-more request. The result listeners set it only when another
     * page is allowed, and resetState sets it back to 0 for each new search.
     */
    int                                           nextPage;

    boolean                                       hasMore;
    /**
     * False while a request is in flight, so scrolling to the end cannot start a second load-more.
     * The result listeners and finishRefresh set it back to true.
     */
    boolean                                       canRefresh;

    /**
     * Last submitted keyword. A submission equal to it is ignored, and it is handed to the adapter
     * through setKeyword.
     */
    String                                        query;

    String                                        appId;
    private String                                appKey;
    String                                        city;
    /**
     * When a city is given and this is false, requests carry Constants.INVALID_LATLONPOINT instead
     * of the coordinates (see addLatLngByCity).
     */
    private boolean                               hasCustomLatlng;
    double                                        longitude;
    double                                        latitude;
    boolean                                       isOverseas;
    //是否是默认经纬度
    private boolean                               mInvalidLatLng;

    //历史搜索
    private static final String                   KEY_SEARCH_HISTORY               = "search_history";
    SharedPreferences                             searchHistoryPreferences;
    /**
     * History, most recent first. It stays null until the background load in initListData
     * finishes, and saveCurrentSearchText does nothing before then.
     */
    JSONArray                                     searchHistoryArray;
    /**
     * Rough count of characters that fit on one history line. It starts at 1 and is recomputed in
     * initListData from the screen width.
     */
    int                                           searchHistoryMaxCharactersOneLine     = 1;
    LinearLayout                                  searchHistoryContent;
    FlowLayout                                             searchHistoryFlow;

    private String                                searchHint;
    private String                                mode;
    private boolean                               showPoiDistance;

    /**
     * 输入关键词有变化，是否需要自动进行POI搜索
     */
    boolean                                       mDoSearchOnTextChanged = true;
    /**
     * When true, searches go to BeehivePoiSearchProxy if one is registered; otherwise they fall
     * back to GeocodeService.
     */
    private boolean                               mDoPoiSearchBySDK;
    private LinearLayout                          searchHistoryHeader;

    private View                                  footer;
    private PoiListAdapter                        adapter;
    /**
     * Backing list shared with the adapter. updateList changes it in place and then notifies the
     * adapter.
     */
    private List<PoiItem>  items  = new ArrayList<PoiItem>();
    //用于处理界面加载
    private Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Handler on the poi_rpc background thread; it runs the debounced rpcTask.
     */
    Handler mHandler;
    private HandlerThread mRpcThread;
    /**
     * Set on the first edit of the search box and not cleared in this class. Once set,
     * updateSearchHistoryFlow stops drawing history, and rpcTask is allowed to search.
     */
    boolean mSearchInputTextChanged;
    /**
     * Runs 300 ms after the last edit; getKeyWordToSearch searches only if the trimmed text is
     * non-empty and new.
     */
    Runnable rpcTask = new Runnable() {
        @Override
        public void run() {
            if (mSearchInputTextChanged) {
                getKeyWordToSearch();
            }
        }
    };

    /**
     * Reads the caller's arguments, starts the background handler and reads the per-appId search
     * switches.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Started first so that mHandler exists before the text watcher can post rpcTask.
        initHandler();
        if (bundle != null) {
            appId = getArguments().getString("appId", "");
            longitude = getArguments().getDouble("longitude");
            latitude = getArguments().getDouble("latitude");
            // Either coordinate equal to -999999.0 sets mInvalidLatLng, which makes initListData
            // fetch a location fix before searching.
            mInvalidLatLng = latitude == -999999.0 || longitude == -999999.0;
            if (getArguments().containsKey("isOverseas")) {
                isOverseas = getArguments().getBoolean("isOverseas");
            } else {
                reverse();
            }
            appKey = getArguments().getString("appKey");
            city = getArguments().getString("city");
            if (getArguments().containsKey("hasCustomLatlng")) {
                hasCustomLatlng = getArguments().getBoolean("hasCustomLatlng");
            } else {
                // Defaults to true only when neither coordinate is the -999999.0 marker.
                hasCustomLatlng = longitude != -999999.0 && latitude != -999999.0;
            }
            searchHint = getArguments().getString("searchHint");
            mode = getArguments().getString("mode");
            showPoiDistance = bundle.getBoolean("showPoiDistance");
        }

        // Both switches are read per appId. Searching on text change defaults to on, and searching
        // through the SDK defaults to off.
        mDoSearchOnTextChanged = PoiConfigUtils.getConfigBooleanOfJSONObject("poi_search_on_text_change", appId, true);
        mDoPoiSearchBySDK = PoiConfigUtils.getConfigBooleanOfJSONObject("poi_search_by_sdk", appId, false);

        LoggerFactory.getTraceLogger().debug(TAG, "onCreate: longitude=" + longitude + " latitude=" + latitude);
        
    }

    /**
     * Hands a task to H5Utils.runNotOnMain with the "URGENT" tag; the task only sets isOverseas to
     * false.
     */
    private void reverse() {
        H5Utils.runNotOnMain("URGENT", new Runnable() {
            @Override
            public void run() {
                isOverseas = false;
            }
        });
    }

    /**
     * Starts the poi_rpc HandlerThread and binds mHandler to its looper; onDestroy quits it.
     */
    private void initHandler() {
        mRpcThread = new HandlerThread("poi_rpc");
        mRpcThread.start();
        mHandler = new Handler(mRpcThread.getLooper());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initListView must run before initListData because it creates the footer and history
        // header that doSearch and the history loader touch.
        initSearchBar();
        initListView();
        initListData();
    }

    private void initListData() {
        boolean searchLocation = "searchLocation".equals(mode);
        // With an unknown position, the first search waits for doStartLocation; otherwise
        // searchLocation mode searches at once with an empty keyword.
        if (mInvalidLatLng) {
            doStartLocation();
        } else {
            if (searchLocation) {
                doSearch("");
            }
        }
        // History is loaded only in searchLocation mode and only when the
        // "poi_hide_search_history" config is not "1".
        boolean hideHistory = TextUtils.equals("1", H5WalletWrapper.getConfig("poi_hide_search_history"));
        if (searchLocation && !hideHistory) {
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            // Screen width divided by 16dp in pixels, e.g. 1080 px at density 3 gives 1080 / 48 =
            // 22 characters. density*16 is truncated to int before dividing.
            searchHistoryMaxCharactersOneLine = (int) (dm.widthPixels / (int)(dm.density * 16));
            H5Utils.runNotOnMain("NORMAL",new Runnable() {
                @Override
                public void run() {
                    Context context = getActivity();
                    if (context == null) {
                        return;
                    }
                    // load the saved history off the main thread, then show it on the main thread
                    SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
                    JSONArray history = null;
                    try {
                        // A stored value that fails to parse is logged and replaced with an empty
                        // array below, so the array is not left null once this task gets past the
                        // context check.
                        history = JSON.parseArray(preferences.getString(KEY_SEARCH_HISTORY, "[]"));
                    } catch (Exception e) {
                        H5Log.e(TAG, e);
                    }
                    // Published under the fragment's monitor, the same lock that the chip
                    // handlers, the close button and saveCurrentSearchText hold when changing the
                    // array.
                    synchronized (PoiSearchFragment.this) {
                        searchHistoryPreferences = preferences;
                        searchHistoryArray = history != null ? history : new JSONArray();
                    }
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSearchHistoryFlow();
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds one single-line chip per history entry in the flow layout. It is skipped once the
     * user has typed or if the fragment is detached. The panel is made visible before the empty
     * check, so an empty history leaves it shown with no chips.
     */
    final void updateSearchHistoryFlow() {
        if (mSearchInputTextChanged) {
            return;
        }

        Context activity = getActivity();
        if (activity == null) {
            return;
        }

        if (searchHistoryContent.getVisibility() != View.VISIBLE) {
            searchHistoryContent.setVisibility(View.VISIBLE);
        }

        float density = activity.getResources().getDisplayMetrics().density;
        synchronized (this) {
            if (searchHistoryArray == null || searchHistoryArray.size() == 0) {
                return;
            }

            // Cleared first so that repeated calls do not duplicate chips; the flow layout caps
            // display at two rows (see initListViewHeader).
            searchHistoryFlow.removeAllViews();
            // 8dp vertical and 16dp horizontal padding, e.g. 24 px and 48 px at density 3.
            int textViewPaddingVertical = (int) Math.round(density * 8);
            int textViewPaddingHorizontal = (int) Math.round(density * 16);
            int size = searchHistoryArray.size();
            for (int i = 0; i < size; ++i) {
                final String s = searchHistoryArray.getString(i);
                TextView textView = new TextView(activity);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(s);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(0xFF333333);
                textView.setBackgroundColor(0xFFF5F5F5);
                textView.setPadding(textViewPaddingHorizontal, textViewPaddingVertical, textViewPaddingHorizontal, textViewPaddingVertical);
                textView.setLayoutParams(new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));
                // Removing the entry before saving lets saveCurrentSearchText put it back at the
                // front instead of returning early when it is already first.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchHistoryContent.setVisibility(View.GONE);
                        synchronized (PoiSearchFragment.this) {
                            searchHistoryArray.remove(s);
                        }
                        searchBar.getSearchEditView().setText(s);
                        searchBar.getSearchEditView().setSelection(s.length());
                        getKeyWordToSearch();
                        hideKeyboard(getActivity(), searchBar.getSearchEditView());
                        saveCurrentSearchText(s);
                    }
                });
                searchHistoryFlow.addView(textView);
            }
        }
    }

    /**
     * Asks the location service for a low-accuracy fix with address. On success it stores the
     * coordinates, clears mInvalidLatLng and searches the current query. It returns at once if the
     * service is missing, and failures are only logged.
     */
    private void doStartLocation() {
        LoggerFactory.getTraceLogger().debug(TAG, "doStartLocation()");
        LBSLocationManagerService locationService = MicroServiceUtil.getExtServiceByInterface(LBSLocationManagerService.class);
        if (locationService == null) {
            return;
        }
        LBSLocationRequest request = new LBSLocationRequest();
        request.setNeedAddress(true);
        request.setIsHighAccuracy(false);
        request.setReGeoLevel(4);
        request.setBizType("android-live-poiSearch");
        locationService.locationWithRequest(request, new LBSLocationListener() {
            @Override
            public void onLocationUpdate(LBSLocation location) {
                LoggerFactory.getTraceLogger().debug(TAG, "onLocationFinished: result=" + location);
                if (location == null) {
                    return;
                }
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                mInvalidLatLng = false;
                doSearch(query);
            }

            @Override
            public void onLocationFailed(int errCode) {
                LoggerFactory.getTraceLogger().debug(TAG, "onLocationFailed: errCode=" + errCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending history UI posts are dropped, and quitting poi_rpc discards a queued rpcTask.
        mUiHandler.removeCallbacksAndMessages(null);
        mRpcThread.quit();
    }

    /**
     * Configures the search box for the IME search action, wires the editor, text, back and
     * search-button listeners, and shows the keyboard.
     */
    private void initSearchBar() {
        searchBar.getSearchButton().setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(searchHint)) {
            searchBar.getSearchEditView().setHint(searchHint);
        } else {
            searchBar.getSearchEditView().setHint(getString(R.string.poiselect_search_hint_2));
        }
        final AUEditText searchEditView = searchBar.getSearchEditView();
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditView.setFocusable(true);
        searchEditView.setFocusableInTouchMode(true);
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every search action is consumed. An empty or unchanged query only hides the
                // keyboard and offers the text to history.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String q = searchEditView.getText().toString().trim();
                    if (StringUtils.isEmpty(q)) {
                        handled = true;
                    } else if (q.equals(query)) {
                        handled = true;
                    } else {
                        if (searchHistoryContent != null && searchHistoryContent.getVisibility() != View.GONE) {
                            searchHistoryContent.setVisibility(View.GONE);
                        }
                        query = q;
                        doSearch(query);
                        handled = true;
                    }
                    hideKeyboard(getActivity(), searchEditView);
                    saveCurrentSearchText(q);
                }
                return handled;
            }
        });
        searchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mSearchInputTextChanged = true;
                if (!mDoSearchOnTextChanged) {
                    return;
                }
                if (searchHistoryContent != null && searchHistoryContent.getVisibility() != View.GONE) {
                    searchHistoryContent.setVisibility(View.GONE);
                }
                // Debounce: each edit cancels the pending rpcTask and reposts it 300 ms later on
                // poi_rpc, so typing "abc" quickly triggers one search.
                mHandler.removeCallbacks(rpcTask);
                mHandler.postDelayed(rpcTask, 300);
            }
        });

        // In searchLocation mode the keyboard is shown 500 ms later on the main looper; otherwise
        // it is shown immediately.
        if ("searchLocation".equals(mode)) {
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(getActivity(), searchEditView);
                }
            }, 500L);
        } else {
            showKeyboard(getActivity(), searchEditView);
        }

        searchBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getActivity(), searchEditView);
                getActivity().onBackPressed();
            }
        });
        searchBar.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKeyWordToSearch();
                hideKeyboard(getActivity(), searchEditView);
                // null makes saveCurrentSearchText read the box text itself.
                saveCurrentSearchText(null);
            }
        });
    }

    /**
     * Shared path for the search button, history chips and rpcTask. It searches the trimmed box
     * text unless it is empty or equals query.
     */
    final void getKeyWordToSearch() {
        String q = searchBar.getSearchEditView().getText().toString().trim();
        if (StringUtils.isEmpty(q)) {
            return;
        }
        if (q.equals(query)) {
            return;
        }
        query = q;
        doSearch(query);
    }

    private void initListView() {
        footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_load_more, listView, false);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        listView.setFooterDividersEnabled(false);
        // The footer is added as a non-selectable row and starts hidden. doSearch and load-more
        // show it, and finishRefresh hides it.
        listView.addFooterView(footer, null, false);
        footer.setVisibility(View.GONE);
        initListViewHeader();
        // The adapter wraps items directly, so the in-place changes made by updateList appear
        // after notifyDataSetChanged.
        adapter = new PoiListAdapter(getActivity(), items, false);
        if ("searchLocation".equals(mode)) {
            adapter.setShowPoiDistance(showPoiDistance);
        }
        listView.setAdapter(adapter);
        if (items != null && !items.isEmpty()) {
            listView.setSelection(0);
        }
        canRefresh = true;
    }

    /**
     * Builds the history header with chip gaps of 12dp and 14dp and at most two rows. The close
     * button hides the panel, clears the array and removes the stored key. The header is added as
     * a non-selectable list row and starts hidden.
     */
    private void initListViewHeader() {
        int gapH = (int) Math.round(getActivity().getResources().getDisplayMetrics().density * 12);
        int gap = (int) Math.round(getActivity().getResources().getDisplayMetrics().density * 14);
        searchHistoryHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.header_search_history, listView, false);
        searchHistoryContent = searchHistoryHeader.findViewById(R.id.search_history_content);
        searchHistoryFlow = searchHistoryHeader.findViewById(R.id.search_history_flow);
        searchHistoryFlow.setLayoutGap(gapH, gap);
        searchHistoryFlow.setMaxLines(2);
        searchHistoryHeader.findViewById(R.id.search_history_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHistoryContent.setVisibility(View.GONE);
                synchronized (PoiSearchFragment.this) {
                    searchHistoryArray.clear();
                }
                searchHistoryPreferences.edit().remove(KEY_SEARCH_HISTORY).commit();
            }
        });
        searchHistoryContent.setVisibility(View.GONE);
        listView.addHeaderView(searchHistoryHeader, null, false);
    }

    /**
     * 保存查询记录到 SharedPreferences
     *
     * @param queryText 为空则从输入框取值
     */
    final void saveCurrentSearchText(String queryText) {
        // Does nothing until the background load in initListData has created the array.
        if (searchHistoryArray == null) {
            return;
        }
        if (TextUtils.isEmpty(queryText)) {
            queryText = searchBar.getSearchEditView().getText().toString().trim();
        }
        if (TextUtils.isEmpty(queryText)) {
            return;
        }
        synchronized (this) {
            // Saving the newest entry again is a no-op. Otherwise all copies are removed and the
            // text goes to index 0, so entries stay unique and most recent first: [b, a, c] saving
            // a gives [a, b, c].
            if (searchHistoryArray != null && searchHistoryArray.size() > 0 && TextUtils.equals(queryText, searchHistoryArray.getString(0))) {
                return;
            }
            if (searchHistoryArray != null) {
                searchHistoryArray.removeAll(Arrays.asList(queryText));
                searchHistoryArray.add(0, queryText);
            }
        }
        // Each entry adds its length to the line; passing searchHistoryMaxCharactersOneLine starts
        // a new line at zero. With a maximum of 22 and 10-character entries, overflows fall at
        // entries 3, 6 and 9, so nine are saved and the tenth onward are dropped.
        H5Utils.runNotOnMain("NORMAL",new Runnable() {
            @Override
            public void run() {
                try {
                    int count = searchHistoryArray.size();
                    int lineCount = 0;
                    int lineLen = 0;
                    int itemCount = 0;
                    for (int i = 0; i < count; ++i) {
                        if (lineCount > 2) {
                            break;
                        }
                        String item = searchHistoryArray.getString(i);
                        lineLen += item.length();
                        if (lineLen > searchHistoryMaxCharactersOneLine) {
                            lineCount += 1;
                            lineLen = 0;
                        }
                        itemCount += 1;
                    }
                    List<Object> array = searchHistoryArray;
                    if (itemCount < array.size()) {
                        // Only the saved copy is trimmed; the in-memory array keeps every entry
                        // until the next load.
                        array = array.subList(0, itemCount);
                    }
                    String savingString = JSON.toJSONString(array);
                    SharedPreferences.Editor editor = searchHistoryPreferences.edit();
                    editor.putString(KEY_SEARCH_HISTORY, savingString);
                    editor.commit();
                } catch (Exception e) {
                    H5Log.e(TAG, e);
                }
            }
        });
    }

    /**
     * In default mode, the item and keyword are posted on the event bus and the screen goes back.
     * Other modes notify the POI select listener, log the click and finish the activity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean searchLocation = "searchLocation".equals(mode);
        PoiItem item = null;
        try {
            // Going through the parent's adapter, not the adapter field, keeps the header row
            // offset in the position mapping.
            item = (PoiItem) parent.getAdapter().getItem(position);
        } catch (Exception e) {
            H5Log.e(TAG, e);
            return;
        }

        hideKeyboard(getActivity(), searchBar.getSearchEditView());

        if ("default".equals(mode)) {
            PoiListFragment.LoadData data = new PoiListFragment.LoadData();
            data.mSearchItem = item;
            data.mSearchKeyword = query;
            EventBusManager.getInstance().post(data, "EVENT_POI_LOAD_SEARCH");
            getActivity().onBackPressed();
        } else {
            if (searchLocation) {
                // In searchLocation mode the chosen POI's title becomes the newest history entry.
                saveCurrentSearchText(item != null? item.getTitle(): null);
            }
            OnPoiSelectedListener listener = findPoiSelectService().getPoiSelectListener();
            if (listener != null && item != null) {
                listener.onPoiSelected(new PoiItemExt(item, isOverseas));
            }
            // Page is position/20 + 1, so position 25 is logged as page 2.
            PoiMdapUtil.onPoiItemClick(item, position, (position / 20) + 1, longitude, latitude);
            getActivity().finish();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when scrolling stops with the last row (the footer) visible, no request
        // in flight, and another page allowed.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (canRefresh) {
                if (hasMore) {
                    canRefresh = false;
                    footer.setVisibility(View.VISIBLE);
                    loadMoreData();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @UiThread
    protected void finishRefresh() {
        // Hides the footer and re-enables paging unless the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "finishRefresh()");
        canRefresh = true;
        footer.setVisibility(View.GONE);
    }

    /**
     * Builds the same request as doSearch but for nextPage. mLoadMoreListener answers it and
     * appends the page.
     */
    protected void loadMoreData() {
        LoggerFactory.getTraceLogger().debug(TAG, "loadMoreData()");
        canRefresh = false;
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        SearchPoiRequest request = new SearchPoiRequest();
        request.setByfoursquare(isOverseas);
        request.setKeywords(query);
        request.setPagesize(20);
        request.setPagenum(nextPage);
        addLatLngByCity(latLonPoint, request);
        PoiMdapUtil.autoTruncateKeywordsForSearchPoi(request);
        // The proxy path (radius -1) is taken when SDK search is configured or
        // isUsingLbsGeocodeServiceOfInsideMode() is true, and a proxy is registered; otherwise
        // GeocodeService is used with appKey.
        if (mDoPoiSearchBySDK || isUsingLbsGeocodeServiceOfInsideMode()) {
            BeehivePoiSearchProxy poiSearchProxy = RVProxy.get(BeehivePoiSearchProxy.class);
            if (poiSearchProxy != null) {
                request.setRadius(-1);
                poiSearchProxy.searchPOI(microApplicationContext.getApplicationContext(), request, mLoadMoreListener);
                return;
            }
        }
        GeocodeService geocodeService = getGeocodeService();
        if (geocodeService == null) {
            // Without a service no reply will come, so the footer is hidden and paging re-enabled
            // here.
            finishRefresh();
            return;
        }
        geocodeService.searchpoi(microApplicationContext.getApplicationContext(), appKey, mLoadMoreListener, request);
    }

    /**
     * A non-empty city is always sent, and then the point is replaced by
     * Constants.INVALID_LATLONPOINT unless the caller gave custom coordinates. Without a city the
     * given point is sent.
     */
    private void addLatLngByCity(LatLonPoint latLonPoint, SearchPoiRequest request) {
        if (!TextUtils.isEmpty(city)) {
            request.setCity(city);
        }
        if (!TextUtils.isEmpty(city) && !hasCustomLatlng) {
            request.setLatlng(Constants.INVALID_LATLONPOINT);
        } else {
            request.setLatlng(latLonPoint);
        }
    }

    /**
     * Starts page 0 for a keyword. It blocks paging, resets nextPage and hasMore, shows the
     * footer, and sends a 20-per-page request that mLoadListener answers by replacing the list.
     */
    @UiThread
    protected void doSearch(String query) {
        LoggerFactory.getTraceLogger().debug(TAG, "doSearch: query=" + query);
        canRefresh = false;
        resetState();
        footer.setVisibility(View.VISIBLE);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        SearchPoiRequest request = new SearchPoiRequest();
        request.setByfoursquare(isOverseas);
        request.setKeywords(query);
        request.setPagesize(20);
        request.setPagenum(0);
        addLatLngByCity(latLonPoint, request);
        PoiMdapUtil.autoTruncateKeywordsForSearchPoi(request);
        if (mDoPoiSearchBySDK || isUsingLbsGeocodeServiceOfInsideMode()) {
            BeehivePoiSearchProxy poiSearchProxy = RVProxy.get(BeehivePoiSearchProxy.class);
            if (poiSearchProxy != null) {
                request.setRadius(-1);
                poiSearchProxy.searchPOI(microApplicationContext.getApplicationContext(), request, mLoadListener);
                return;
            }
        }
        GeocodeService geocodeService = getGeocodeService();
        if (geocodeService == null) {
            return;
        }
        geocodeService.searchpoi(microApplicationContext.getApplicationContext(), appKey, mLoadListener, request);
        // The search-button analytics call runs only on the GeocodeService path.
        PoiMdapUtil.onSearchBtnClick(query);
    }

    private void resetState() {
        nextPage = 0;
        hasMore = false;
    }

    /**
     * Does nothing after the activity finishes or for null input, and clears items first when
     * append is false. The empty view is linked only when a result arrives, so it cannot show
     * before the first reply.
     */
    @UiThread
    protected void updateList(List<PoiItem> pois, boolean append) {
        if (getActivity() == null || getActivity().isFinishing() || pois == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "updateList: append=" + append);
        if (!append) {
            items.clear();
        }
        items.addAll(pois);
        listView.setEmptyView(emptyView);
        adapter.setKeyword(query);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a page; hasMore and nextPage follow the same rule as in mLoadListener.
     */
    private OnPoiSearchListener mLoadMoreListener = new OnPoiSearchListener() {

        @Override
        public void onPoiSearched(List<PoiItem> datas, int pageNo, int pageSize) {
            LoggerFactory.getTraceLogger().debug(TAG, "onPoiSearched: pageNum=" + pageNo + " pageCount=" + pageSize);
            canRefresh = true;
            finishRefresh();
            if (datas != null) {
                hasMore = pageNo < pageSize - 1 && (pageNo + 1) * 20 < 100;
                if (hasMore) {
                    nextPage = pageNo + 1;
                }
                updateList(datas, true);
            }
        }
    };

    private OnPoiSearchListener mLoadListener = new OnPoiSearchListener() {
        @Override
        public void onPoiSearched(final List<PoiItem> result, final int pages, final int count) {
            LoggerFactory.getTraceLogger().debug(TAG, "onPoiSearched: pageNum=" + pages + " pageCount=" + count);
            canRefresh = true;
            finishRefresh();
            if (result != null) {
                // Requires a page after pages and the next page starting below 100 results: pages
                // 3 gives 80 < 100, so nextPage becomes 4; pages 4 gives 100, so at most five
                // pages load.
                hasMore = pages < count - 1 && (pages + 1) * 20 < 100;
                if (hasMore) {
                    nextPage = pages + 1;
                }
                updateList(result, false);
            }
        }
    };

    final void showKeyboard(Context context, View v) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    final void hideKeyboard(Context context, View view) {
        // Returns silently when detached, because callers pass getActivity(), which can then be
        // null.
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected String getSpmID() {
        return "a310.b3490";
    }

    @Override
    protected Object getSpmObject() {
        return this;
    }

}
