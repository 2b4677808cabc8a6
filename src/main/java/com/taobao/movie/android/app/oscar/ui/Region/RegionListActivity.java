/*
 * Shows a searchable city chooser and hands the chosen city back to the caller, or stores it,
 * depending on the mode flags read from the launching intent. On creation the view is built and
 * the region list is requested from RegionExtService; the nested RegionListListener receives the
 * reply, keeps it in cityListInfo and rebuilds the adapter through initWithData. Typing in the
 * search box either rebuilds the full list from that cached info or runs CityFilterTask and shows
 * matches through initWithSearchResult. Touching the alphabetic bar sets scrollTarget and
 * isScrooll so scrollToTarget can align a section header, and the scroll listener may call it once
 * more. Every city choice, including the fallback offered on back press, goes through
 * onRegionChange, which can also hand off to HKTManager before finishing.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.core.v2.ItemAdapter;
import com.taobao.movie.android.app.home.activity.hktmainpage.HKTManager;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.commonui.component.StateManagerToolBarActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.QuickAlphabeticBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.PermissionListenerAdapter;
import unnamed.StateInfo;
import unnamed.CustomizedWidgetHelper;
import unnamed.ServiceLocator;
import unnamed.ImmersionStatusBar;
import unnamed.PermissionUtil;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.RegionDebugger;
import unnamed.UtTracker;
import unnamed.CityRegionHolder;

/**
 * Passed as this to the list items it creates and to RegionListListener, so selections, permission
 * requests and load states come back to this activity.
 */
