/*
 * Cinema search screen built from an input box, a list of past search terms and a
 * SearchCinemaFragment that shows results in the container view. Text changes and editor actions
 * in the box go to a SearchHistoryPresenter, which drives the screen through the ISearchView
 * callbacks. showHistory fills the history list and hides the results, doSearch creates or
 * refreshes the fragment and hides the history, showClean toggles the clear button and
 * setSearchKey fills the box. The listener wiring in onCreate needs historyPresenter to have been
 * set by createPresenter before that code runs.
 */
package com.taobao.movie.android.app.oscar.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.taobao.movie.android.app.presenter.search.ISearchView;
import com.taobao.movie.android.app.presenter.search.SearchHistoryPresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeActivity;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.CompositePresenter;
import unnamed.ImmersionStatusBar;
import unnamed.CollectionUtil;
import unnamed.Logger2;

public class RemoteSearchActivity extends LceeActivity<CompositePresenter> implements ISearchView {
    private EditText searchEdit;
    private TextView clearEdit;
    private LinearLayout searchHistoryContainer;
    private LinearLayout searchHistory;
    private View clearSearchHistory;
    private TextView btnFunc;

    private static final String TAG = "RemoteSearchActivity";

    private SearchHistoryPresenter historyPresenter;

    private SearchCinemaFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setImmersiveStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oscar_remote_search_activity);
        ImmersionStatusBar.addStatusBarPaddingTop(findViewById(R.id.search_bar));
        setUTPageName("Page_MVCinemaSearchView");
        startExpoTrack(this);
        searchEdit = findViewById(R.id.common_search_edit_text);
        searchEdit.setHint("影院名称或地址");
        // The same presenter receives both typing and the keyboard action; this class only reacts
        // through the callbacks below.
        searchEdit.addTextChangedListener(historyPresenter);
        searchEdit.setOnEditorActionListener(historyPresenter);

        clearEdit = findViewById(R.id.common_search_edit_text_clear);
        clearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the text watcher, so the presenter also sees the box become empty.
                searchEdit.setText("");
            }
        });

        btnFunc = findViewById(R.id.common_search_func_btn);
        btnFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the keyboard for the edit box's window first, then leaves the screen the
                // same way the back key does.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                onBackPressed();
            }
        });
        searchHistory = findViewById(R.id.search_history);
        searchHistoryContainer = findViewById(R.id.search_history_container);
        clearSearchHistory = findViewById(R.id.clear_search_history);
        clearSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUTButtonClick("ClearCinemaHistory");
                historyPresenter.clearHistory();
            }
        });

        // Called last, once every view and listener exists, so any callback the presenter makes
        // right away finds its views set.
        historyPresenter.onViewContentInited();
    }

    @Override
    public void showClean(boolean b) {
        clearEdit.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHistory(List<String> historyList) {
        // historyList must be non-null, because toString runs before the emptiness check.
        Logger2.d(TAG, historyList.toString());
        if (CollectionUtil.isEmpty(historyList)) {
            searchHistoryContainer.setVisibility(View.GONE);
        } else {
            // Old rows are removed first so that repeated calls rebuild the list instead of
            // appending to it; for ["A", "B"] the list ends with exactly two rows.
            searchHistory.removeAllViews();
            for (String key : historyList) {
                addSearchItem(searchHistory, key);
            }
            searchHistoryContainer.setVisibility(View.VISIBLE);
        }

        // Showing history hides a visible results fragment, the reverse of doSearch, which hides
        // the history.
        if (searchFragment != null && searchFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }

    }

    /**
     * Builds one tappable row for keyword; a tap logs SelectCinemaHistory and passes that same
     * keyword to the presenter's onSearch.
     */
    private void addSearchItem(ViewGroup container, final String keyword) {
        LocalSearchItem item = new LocalSearchItem(getActivity());
        item.setItemContent(keyword);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUTButtonClick("SelectCinemaHistory");
                historyPresenter.onSearch(keyword);
            }
        });
        container.addView(item);
    }

    @Override
    public void doSearch(String word) {
        Logger2.d(TAG, "doSearch:" + word);
        // Null or empty words are ignored, so history and results stay as they were.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // The fragment is made once, from the intent extras and the first word; later searches
        // reuse it through updateList.
        if (searchFragment == null) {
            searchFragment = SearchCinemaFragment.createInstance(getIntent().getExtras(), word);
        } else {
            searchFragment.updateList(word);
        }
        searchHistoryContainer.setVisibility(View.GONE);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The step depends on the fragment's state: a fragment that was never added is put into
        // the container, a detached one is attached again, and a hidden one (for example after
        // showHistory) is shown. A fragment that is already visible needs only the commit.
        if (!searchFragment.isAdded()) {
            fragmentTransaction.replace(R.id.container, searchFragment);
        } else {
            if (searchFragment.isDetached()) {
                fragmentTransaction.attach(searchFragment);
            } else if (searchFragment.isHidden()) {
                fragmentTransaction.show(searchFragment);
            }
        }
        // commitAllowingStateLoss lets this run even after the state has been saved, but the
        // change can then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setSearchKey(String searchKey) {
        // A null key leaves the box untouched; otherwise the cursor goes after the last character,
        // for example at 4 for "IMAX".
        if (searchKey == null) {
            return;
        }
        searchEdit.setText(searchKey);
        searchEdit.setSelection(searchKey.length());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested on every resume, not only when the screen is created.
        searchEdit.requestFocus();
    }

    @Override
    public CompositePresenter createPresenter() {
        // The presenter is wrapped in the CompositePresenter and also kept in a field, because the
        // listeners and callbacks in this class call it directly.
        historyPresenter = new SearchHistoryPresenter();
        return new CompositePresenter(historyPresenter);
    }

    @Override
    public void onRefreshClick() {

    }

    @Override
    public String getEditorWord() {
        // The raw, untrimmed text is returned, unlike LocalSearchItem.getSearchContent.
        return searchEdit.getText().toString();
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void saveHistory(String key) {
        historyPresenter.saveSearchHistory(key);
    }
}
