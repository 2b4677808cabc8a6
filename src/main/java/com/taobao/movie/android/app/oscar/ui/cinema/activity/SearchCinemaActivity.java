/*
 * Lets the user search cinemas by name or address while typing, shows recent keywords when the box
 * is empty, and opens the schedule or seat-pick page for the cinema chosen. onCreate reads the
 * query settings from the launching intent and binds the shared CinemaListDataHolder picked by the
 * provider key. When that key is 0, initViews fetches the city's full cinema list itself and holds
 * searches back until the reply arrives. The text watcher fills searchkey, searchCinemaByKey runs
 * a CinemaSearchTask over dataHolder, and results come back through onSearchResult. Recent
 * keywords are kept newest first and saved as a JSON array under one cache key. Each method first
 * checks the static ISurgeon flag and, where InstrumentAPI supports its id, forwards the call to
 * surgeon$dispatch, returning early if the method has a body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.SuitableCinemaListDataProvider;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.CinemaSearchResultListener;
import com.taobao.movie.android.app.oscar.ui.cinema.task.CinemaSearchTask;
import com.taobao.movie.android.app.oscar.ui.cinema.view.adapter.CinemaSearchHistoryAdapter;
import com.taobao.movie.android.app.oscar.ui.cinema.view.adapter.CinemaSearchResultAdapter;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.cinema.CinemaExtService;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ImmersionStatusBar;
import unnamed.JsonUtils;
import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.Logger4;
import unnamed.PageRouter;

public class SearchCinemaActivity extends BaseActivity implements CinemaSearchResultListener,
        CinemaListChildClickListener {
    /**
     * Read at the start of every method of the activity; when InstrumentAPI reports support for a
     * method's id, the call and its arguments go to surgeon$dispatch instead of the body.
     */
    private static transient ISurgeon $surgeonFlag;

    private ListView historyList;
    private CinemaSearchHistoryAdapter historyAdapter;
    private ListView resultList;
    private CinemaSearchResultAdapter resultAdapter;
    private EditText searchEdit;
    private View noResultView;
    private TextView funcBtn;
    private TextView clearEdit;
    /**
     * One mutable key shared by the watcher, the load callbacks and onChildClick; desc always
     * holds the latest trimmed text, while each task gets its own copy.
     */
    private SupportsMo searchkey;
    private long promotionId;
    private String movieId;
    private long time;
    private String cityCode;
    private double longitude;
    private double latitude;
    /**
     * True only while the full-list request for provider key 0 is outstanding; typing during that
     * time shows a progress dialog instead of searching an unfilled dataHolder.
     */
    private boolean isLoading = false;
    private ICinemaListView.CinemaListMode listMode;
    private CinemaExtService cinemaExtService;

    /**
     * 用于保存和检索数据
     */
    private SuitableCinemaListDataProvider dataProvider;
    /**
     * 直接修改数据源，来达到刷新的目的
     */
    private CinemaListDataHolder dataHolder;

    /**
     * 最近搜索
     */
    private static final String historySaveKey = "tbmovie_cinema_search_history_save_key";
    /**
     * Newest keyword first; it is replaced by the parsed list in initHistory and by a trimmed copy
     * in saveHistoryToDisk, so other code must not keep a reference to it.
     */
    private List<String> currentHistoryList;

    /**
     * 数据提供者的 key，为 0 时在本页加载全量影院列表
     */
    private int providerKey;

    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view, scrollState});
                return;
            }
            // States 1 and 2 are AbsListView's touch-scroll and fling states; moving focus to the
            // list and hiding the keyboard keeps the keyboard from covering results while the user
            // scrolls.
            if (1 == scrollState || 2 == scrollState) {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2",
                        new Object[]{this, view, firstVisibleItem, visibleItemCount,
                                Integer.valueOf(totalItemCount)});
            }
        }
    };
    private TextWatcher keyWatcher = new TextWatcher() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, s, start, before, Integer.valueOf(count)});
                return;
            }
            // The text is trimmed, so a box holding only spaces counts as empty and brings back
            // the history list instead of searching.
            String keyword = s.toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                resultList.setVisibility(View.GONE);
                noResultView.setVisibility(View.GONE);
                clearEdit.setVisibility(View.GONE);

                /**
                 * 更新最近搜索记录
                 */
                updateHistoryList();

                historyList.setVisibility(View.VISIBLE);
            } else {
                //显示清除按钮
                clearEdit.setVisibility(View.VISIBLE);

                // code is reset to 0 on every keystroke, so only desc carries the search text.
                searchkey.code = 0;
                searchkey.desc = keyword;
                // If the full list is still loading, no task is started; the load callbacks
                // dismiss the dialog and search with whatever desc holds by then.
                if (!isLoading) {
                    searchCinemaByKey(searchkey);
                    historyList.setVisibility(View.GONE);
                } else {
                    showProgressDialog("");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)});
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, s});
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // The status bar is made immersive before super.onCreate, and padding is added to the
        // search bar below so it is not drawn under the status bar.
        ImmersionStatusBar.setImmersiveStatusBar(this);
        super.onCreate(savedInstanceState);
        this.setUTPageName("Page_MVCinemaSearchView");
        startExpoTrack(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.oscar_cinema_search_activity,
                null);
        setContentView(contentView);
        ImmersionStatusBar.addStatusBarPaddingTop(this.findViewById(R.id.search_bar));
        cinemaExtService = new CinemaExtServiceImpl();
        searchkey = new SupportsMo();
        // Missing numeric extras default to 0. listMode stays null if the intent does not carry
        // the mode.
        movieId = getIntent().getStringExtra("KEY_MOVIE_ID");
        time = getIntent().getLongExtra("KEY_OSCAR_MOVIE_DATE", 0);
        cityCode = getIntent().getStringExtra("KEY_CITY_CODE");
        promotionId = getIntent().getLongExtra("KEY_ACTIVITY_ID", 0);
        longitude = getIntent().getDoubleExtra("KEY_LONGITUDE", 0D);
        latitude = getIntent().getDoubleExtra("KEY_LATITUDE", 0D);
        listMode = (ICinemaListView.CinemaListMode) getIntent().getSerializableExtra("KEY_OSCAR_CINEMA_LIST_MODE");
        providerKey = getIntent().getIntExtra("KEY_OSCAR_CINEMA_DATA_PROVIDER", 0);
        // The provider is looked up by key; the default key 0 makes initViews load the city's full
        // cinema list into this holder.
        dataProvider = SuitableCinemaListDataProvider.getsInstance(providerKey);
        dataHolder = dataProvider.getDataHolder();

        // initViews must run after searchkey, dataHolder and the service are set, because the
        // watcher and the load callbacks use them.
        this.initViews(contentView);
    }

    private void initViews(View parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, parent});
            return;
        }
        if (getIntent() != null) {
            // A background bitmap passed in the intent is drawn behind the page; without one the
            // background is plain white.
            Bitmap bitmap = getIntent().getParcelableExtra("KEY_BACKGROUND");
            if (bitmap != null) {
                View bg = parent.findViewById(R.id.oscar_cinema_search_background);
                bg.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else {
                View bg = parent.findViewById(R.id.oscar_cinema_search_background);
                bg.setBackgroundColor(getResources().getColor(android.R.color.white));
            }
        }
        searchEdit = findViewById(R.id.common_search_edit_text);
        // 默认搜索提示文案
        searchEdit.setHint("\u5f71\u9662\u540d\u79f0\u6216\u5730\u5740");
        // The watcher is attached here, so the later setText calls from the clear button and the
        // history list also go through it.
        searchEdit.addTextChangedListener(keyWatcher);

        clearEdit = findViewById(R.id.common_search_edit_text_clear);
        clearEdit.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Setting empty text runs the watcher's empty branch, which hides results and
                // shows the history again.
                searchEdit.setText("");
            }
        });
        //取消按钮
        funcBtn = findViewById(R.id.common_search_func_btn);
        funcBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // page.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                onBackPressed();
            }
        });

        this.resultList = (ListView) findViewById(R.id.oscar_cinema_search_result_list);
        resultAdapter = new CinemaSearchResultAdapter(this);
        // The result adapter shows rows according to the list mode and date passed in the intent.
        resultAdapter.setListMode(listMode);
        resultAdapter.setTime(time);
        resultList.setAdapter(resultAdapter);
        resultList.setOnScrollListener(listScrollListener);
        // Row and schedule clicks in the results come back to onChildClick and onScheClick on this
        // activity.
        resultAdapter.setOnClickListener(this);
        noResultView = findViewById(R.id.oscar_cinema_search_no_result);

        // findViewById
        this.historyList = this.findViewById(R.id.historyList);
        this.historyAdapter = new CinemaSearchHistoryAdapter(this);
        this.historyList.setAdapter(historyAdapter);
        this.historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, parent, view, Integer.valueOf(position), Long.valueOf(id)});
                    return;
                }
                // A click on position 0 does nothing.
                if (position == 0) {
                    return;
                }
                // History list
                String key = (String) historyAdapter.getItem(position);
                // A non-empty item is put into the box, which makes the watcher run the search.
                // The keyword is also moved to the front of the recent list.
                if (!TextUtils.isEmpty(key)) {
                    // 在edittext中设置搜索记录
                    searchEdit.setText(key);
                    searchEdit.setSelection(key.length());
                    // 发起一次搜索,当设置好edittext文字，会触发wather，此处不用发起
                    //记录最近搜索
                    InputMethodManager imm = (InputMethodManager) getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    updateRecentList(key);
                    onUTButtonClick("HistorySearchClick", "keyword", key);
                } else {
                    //清空历史记录的按钮
                    currentHistoryList = new ArrayList<String>();
                    MovieCacheSet.getDefault().putString(historySaveKey, "");
                    historyAdapter.updateData(currentHistoryList);
                    onUTButtonClick("ClearHistoryClick");
                }
            }
        });

        /**
         * 初始化最近搜索记录,现获取记录，再更新ui
         */
        initHistory();
        updateHistoryList();

        // Provider key 0 means no list was handed over, so the city's full cinema list is
        // requested here.
        if (providerKey == 0) {
            /**
             * 初始化全量的影院列表
             */
            isLoading = true;
            // The request is tagged with this activity's hashCode so onDestroy can cancel it with
            // the same tag.
            cinemaExtService.queryCinemaListByCity(null, this.hashCode(), cityCode, longitude, latitude, movieId, "", promotionId, "", 0, "", 0L, "1",
                  "",
                  "",0,0,"",new MtopResultSimpleListener<CinemaListInfo>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onSuccess(CinemaListInfo data) {
                  ISurgeon surgeon = $surgeonFlag;
                  if (InstrumentAPI.support(surgeon, "1")) {
                      surgeon.surgeon$dispatch("1", new Object[]{this, data});
                      return;
                  }
                  isLoading = false;
                  dismissProgressDialog();
                  CinemaListInfo info = (CinemaListInfo) data;
                  // A null reply, or one without a cinema map or cinema list, leaves allItems
                  // empty; otherwise allItems is replaced by the returned cinemas.
                  if (info == null || info.cinemaMap == null || info.cinemaMap.mtopCinemas == null) {
                    dataHolder.allItems.clear();
                  } else {
                        dataHolder.allItems.clear();
                        dataHolder.allItems.addAll(info.cinemaMap.mtopCinemas);
                    }
                    // Text typed while loading only showed a progress dialog, so the search for it
                    // is run now against the filled holder.
                    if (!TextUtils.isEmpty(searchkey.desc)) {
                        searchCinemaByKey(searchkey);
                        historyList.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(int stateCode, int errorCode, String msg) {
                  ISurgeon surgeon = $surgeonFlag;
                  if (InstrumentAPI.support(surgeon, "2")) {
                      surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(stateCode), Integer.valueOf(errorCode), msg});
                      return;
                  }
                  isLoading = false;
                  dismissProgressDialog();
                  // On failure the holder is emptied, and any pending keyword is still searched,
                  // now against an empty list.
                  dataHolder.allItems.clear();
                  if (!TextUtils.isEmpty(searchkey.desc)) {
                        searchCinemaByKey(searchkey);
                        historyList.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initHistory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Starts empty, so a missing or blank cache entry, or a parse failure that is only logged,
        // leaves no history.
        currentHistoryList = new ArrayList<String>();

        String save = MovieCacheSet.getDefault().getString(historySaveKey);
        if (!TextUtils.isEmpty(save)) {
            try {
                List<String> list = JSON.parseArray(save, String.class);
                currentHistoryList = list;
            } catch (Exception e) {
                Logger4.d("historySaveKey", e);
            }
        }
    }

    private void updateHistoryList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // An empty history hides the list with INVISIBLE, so it keeps its place in the layout.
        if (CollectionUtils.isEmpty(currentHistoryList)) {
            historyList.setVisibility(View.INVISIBLE);
        } else {
            historyList.setVisibility(View.VISIBLE);
            historyAdapter.updateData(currentHistoryList);
        }
    }

    private void updateRecentList(String temp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, temp});
            return;
        }
        // Worked example: with [a, b, c], choosing b gives [b, a, c]; choosing d gives [d, a, b,
        // c]. Each change is then passed to saveHistoryToDisk, which trims the list.
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        if (currentHistoryList == null) {
            currentHistoryList = new ArrayList<String>();
            currentHistoryList.add(temp);
        } else {
            if (currentHistoryList.size() == 0) {
                currentHistoryList.add(temp);
                saveHistoryToDisk();
            } else {
                if (currentHistoryList.contains(temp)) {
                    currentHistoryList.remove(temp);
                    currentHistoryList.add(0, temp);
                    saveHistoryToDisk();
                } else {
                    currentHistoryList.add(0, temp);
                    saveHistoryToDisk();
                }
            }
        }
    }

    private void saveHistoryToDisk() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        try {
            // An empty list is not written, so the stored value stays as it was. A longer list is
            // cut to its first four items, for example [e, a, b, c, d] becomes [e, a, b, c], and
            // that trimmed list replaces currentHistoryList before it is saved as JSON.
            if (!CollectionUtils.isEmpty(currentHistoryList)) {
                if (currentHistoryList.size() > 4) {
                    List<String> tList = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        tList.add(currentHistoryList.get(i));
                    }
                    currentHistoryList = tList;
                }
                MovieCacheSet.getDefault().putString(historySaveKey,
                        JsonUtils.toJson(currentHistoryList));
            }
        } catch (Exception e) {
            Logger4.d("historySaveKey", e);
        }
    }

    /**
     * Each call starts its own task on the serial executor with its own copy of the key, so
     * searches from quick typing run one after another and report in the order they were made.
     * Every task reads dataHolder and reports back through onSearchResult on this activity.
     */
    private void searchCinemaByKey(SupportsMo key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, key});
            return;
        }
        SupportsMo keyCopy = new SupportsMo();
        keyCopy.code = key.code;
        keyCopy.desc = key.desc;
        // The INPUT search type and the current list mode are passed with the shared dataHolder
        // that the task searches.
        CinemaSearchTask task = new CinemaSearchTask(this, CinemaSearchTask.CinemaSearchType.INPUT, dataHolder, listMode);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, keyCopy);
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Cancels any list request still pending under this activity's hashCode tag, so its
        // callbacks do not run after the page is destroyed.
        cinemaExtService.cancel(this.hashCode());
    }

    @Override
    public void onSearchResult(List<CinemaMo> resultList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, resultList});
            return;
        }
        // A null result shows the no-result view. Any non-null list, even an empty one, shows the
        // result list. Both cases hide the history.
        if (resultList == null) {
            this.resultList.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            this.historyList.setVisibility(View.GONE);
        } else {
            noResultView.setVisibility(View.GONE);
            this.resultList.setVisibility(View.VISIBLE);
            this.historyList.setVisibility(View.GONE);
            resultAdapter.setData(resultList);
            resultAdapter.notifyDataSetChanged();
        }
    }

    private void searchFinished(Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, intent});
            return;
        }
        // The intent keeps its extras and only gets a new target, the schedule page.
        intent.setClass(SearchCinemaActivity.this, ScheduleListRootActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is forwarded, and its data intent becomes the intent for the
        // schedule page.
        if (Activity.RESULT_OK == resultCode) {
            searchFinished(data);
        }
    }

    @Override
    public void onChildClick(int gPosition, int cPosition, CinemaMo cinema, boolean hasSchedule) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(gPosition), Integer.valueOf(cPosition), cinema, Boolean.valueOf(hasSchedule)});
            return;
        }
        // In SIMPLE_LIST mode, clicks on result rows do nothing.
        if (ICinemaListView.CinemaListMode.SIMPLE_LIST == listMode) {
            return;
        }
        // A cinema without schedules shows a toast: the no-schedule text in the two NORMAL modes,
        // and the no-exchange-schedule text in every other mode.
        if (!hasSchedule) {
            String tips = getString(
                    (ICinemaListView.CinemaListMode.NORMAL_LIST == listMode
                            || ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode) ?
                            R.string.cinema_no_schedule : R.string.cinema_no_exchange_schedule);
            toast(tips, Toast.LENGTH_SHORT);
            return;
        }
        // The typed keyword enters the recent list only here, when the user opens a cinema that
        // has schedules.
        if (searchkey != null && !TextUtils.isEmpty(searchkey.desc)) {
            updateRecentList(searchkey.desc);
        }
        gotoSchedule(cinema);
    }

    @Override
    public void onChildLongClick(int gPosition, int cPosition, CinemaMo cinema) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(gPosition), Integer.valueOf(cPosition), cinema});
        }

    }

    @Override
    public void onScheClick(ScheduleMo schedule, CinemaMo cinema, boolean hasSchedule) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, schedule, cinema, Boolean.valueOf(hasSchedule)});
            return;
        }
        // With hasSchedule the schedule page opens. Otherwise the seat-pick page opens with the
        // launching extras plus the clicked schedule and the cinema name.
        if (hasSchedule) {
            gotoSchedule(cinema);
        } else {
            Bundle bundle = getIntent().getExtras();
            bundle.putSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO", schedule);
            bundle.putString("cinemaname", cinema.cinemaName);
            PageRouter.openPage(this, "seatpick", bundle);
        }
    }

    private void gotoSchedule(CinemaMo cinema) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, cinema});
            return;
        }
        // Starts from the launching intent's extras, so the query values received by this page
        // reach the schedule page, with the cinema's values added.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("KEY_CINEMA_ID", cinema.id);
        bundle.putSerializable("KEY_OSCAR_CINEMA_MO", cinema);
        // The name and address may contain HTML; Html.fromHtml turns them into plain text.
        bundle.putString("cinemaname", Html.fromHtml(cinema.cinemaName).toString());
        bundle.putLong("KEY_OSCAR_CINEMA_SCHEDULE_CLOSE_TIME", cinema.scheduleCloseTime);
        bundle.putSerializable("KEY_OSCAR_CINEMA_ACTIVITYS",
                (Serializable) cinema.activities);

        // This flag is always set to true for cinemas opened from here.
        bundle.putBoolean("KEY_OSCAR_CINEMA_HAS_TODAY_SCHEDULE", true);
        bundle.putBoolean("KEY_OSCAR_CINEMA_IS_LAST_VISITED", cinema.alwaysGO);
        bundle.putString("KEY_OSCAR_CINEMA_ADDR",
                Html.fromHtml(cinema.address).toString());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        searchFinished(intent);
    }
}