public class RegionListActivity extends StateManagerToolBarActivity implements RegionChangeHandler {
    private RecyclerView regionList;
    private MToolBar toolbar;
    private ItemAdapter itemAdapter;
    /**
     * A nonzero value makes onCreate read outterRegion from the intent, and in onRegionChange the
     * choice is only returned as a result, not stored in the service.
     */
    private long activityId;
    private long productId;
    private QuickAlphabeticBar quickAlphabeticBar;
    private TextView quickAlphabeticTips;
    /**
     * True when the stored user region still had city code "-1" at creation; dealFirstEnter then
     * also sends the widget broadcast.
     */
    private boolean isFirstEnter = false;
    /**
     * Index of the last letter that triggered a vibration; starting at -1 lets the first touched
     * letter vibrate.
     */
    private int preIndex = -1;
    private EditText searchEditText;
    private View noResult;
    private TextView tipsText;
    protected RegionExtService regionExtService;
    private RegionDebugger debuger;
    private RegionListInfo cityListInfo;
    private RegionListListener regionListListener;
    /**
     * Region supplied by the caller; getUsedRegion prefers it in filter, activity and temp modes,
     * and neverSelectRegion treats it as a prior choice.
     */
    private RegionMo outterRegion;
    private boolean tempChange = false;
    private boolean justFilter = false;
    private boolean canEnterHTKArea = false;
    private boolean isFromSplashPage = false;
    private boolean ispPerform;
    /**
     * Set when a letter is touched; the scroll listener consumes it to call scrollToTarget once
     * more after the first scroll.
     */
    private boolean isScrooll = false;
    private int scrollTarget = 0;
    /**
     * Section titles used for AlphabeticTitleItem headers; each _TAG is the short label shown in
     * the tip bubble and in the bar.
     */
    private static final String HISTORY_VISIT_CITY = "历史访问城市";
    private static final String HISTORY_VISIT_CITY_TAG = "历史";
    private static final String POPULAR_CITY = "热门城市";
    private static final String POPULAR_CITY_TAG = "热门";
    private static final String LOCATE_CITY = "定位城市";
    private static final String LOCATE_CITY_TAG = "定位";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons before the base onCreate runs.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oscar_region_activity);
        setUTPageName("Page_MVCityChooserView");
        // Zero means no activity id was given, which is also the value the later checks test for.
        activityId = getIntent().getLongExtra("KEY_ACTIVITY_ID", 0L);
        if (activityId != 0) {
            outterRegion = (RegionMo) getIntent().getSerializableExtra("KEY_SEL_REGION");
        }
        productId = getIntent().getLongExtra("KEY_PRODUCT_ID", 0L);
        ispPerform = getIntent().getBooleanExtra("KEY_SEL_REGION_PERFORM", false);
        tempChange = getIntent().getBooleanExtra("KEY_SEL_REGION_TEMP", false);
        justFilter = getIntent().getBooleanExtra("KEY_SEL_REGION_FILTER", false);
        //是否可以进入HTK地区隐藏页面
        canEnterHTKArea = getIntent().getBooleanExtra("KEY_SEL_REGION_HTK", false);
        isFromSplashPage = getIntent().getBooleanExtra("KEY_SEL_FROM_SPLASH", false);

        // Filter mode and temp mode read the same extra as the activity id case, so any one of the
        // three fills outterRegion.
        if (justFilter) {
            outterRegion = (RegionMo) getIntent().getSerializableExtra("KEY_SEL_REGION");
        }

        if (tempChange) {
            outterRegion = (RegionMo) getIntent().getSerializableExtra("KEY_SEL_REGION");
        }
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        if (regionExtService != null) {
            // A city code of "-1" is what this class treats as "no city chosen yet";
            // neverSelectRegion checks for the same value.
            isFirstEnter = regionExtService.getUserRegion().cityCode.equals("-1");
        }
        regionListListener = new RegionListListener(this, this);
        // setupView ends by calling queryRegionList(false), so loading starts as part of creation.
        setupView();
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle("选择城市");
        titleBar.setLeftButtonText("关闭");
        titleBar.setLeftButtonTextSize(16);
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setLineVisable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are tagged with hashCode() in queryRegionList, so this cancels only the ones
        // this activity started.
        regionExtService.cancel(hashCode());
    }

    @Override
    public void onRegionChange(RegionMo regionMo, String tag) {
        // A null region or an empty city code is ignored, and the screen stays open.
        if (regionMo != null && !TextUtils.isEmpty(regionMo.cityCode)) {
            onUTButtonClick("SelectCity", "group", tag);
            String name = regionMo.regionName;
            if (name != null) {
                // Removes every character outside the CJK range, so for example "上海 Shanghai"
                // becomes "上海" before it is tracked, stored or returned.
                name = name.replaceAll("[^\\u4e00-\\u9fa5]", "");
                regionMo.regionName = name;
            }
            // The change event is sent only when a current region exists and its city code differs
            // from the new one.
            if(getUsedRegion()!=null&&!TextUtils.equals(getUsedRegion().cityCode, regionMo.cityCode)){
                RegionMo report = getUsedRegion();
                UtTracker.INSTANCE.click()
                        .page("top.city")
                        .pageSpmC("CityChange")
                        .putArgs("origCityName", report != null ? report.regionName : "",
                                "origCityCode", report != null ? report.cityCode : "",
                                "newCityName", regionMo.regionName,
                                "newCityCode", regionMo.cityCode).send();
            }
            // In filter mode the choice is always added to recent cities, and no activity result
            // is set unless the HKT path sets one. A non-HKT city is passed to CityRegionHolder
            // and the screen finishes.
            if (justFilter) {
                boolean needReturn = dealHKTAreaEnter(regionMo);
                regionExtService.add2RecentRegion(regionMo);
                if (needReturn) {
                    return;
                } else {
                    CityRegionHolder.INSTANCE.notifyCityItemClick(regionMo);
                    finish();
                }
                return;
            }
            // Perform mode stores the choice as the perform region. Activity, product or temp mode
            // leaves storage alone and only returns it. Otherwise the choice may replace the user
            // region.
            if (ispPerform) {
                regionExtService.setPerfromRegion(regionMo);
            } else if (activityId != 0 || productId != 0 || tempChange) {

            } else {
                // An HKT city is recorded as recent and fully handled by dealHKTAreaEnter, so no
                // user region is written here.
                if(dealHKTAreaEnter(regionMo)){
                    regionExtService.add2RecentRegion(regionMo);
                    return;
                }
                RegionMo userRegion = regionExtService.getUserRegion();
                // dealFirstEnter runs only when the city actually changes, which avoids a
                // redundant write and widget broadcast.
                if (!regionMo.cityCode.equals(userRegion.cityCode)) {
                    dealFirstEnter(regionMo);
                }
            }

            // Reached by every mode except filter mode and the HKT return, so callers get the
            // chosen region under KEY_SEL_REGION.
            Intent result = new Intent();
            result.putExtra("KEY_SEL_REGION", regionMo);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * Returns true only when HKTManager recognises the city code; the caller must then stop. It
     * sets the result, copies code and name into the manager's own RegionMo type, and then opens
     * the HKT page, stores a fixed fallback city when coming from the splash page, or shows the
     * manager's alert, which finishes the screen when its callback runs.
     */
    private boolean dealHKTAreaEnter(RegionMo regionMo) {
        HKTManager manager = HKTManager.INSTANCE;
        //进入HKT隐藏页面
        if (manager.isHKTCity(regionMo.cityCode)) {
            Intent result = new Intent();
            result.putExtra("KEY_SEL_REGION", regionMo);
            setResult(Activity.RESULT_OK, result);

            com.alibaba.pictures.cornerstone.common.RegionMo region = new com.alibaba.pictures.cornerstone.common.RegionMo();
            region.setCityCode(regionMo.cityCode);
            region.setRegionName(regionMo.regionName);
            manager.setRegion(region);
            if (canEnterHTKArea) {
                if (isFromSplashPage) {
                    // From the splash page the user region is set to a fixed fallback city (code
                    // 310100) and the region is marked confirmed, instead of opening the HKT page.
                    dealFirstEnter(new RegionMo("上海", "310100"));
                    manager.setRegionConfirmed(true);
                } else {
                    manager.showHKTPage(this, true);
                }
                finish();
            } else {
                manager.showRegionAlert(this, () -> finish());
            }
            return true;
        }
        return false;
    }


    /**
     * Writes the user region; the widget broadcast is sent only when the screen was opened with no
     * city chosen, and it sends the value read back from the service.
     */
    private void dealFirstEnter(RegionMo regionMo) {
        regionExtService.setUserRegion(regionMo);
        if (isFirstEnter) {
            CustomizedWidgetHelper.sendWidgetBroadcast(getApplicationContext(), regionExtService.getUserRegion());
        }
    }

    /**
     * Shows the bubble for the touched letter, mapping the long section titles to their short
     * tags. It positions the bubble at the touch height y and gives a 1 ms vibration when the
     * index changes.
     */
    private void addQuickAlphabeticTips(int i, String letter, int y) {
        quickAlphabeticTips.setVisibility(View.VISIBLE);
        switch (letter) {
            case HISTORY_VISIT_CITY:
                quickAlphabeticTips.setText(HISTORY_VISIT_CITY_TAG);
                break;
            case POPULAR_CITY:
                quickAlphabeticTips.setText(POPULAR_CITY_TAG);
                break;
            case LOCATE_CITY:
                quickAlphabeticTips.setText(LOCATE_CITY_TAG);
                break;
            default:
                quickAlphabeticTips.setText(letter);
                break;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) quickAlphabeticTips.getLayoutParams();
        // Half the bubble's layout width is subtracted to centre it on the finger; for example y =
        // 500 with width 100 gives a top margin of 450.
        y = y - quickAlphabeticTips.getLayoutParams().width / 2;
        params.setMargins(0, y, 0, 0);
        quickAlphabeticTips.setLayoutParams(params);
        // Dragging within one letter gives no repeated vibration, because preIndex only changes
        // when a new index is reached.
        if (preIndex != i) {
            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(1);
            preIndex = i;
        }
    }

    /**
     * The flag is stored on the listener before the request, so it is available when the reply
     * arrives in onDataReceived.
     */
    public void queryRegionList(boolean notUseCache) {
        regionListListener.setNotUseCache(notUseCache);
        regionExtService.queryRegions(hashCode(), ispPerform, activityId, productId, false, regionListListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyBoard();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press that starts outside the search box's window bounds hides the keyboard; the
        // event is still passed on normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            searchEditText.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + searchEditText.getWidth();
            int bottom = top + searchEditText.getHeight();
            if (event.getRawX() < left || event.getRawX() > right
                    || event.getY() < top || event.getRawY() > bottom) {
                hideKeyBoard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && searchEditText != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager
                    .HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Aligns the adapter position scrollTarget with the top of the list. If the target is already
     * visible, the child at (target - first visible) is smooth scrolled by its top; for example,
     * first 10 and target 14 scrolls by child 4's top. Otherwise scrollToPosition only brings the
     * target into view, and the onScrolled callback calls this again while isScrooll is set, which
     * then takes the visible branch.
     */
    public void scrollToTarget() {
        if (scrollTarget != -1) {
            int firstItem = ((LinearLayoutManager) regionList.getLayoutManager()).findFirstVisibleItemPosition();
            int lastItem = ((LinearLayoutManager) regionList.getLayoutManager()).findLastVisibleItemPosition();
            if (scrollTarget <= firstItem) {
                regionList.scrollToPosition(scrollTarget);
            } else if (scrollTarget <= lastItem) {
                int movePosition = scrollTarget - firstItem;
                int top = regionList.getChildAt(movePosition).getTop();
                regionList.smoothScrollBy(0, top);
            } else {
                regionList.scrollToPosition(scrollTarget);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no city ever chosen the screen cannot simply close. The alert offers the located
        // city, or the fixed default when none is located, and confirming it selects that city
        // through onRegionChange with tag "locate".
        if (neverSelectRegion()) {
            RegionMo backupRegion = getLocateRegion();
            final String name;
            if (backupRegion == null) {
                backupRegion = new RegionMo("上海", "310100");
                name = backupRegion.regionName;
            } else {
                name = "定位城市" + backupRegion.regionName;
            }
            final RegionMo finalBackupRegion = backupRegion;
            alert("",
                    "如果不选择城市，淘票票会默认使用" + name + "进行影片和影院信息的展示哦~",
                    "我知道了",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onRegionChange(finalBackupRegion, "locate");
                        }
                    }, null, null);
        } else {
            // Backing out after a city exists returns RESULT_CANCELED, so callers can tell it
            // apart from a choice.
            this.setResult(Activity.RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    /**
     * True only when the caller passed no region and the stored user region is still the "-1"
     * marker.
     */
    private boolean neverSelectRegion() {
        return outterRegion == null
                && "-1"
                .equals(
                        regionExtService
                                .getUserRegion()
                                .cityCode);

    }

    /**
     * Uses the first LocateCellItem in the adapter; null when the adapter has none or it has not
     * located a region.
     */
    private RegionMo getLocateRegion() {
        if (itemAdapter != null) {
            List<LocateCellItem> locateCellItems = itemAdapter.findItems(LocateCellItem.class);
            LocateCellItem item = null;
            if (locateCellItems.size() > 0) {
                item = locateCellItems.get(0);
            }
            if (item != null) {
                return item.getSelectedRegion();
            }
        }
        return null;
    }

    /**
     * Picks the region that counts as current for highlighting and change tracking. The order is
     * the caller's region in filter mode, then the perform region, then the caller's region for
     * activity or temp mode, and otherwise the stored user region. A product id alone falls
     * through to the user region.
     */
    private RegionMo getUsedRegion() {
        if (justFilter && outterRegion != null) {
            return outterRegion;
        }
        if (ispPerform) {
            return regionExtService.getPerformRegion();
        } else {
            if (activityId != 0 || tempChange)
                return outterRegion;
            else
                return regionExtService.getUserRegion();
        }
    }

    @Override
    public void finish() {
        // Every finish, including those in onRegionChange and dealHKTAreaEnter, uses the
        // slide-out-to-bottom animation.
        super.finish();
        overridePendingTransition(R.anim.slide_empty, R.anim.tpp_slide_out_bottom);
    }

    private void setupView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);

        regionList = (RecyclerView) findViewById(R.id.region_list);
        tipsText = findViewById(R.id.tips);
        // The hint is shown only while no city has ever been chosen, matching the back-press alert
        // condition.
        tipsText.setVisibility(neverSelectRegion() ? View.VISIBLE : View.GONE);

        regionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is cleared after one call, so ordinary user scrolling never snaps the
                // list.
                if (RegionListActivity.this.isScrooll) {
                    scrollToTarget();
                    RegionListActivity.this.isScrooll = false;
                }
            }
        });
        RegionListDividerItemDecoration mDivider = new RegionListDividerItemDecoration(this);
        regionList.addItemDecoration(mDivider);
        quickAlphabeticBar = findViewById(R.id.quick_alphabetic);
        quickAlphabeticTips = findViewById(R.id.quick_alphabetic_tips);
        // The bar height is 80% of screen height minus 100; a 2000 px screen gives (2000 - 100) *
        // 0.8 = 1520.
        quickAlphabeticBar.setHeight((int) ((DensityUtil4.getScreenHeight() - 100) * 0.8f));
        quickAlphabeticBar
                .setOnLetterTouchedListener(
                        new QuickAlphabeticBar.LetterTouchedListener() {
                            @Override
                            public void onLetterTouched(int i, String letter, int y) {
                                // Index i selects the i-th section header. initWithData builds the
                                // bar letters in the same order as the headers, so a touch past
                                // the last header is ignored.
                                List<AlphabeticTitleItem> alphabeticTitleItems = itemAdapter.findItems(AlphabeticTitleItem.class);
                                if (CollectionUtils6.isEmpty(alphabeticTitleItems) ||
                                        alphabeticTitleItems.size() <= i) {
                                    return;
                                }
                                addQuickAlphabeticTips(i, letter, y);
                                AlphabeticTitleItem item = alphabeticTitleItems.get(i);
                                // scrollTarget becomes the header's adapter position, and
                                // isScrooll lets onScrolled finish the alignment.
                                RegionListActivity.this.scrollTarget = itemAdapter.indexOf(item);
                                RegionListActivity.this.isScrooll = true;
                                scrollToTarget();
                            }

                            @Override
                            public void onLetterTouchedEnd() {
                                quickAlphabeticTips.setVisibility(View.GONE);
                            }
                        });
        searchEditText = findViewById(R.id.serach_edit_text);
        // The config value defaults to "true"; on API 26 and above the search box and its children
        // are then excluded from autofill.
        String editextAutoEnable = ConfigUtil.getConfigCenterString("editextAutoEnable", "true");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if ("true".equals(editextAutoEnable)) {
                searchEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        }
        MIconfontTextView searchClear = findViewById(R.id.serach_clear_btn);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank or whitespace-only text restores the full list from the cached data, which
                // is skipped if nothing has loaded yet. Other text starts a filter task over the
                // cached list.
                String searchText = charSequence.toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    if (cityListInfo != null) {
                        initWithData(cityListInfo);
                    }
                    searchClear.setVisibility(View.GONE);
                } else {
                    searchClear.setVisibility(View.VISIBLE);
                    CityFilterTask task = new CityFilterTask(cityListInfo,
                            new CityFilterTask.OnResultListener() {
                                @Override
                                public void OnSearchResult(List<RegionMo> regionMos) {
                                    initWithSearchResult(regionMos);
                                }
                            });
                    task.execute(searchText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which restores the full list and hides
                // this button.
                searchEditText.setText("");
            }
        });

        noResult = findViewById(R.id.search_no_result);
        // The loading state stays until RegionListListener reports data or an error.
        showState("LoadingState");
        itemAdapter = new ItemAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        regionList.setLayoutManager(layoutManager);
        regionList.setAdapter(itemAdapter);
        queryRegionList(false);
    }

    /**
     * An empty or null result hides the list and shows the no-result view. Otherwise the adapter
     * is refilled with flat items tagged "search" and the alphabetic bar is hidden; initWithData
     * shows it again.
     */
    private void initWithSearchResult(List<RegionMo> regionList) {
        if (regionList == null || regionList.size() == 0) {
            this.regionList.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            this.regionList.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
            itemAdapter.clearItems();
            for (RegionMo regionMo : regionList) {
                RegionBaseItem regionItem = new RegionItem(regionMo, this);
                regionItem.setUserRegion(getUsedRegion());
                regionItem.setCityCode("search");
                itemAdapter.appendItem(regionItem);
            }
            quickAlphabeticBar.setVisibility(View.GONE);
        }
    }

    private void initWithData(RegionListInfo regionListInfo) {
        regionList.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        //先从itemAdapater中取出正在定位的Item避免反复定位
        List<LocateCellItem> locateCellItems = itemAdapter.findItems(LocateCellItem.class);
        LocateCellItem locateCellItem = null;
        if (locateCellItems.size() > 0) {
            locateCellItem = locateCellItems.get(0);
        }
        itemAdapter.clearItems();
        List<String> letters = new ArrayList<>();
        // The locate tag is added only when the server's letter list lacks it, so the bar does not
        // show it twice.
        if (!regionListInfo.letterList.contains(LOCATE_CITY_TAG)) {
            letters.add(LOCATE_CITY_TAG);
        }
        if (locateCellItem == null) {
            locateCellItem = new LocateCellItem(this);
            locateCellItem.setCityCode("locate");
        }
        locateCellItem.setUserRegion(getUsedRegion());
        if (ispPerform) {
            locateCellItem.setRegions(regionListInfo.regions);
        }
        RegionBaseItem locateItem = locateCellItem;
        itemAdapter.addItem(new AlphabeticTitleItem(LOCATE_CITY, 1));
        itemAdapter.addItem(locateItem);

        // The first ever visit only clears the stored flag and does not start locating. Later
        // visits call startLocate with 15 * 20 * 1000 = 300000, whereas the permission-granted
        // path uses 15000.
        if (MovieCacheSet.getInstance().getBoolean("isFirstOpenSelectCity", true)) {
            MovieCacheSet.getInstance().putBoolean("isFirstOpenSelectCity", false);
        } else {
            locateCellItem.startLocate(15 * 20 * 1000);
        }
        //修正历史城市
        correctRecentCity(regionListInfo, regionListInfo.recent);
        // Recent and hot groups get a header and a bar tag only when non-empty, so headers and bar
        // letters stay aligned.
        if (!CollectionUtils6.isEmpty(regionListInfo.recent)) {
            RegionBaseItem regionCell = new RegionCellSetItem(regionListInfo.recent, this, "recent");
            regionCell.setUserRegion(getUsedRegion());
            itemAdapter.addItem(new AlphabeticTitleItem(HISTORY_VISIT_CITY, 1));
            itemAdapter.addItem(regionCell);
            letters.add(HISTORY_VISIT_CITY_TAG);
        }
        if (!CollectionUtils6.isEmpty(regionListInfo.hot)) {
            RegionBaseItem regionCell = new RegionCellSetItem(regionListInfo.hot, this, "hot");
            regionCell.setUserRegion(getUsedRegion());
            itemAdapter.addItem(new AlphabeticTitleItem(POPULAR_CITY, 1));
            itemAdapter.addItem(regionCell);
            letters.add(POPULAR_CITY_TAG);

        }

        // One header per map key, followed by that key's cities tagged "alphabet"; the key order
        // here must follow letterList for the bar indexes to match.
        Set<String> keys = regionListInfo.regions.keySet();
        for (String key : keys) {
            itemAdapter.appendItem(new AlphabeticTitleItem(key, 0));
            List<RegionMo> regions = regionListInfo.regions.get(key);
            for (RegionMo region : regions) {
                RegionBaseItem regionItem = new RegionItem(region, this);
                regionItem.setCityCode("alphabet");
                regionItem.setUserRegion(getUsedRegion());
                itemAdapter.addItem(regionItem);
            }
        }
        quickAlphabeticBar.setVisibility(View.VISIBLE);
        // The bar letters end up as the locate tag, recent and hot tags when present, then the
        // server's letters, which is the same order as the headers.
        letters.addAll(regionListInfo.letterList);
        quickAlphabeticBar.setAlphabetic(letters.toArray(new String[]{}));
    }

    /**
     * Removes from the recent list every city whose code appears in no section of regions,
     * changing regionListInfo.recent in place. It walks backwards so removals do not shift entries
     * not yet checked. For example, with [A, B, C] where B is missing, C is kept, B is removed and
     * then A is checked. It returns early if regions or recent is empty.
     */
    private void correctRecentCity(RegionListInfo regionListInfo, List<RegionMo> recent) {
        if (regionListInfo == null || CollectionUtils6.isMapEmpty(regionListInfo.regions) || CollectionUtils6.isEmpty(recent)) {
            return;
        }
        for (int i = recent.size() - 1; i >= 0; i--) {
            RegionMo regionMo = recent.get(i);
            boolean contained = false;
            Set<String> keys = regionListInfo.regions.keySet();
            for (String key : keys) {
                List<RegionMo> regions = regionListInfo.regions.get(key);
                for (RegionMo region : regions) {
                    if (TextUtils.equals(region.cityCode, regionMo.cityCode)) {
                        contained = true;
                        break;
                    }
                }
                if (contained) {
                    break;
                }
            }
            if (!contained) {
                recent.remove(regionMo);
            }
        }
    }

    @Override
    public void onPermissionRequest() {
        requestPermission();
    }

    private void requestPermission() {
        // A denial recorded earlier makes this return without asking again.
        if (PermissionUtil.isPermissionDeniedByUser(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        PermissionUtil.requestLocationPermission(this, new PermissionListenerAdapter() {
            @Override
            public void onPermissionGranted() {
                if (itemAdapter != null) {
                    List<LocateCellItem> locateCellItems = itemAdapter.findItems(LocateCellItem.class);
                    LocateCellItem item = null;
                    if (locateCellItems.size() > 0) {
                        item = locateCellItems.get(0);
                    }
                    if (item != null) {
                        // After a grant, the existing locate cell starts locating with 15 * 1000 =
                        // 15000.
                        item.startLocate(15 * 1000);
                    }
                }
            }

            @Override
            public void onPermissionDenied(@NonNull String[] lackedPermissions) {
                // Records the denial so later requests return early.
                PermissionUtil.addDeniedPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Receives the region list request started in queryRegionList and drives the loading, empty
     * and error states through the activity as StateChanger.
     */
    public class RegionListListener extends MtopResultDefaultListener<RegionListInfo> {

        public RegionListListener(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        @Override
        public boolean isDataEmpty(RegionListInfo regionListInfo) {
            // The data is also treated as empty when the number of region sections differs from
            // the number of letters, because bar touches map letter indexes to section headers.
            if (regionListInfo == null || CollectionUtils6.isEmpty(regionListInfo.letterList)
                    || CollectionUtils6.isMapEmpty(regionListInfo.regions)) {
                return true;
            } else if (regionListInfo.regions.size() != regionListInfo.letterList.size()) {
                return true;
            }
            return false;
        }

        @Override
        public void onDataReceived(boolean isNotUseCache, RegionListInfo regionListInfo) {
            // The reply is kept so clearing the search box can rebuild the full list without
            // another request.
            cityListInfo = regionListInfo;
            initWithData(cityListInfo);
        }

        @Override
        public StateInfo processReturnCode(int event, String errorMsg) {
            // Code 56000 gets its own exception state with the region-load message and retry
            // button text; other codes use the default state. Both get the same background colour.
            if (event != 56000) {
                StateInfo state = super.processReturnCode(event, errorMsg);
                state.setBackgroundColor(-419430401);
                return state;
            }
            StateInfo state = new StateInfo("ExceptionState");
            state.message = context.getString(R.string.region_list_load_fail);
            state.buttonText = context.getString(R.string.error_network_btn);
            state.setBackgroundColor(-419430401);
            return state;
        }

        @Override
        public void refresh() {
            queryRegionList(true);
        }

        @Override
        public void onEventListener(String event, int code) {
            // A button event with code 56000 reloads with notUseCache true, so the retry bypasses
            // any cached list.
            if (code == 56000) {
                this.refresh();
            } else {
                super.onEventListener(event, code);
            }
        }

    }
}
