/*
 * Runs the search page around one SearchInputManager, to which the activity passes itself in
 * several roles. Each search the manager reports arrives at onSearchInputClick, which switches to
 * the results page and then either creates the results fragment or hands it the word. showUi keeps
 * the two views and the page index in step. Error views and toasts go to whatever state-view
 * delegate is registered under the page name "search".
 */
package com.alibaba.pictures.bricks.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.search.v2.bean.SearchExtra;
import com.alibaba.pictures.bricks.search.v2.listener.ISearchUIController;
import com.alibaba.pictures.bricks.search.v2.listener.OnSearchInputListener;
import com.velnotor.onearch.adapter.state.StateViewManager;

import unnamed.AppEnvironment;
import unnamed.SearchInputManager;

/**
 * The shows' search page (route home_search, which the shows' channel and tab start with the extras keywords,
 * autowords and describe): the search header (SearchInputManager: the box, its suggestions, the hint and the word
 * searched at once) over the results of every kind (SearchAllResultFragment), which each search (typed, picked or
 * preset) hands its word to. Pages: 0 the empty box, 1 the suggestions, 2 the results.
 */
public class DMSearchActivity extends PicturesBaseActivity implements InputInfoProvider, StateViewManager.IStateFeature,
        ISearchUIController, OnSearchInputListener {

    private SearchInputManager inputManager;
    private SearchAllResultFragment resultFragment;
    private View suggestList;
    private View resultContainer;
    /**
     * The page last given to showUi, which getCurrentPageIndex reports; it stays 0 until a search
     * shows another page.
     */
    private int currentPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bricks_activity_dm_search);
        suggestList = findViewById(R.id.search_v2_suggest_recycler);
        resultContainer = findViewById(R.id.fragment_container);
        // Null unless the layout or a restored state already placed the fragment in the container;
        // in that case onSearchInputClick creates it.
        resultFragment = (SearchAllResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SearchExtra extra = new SearchExtra();
        extra.keywords = getIntent().getStringExtra("keywords");
        extra.autowords = getIntent().getStringExtra("autowords");
        extra.describe = getIntent().getStringExtra("describe");
        // Pioneer mode is on only when an app config provider exists and reports it open; without
        // a provider it is off.
        boolean pioneer = AppEnvironment.INSTANCE.getAppConfigProvider() != null
                && AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        View root = findViewById(android.R.id.content);
        inputManager = new SearchInputManager(this, this, root, root, extra, pioneer, this);
        // Page 0 hides both the suggestions and the results, leaving only the header.
        showUi(0);
    }

    @Override
    public void onSearchInputClick(InputInfo inputInfo) {
        // The container is made visible before the fragment is added, so the first results land in
        // a view that is already shown.
        showUi(2);
        // the results are made at the first search: the fragment searches the box's word when it first shows
        if (resultFragment == null) {
            resultFragment = new SearchAllResultFragment();
            // commitAllowingStateLoss lets the first search add the fragment even after the
            // activity's state has been saved, instead of throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, resultFragment).commitAllowingStateLoss();
        } else {
            resultFragment.dispatchInputWord(inputInfo);
        }
    }

    @Override
    public InputInfo getInputInfo() {
        // This reads the manager's current input, so it needs onCreate to have built the manager
        // first.
        return inputManager.getInputInfo();
    }

    @Override
    public boolean needShowAi() {
        return false;
    }

    @Override
    public void showUi(int type) {
        currentPage = type;
        // Any index other than 1 or 2 hides both views, as page 0 does.
        suggestList.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        resultContainer.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCurrentPageIndex() {
        return currentPage;
    }

    @Override
    public String getUtPageName() {
        return "search";
    }

    @Override
    public void showErrorView(Activity activity, String errorText, String errorBtnText, StateViewManager.IStateViewListener listener) {
        // Each state-view call looks up the delegate by page name; when none is registered, the
        // error view or toast is simply not shown.
        StateViewManager.IStateViewDelegate delegate = StateViewManager.getInstance().getStateViewDelegate(getUtPageName());
        if (delegate != null) {
            delegate.showErrorView(activity, errorText, errorBtnText, listener);
        }
    }

    @Override
    public void hideErrorView(Activity activity) {
        StateViewManager.IStateViewDelegate delegate = StateViewManager.getInstance().getStateViewDelegate(getUtPageName());
        if (delegate != null) {
            delegate.hideErrorView(activity);
        }
    }

    @Override
    public void showToast(String msg) {
        StateViewManager.IStateViewDelegate delegate = StateViewManager.getInstance().getStateViewDelegate(getUtPageName());
        if (delegate != null) {
            delegate.showToast(msg);
        }
    }
}
