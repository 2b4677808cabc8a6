/*
 * Shows the search page's history words, hot-word list and icon grid, in one of two styles chosen
 * once in onCreate from the app's pioneer-mode config. onViewCreated calls initView, which binds
 * the views, installs a HistoryWordLayoutUpdater as the flow layout's adapter and lastly builds a
 * HistoryWordManager whose callback is refreshHistoryWords. Icon and rank-word data may arrive
 * before the view exists, so the fill methods store them and initView applies what was stored.
 * Most methods first ask InstrumentAPI.support whether to forward the call to
 * $surgeonFlag.surgeon$dispatch instead of running their own body.
 */
package com.alibaba.pictures.bricks.search.v2.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.taobao.windvane.util.DPUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.uikit.copy.dialog.DMDialog;
import cn.ixtanix.uikit.copy.view.ExpandFlowLayout;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.base.PicturesBaseFragment;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.search.SearchInputObserver;
import com.alibaba.pictures.bricks.search.v2.adapter.PioneerSearchIconListGridAdapter;
import com.alibaba.pictures.bricks.search.v2.bean.PioneerSearchBean;
import com.alibaba.pictures.bricks.search.v2.bean.SearchRankWordRes;
import com.alibaba.pictures.bricks.search.v2.listener.OnHisWordClickListener;
import com.alibaba.pictures.bricks.search.v2.tool.HistoryWordManager;
import com.alibaba.pictures.bricks.search.v2.ut.SearchUt;
import com.alibaba.pictures.bricks.search.v2.view.SearchHotListView;
import com.alibaba.pictures.bricks.util.SetUtil;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.cornerstone.util.ResHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class SearchHistoryFragment extends PicturesBaseFragment implements SearchInputObserver {
    private transient static ISurgeon $surgeonFlag;
    /**
     * These three are package-private so HistoryWordLayoutUpdater can read the manager and
     * listener when a word is clicked.
     */
    SearchHotListView mHotWordUi;
    HistoryWordManager mHwManager;
    OnHisWordClickListener mWordClickListener;
    private View mDivider;
    private View mExpandBtnView;
    private TextView mExpandTv;
    private RelativeLayout mHistoryTitle;
    private View mHistoryUi;
    private RecyclerView mIconListView;
    private ExpandFlowLayout.LayoutUpdater<String> mHwAdapter;
    private LinearLayout mSearchHistoryLayoutContainer;
    /**
     * Mirrors the expand state shown by the adapter; it starts false to match the setExpand(false)
     * call in initView.
     */
    private boolean isExpand = false;
    private SearchRankWordRes mSearchRankWordRes;
    private List<PioneerSearchBean.IconListBean> mIconListRes;

    /**
     * Set in onCreate before initView runs, and read by initView, the item updater and
     * getUtPageName; it stays false if the config lookup throws.
     */
    boolean mIsPioneerOpen = false;

    public static SearchHistoryFragment getInstance(OnHisWordClickListener wordClickListener) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (SearchHistoryFragment) $surgeonFlag.surgeon$dispatch("1", new Object[]{wordClickListener});
        }
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.mWordClickListener = wordClickListener;
        return fragment;
    }

    private void initView() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        if (getRealView() == null) {
            return;
        }

        mIconListView = getRealView().findViewById(R.id.search_v2_iconList);
        // mIconListView has to be assigned first, because fillIconListRes returns early while it
        // is still null.
        if (mIconListRes != null) {
            fillIconListRes(mIconListRes);
        }
        mDivider = getRealView().findViewById(R.id.search_v2_history_divider);
        mSearchHistoryLayoutContainer = getRealView().findViewById(R.id.search_v2_history_layout_container);
        if (mIsPioneerOpen) {
            mSearchHistoryLayoutContainer.setBackground(ResHelper.INSTANCE.getDrawable(R.drawable.bg_pioneer_search_top_gradient_fold));
        } else {
            mSearchHistoryLayoutContainer.setBackground(null);
        }

        mHotWordUi = getRealView().findViewById(R.id.search_v2_hot_word_ui);
        // In normal mode the hot-word view requests its own data. In pioneer mode it is filled
        // only from a stored response; if none has arrived yet, fillSearchRankWordRes fills it
        // later now that mHotWordUi is set.
        if (!mIsPioneerOpen) {
            mHotWordUi.requestData();
        } else if (mSearchRankWordRes != null) {
            mHotWordUi.fillData(mSearchRankWordRes);
        }
        mHistoryUi = getRealView().findViewById(R.id.search_v2_history_word_ui);
        mHistoryTitle = getRealView().findViewById(R.id.search_v2_history_word_title);
        ExpandFlowLayout historyLayout = getRealView().findViewById(R.id.search_v2_history_layout);
        View clearBtn = getRealView().findViewById(R.id.search_v2_history_clear);
        View artistClearBtn = getRealView().findViewById(R.id.pioneer_search_v2_history_clear);
        // Both casts assume the two views sit inside LinearLayout parents; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams hotWordLayoutParams = (LinearLayout.LayoutParams) mHotWordUi.getLayoutParams();
        LinearLayout.LayoutParams historyLayoutParams = (LinearLayout.LayoutParams) mHistoryUi.getLayoutParams();
        // Pioneer mode folds the history to one line, hides the title row and shows its own clear
        // button. It gives the hot-word list a 10dp top margin and the history none, where normal
        // mode gives the history a 7dp top margin instead.
        if (mIsPioneerOpen) {
            historyLayout.setZipLineCount(1);
            mHistoryTitle.setVisibility(View.GONE);
            artistClearBtn.setVisibility(View.VISIBLE);
            hotWordLayoutParams.setMargins(0, DPUtil.a(10f), 0, 0);
            historyLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            historyLayout.setZipLineCount(2);
            mHistoryTitle.setVisibility(View.VISIBLE);
            artistClearBtn.setVisibility(View.GONE);
            hotWordLayoutParams.setMargins(0, 0, 0, 0);
            historyLayoutParams.setMargins(0, DPUtil.a(7f), 0, 0);
        }
        mHotWordUi.setLayoutParams(hotWordLayoutParams);
        mHistoryUi.setLayoutParams(historyLayoutParams);

        // Does nothing when the activity is gone or finishing, since the dialog needs it as a
        // context. Words are only cleared after the positive button is pressed.
        clearBtn.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) return;
            SearchUt.trackClearHistoryClick(v);
            DMDialog dialog = new DMDialog(activity);
            dialog.setMessage("确认清空搜索历史？");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", (di, which) -> {
                di.dismiss();
                mHwManager.clearWords();
            });
            dialog.show();
        });

        // Performs the same confirm-and-clear steps as the normal clear button, for the
        // pioneer-mode button.
        artistClearBtn.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) return;
            SearchUt.trackClearHistoryClick(v);
            DMDialog dialog = new DMDialog(activity);
            dialog.setMessage("确认清空搜索历史？");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", (di, which) -> {
                di.dismiss();
                mHwManager.clearWords();
            });
            dialog.show();
        });

        // Report every history word again once the layout bounds change
        historyLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Returns when the bounds are unchanged, so re-layouts that do not move or resize the
            // layout do not report the same exposures again.
            if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) return;
            int childCount = historyLayout.getChildCount();
            if (childCount <= 0) return;
            for (int i = 0; i < childCount; i++) {
                View childView = historyLayout.getChildAt(i);
                // Only children whose tag is a String, as set by HistoryWordLayoutUpdater, are
                // reported, each with its child index as the position.
                if (childView.getTag() instanceof String) {
                    SearchUt.trackHistoryExpose((String) childView.getTag(), i);
                }
            }
        });

        // The view is inflated without a parent, so its layout params are set explicitly on the
        // next line.
        mExpandBtnView = LayoutInflater.from(getActivity()).inflate(R.layout.bricks_item_history_arrow_view, null);
        mExpandBtnView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mExpandTv = mExpandBtnView.findViewById(R.id.history_text_ift);
        mExpandBtnView.setOnClickListener(v -> {
            // The negated value is passed before the field flips, so the adapter receives the new
            // state. In pioneer mode the container background then swaps between the expand and
            // fold drawables.
            mHwAdapter.setExpanded(!isExpand);
            isExpand = !isExpand;
            if (mIsPioneerOpen) {
                if (isExpand) {
                    mSearchHistoryLayoutContainer.setBackground(ResHelper.INSTANCE.getDrawable(R.drawable.bg_pioneer_search_top_gradient_expand));
                } else {
                    mSearchHistoryLayoutContainer.setBackground(ResHelper.INSTANCE.getDrawable(R.drawable.bg_pioneer_search_top_gradient_fold));
                }
            }
        });
        // Supplies the shared arrow view to the flow layout and restyles its icon, size, padding
        // and background for the given state in whichever mode is active.
        ExpandFlowLayout.ExpandBtnView expandBtnView = new ExpandFlowLayout.ExpandBtnView() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public View getExpandBtnView() {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    return (View) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                }
                return mExpandBtnView;
            }

            @Override
            public void setExpand(boolean isExpand) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(isExpand)});
                    return;
                }
                if (mIsPioneerOpen) {
                    mExpandTv.setTextSize(30f);
                    mExpandTv.setPadding(DPUtil.a(2f), 0, DPUtil.a(2f), DPUtil.a(5f));
                    mExpandTv.setText(isExpand ? R.string.iconfont_xf_jiantoubig_shang : R.string.iconfont_xf_jiantoubig_xia);
                    mExpandTv.setTextColor(Color.parseColor("#171717"));
                    mExpandTv.setBackgroundResource(R.drawable.bricks_shape_pioneer_history_word);
                } else {
                    mExpandTv.setTextSize(14);
                    mExpandTv.setPadding(DPUtil.a(9f), DPUtil.a(5f), DPUtil.a(9f), DPUtil.a(5f));
                    mExpandTv.setText(isExpand ? R.string.iconfont_shangjiantou12 : R.string.iconfont_xiajiantou12);
                    mExpandTv.setTextColor(Color.parseColor("#000000"));
                    mExpandTv.setBackgroundResource(R.drawable.bricks_shape_history_word);
                }
            }
        };
        // Styles the arrow as collapsed before it is attached, which keeps it consistent with
        // isExpand starting false.
        expandBtnView.setExpand(false);
        historyLayout.setExpandBtnView(expandBtnView);
        mHwAdapter = new HistoryWordLayoutUpdater(this);

        historyLayout.setAdapter(mHwAdapter);

        // Created last because refreshHistoryWords uses mHistoryUi, mDivider and mHwAdapter, which
        // must all be assigned before loadHistory can deliver words.
        mHwManager = new HistoryWordManager(this::refreshHistoryWords);
        mHwManager.loadHistory();
    }

    /**
     * An empty list hides the history block and shows the divider. Otherwise the block is shown
     * with the words as the adapter's data, and the divider is hidden.
     */
    private void refreshHistoryWords(List words) {
        if (SetUtil.isEmpty(words)) {
            mHistoryUi.setVisibility(View.GONE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mHistoryUi.setVisibility(View.VISIBLE);
            mHwAdapter.setData(words);
            mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void dispatchInputWord(InputInfo inputInfo) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, inputInfo});
            return;
        }
        // mHwManager is null until initView runs, so input dispatched before the view exists is
        // dropped.
        if (mHwManager != null) {
            mHwManager.dispatchInputWord(inputInfo);
        }
    }

    public void fillIconListRes(List<PioneerSearchBean.IconListBean> iconListRes) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, iconListRes});
            return;
        }
        // Stored first so initView can apply the list if the view is not ready yet.
        mIconListRes = iconListRes;
        // A live activity is needed as the context for the layout manager and the adapter. Before
        // the view exists the list is only stored; initView applies it.
        if (getActivity() == null || getActivity().isFinishing() || mIconListView == null) {
            return;
        }

        // iconListRes must not be null once the view exists, because size() is called without a
        // check. An empty list hides the grid.
        if (iconListRes.size() == 0) {
            mIconListView.setVisibility(View.GONE);
        } else {
            mIconListView.setVisibility(View.VISIBLE);
            // Five columns: for example, 7 icons fill one row of 5 and a second row of 2. Each
            // call builds a new layout manager and adapter.
            mIconListView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            mIconListView.setAdapter(new PioneerSearchIconListGridAdapter(getActivity(), iconListRes));
        }
    }

    public void fillSearchRankWordRes(SearchRankWordRes searchRankWordRes) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, searchRankWordRes});
            return;
        }
        // Kept so that initView can fill the hot-word view in pioneer mode if this arrives before
        // the view is created.
        mSearchRankWordRes = searchRankWordRes;
        // Before the view exists the response is only stored; initView forwards it to the hot-word
        // view.
        if (mHotWordUi != null) {
            mHotWordUi.fillData(searchRankWordRes);
        }
    }

    @Override
    public int getLayoutResId() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (int) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.bricks_fragment_search_rank_word;
    }

    @Nullable
    @Override
    public String getUtPageName() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (String) $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }
        // The tracking page name depends on the mode, so reports from the two styles stay apart.
        if (mIsPioneerOpen) {
            return "pioneer_search";
        } else {
            return "search";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        // Any failure reading the config falls back to normal mode, and the stack trace is
        // printed.
        try {
            mIsPioneerOpen = AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        } catch (Exception e) {
            mIsPioneerOpen = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // All view binding depends on getRealView being available, which initView checks before
        // doing anything.
        initView();
    }

    @Override
    public boolean enableUTReport() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        return true;
    }
}
