/*
 * A search screen that swaps a FilmSearchFragment, shown while the input is empty, with a
 * CommonSearchFragment of results. Each text change runs searchFilm. preSearch holds the last
 * keyword sent, so a repeated keyword does no work, and it is cleared when the box empties. The
 * keyboard's search action also saves history and hides the keyboard. The intent extras "keyword"
 * and "url" give a hint keyword and a fallback link used when the search is submitted with an
 * empty box. switchFragment hides one fragment and adds, attaches or shows the other in
 * R.id.container.
 */
package com.taobao.movie.android.app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchHistoryStore;
import unnamed.UtTracker;

/**
 * 通用搜索界面
 */
public class MVGeneralSearchViewActivityBak extends BaseActivity {
    private static transient IpChange $ipChange;
    private EditText searchEdit;
    private TextView clearEdit;
    private TextView btnFunc;

    /**
     * The last keyword passed to showResultView. The watcher resets it to null on empty input, so
     * typing the same keyword again searches again.
     */
    private String preSearch;
    private CommonSearchFragment searchListFragment;
    private FilmSearchFragment filmSearchFragment;

    /**
     * Starts the screen without extras, so keyword and url are null and an empty submit only
     * clears the box.
     */
    public static void startSearch(Context context) {
        if( AndroidInstantRuntime.support($ipChange, "10078") ){
            $ipChange.ipc$dispatch("10078", new Object[] { context });
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MVGeneralSearchViewActivityBak.class);
            context.startActivity(intent);
        }
    }

    private void showResultView(String keyword) {
        if( AndroidInstantRuntime.support($ipChange, "10077") ){
            $ipChange.ipc$dispatch("10077", new Object[] { this,keyword });
        } else {
            // The result fragment is created on the first search. Later searches refresh it only
            // once it is added. Before its add transaction has run, that transaction is run first.
            if (searchListFragment == null) {
                // The first keyword is given at creation; later keywords go through updateList.
                searchListFragment = CommonSearchFragment.createInstance("ALL", keyword, null);
            } else if (searchListFragment.isAdded()) {
                searchListFragment.updateList(keyword);
            } else {
                getSupportFragmentManager().executePendingTransactions();
                searchListFragment.updateList(keyword);
            }
            switchFragment(searchListFragment, filmSearchFragment);
        }
    }

    private void showEmptyView() {
        if( AndroidInstantRuntime.support($ipChange, "10076") ){
            $ipChange.ipc$dispatch("10076", new Object[] { this });
        } else {
            // Created lazily on first need and then reused, so switching back keeps the same
            // instance.
            if (filmSearchFragment == null) {
                filmSearchFragment = new FilmSearchFragment();
            }
            switchFragment(filmSearchFragment, searchListFragment);
        }
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment show, Fragment hide) {
        if( AndroidInstantRuntime.support($ipChange, "10079") ){
            $ipChange.ipc$dispatch("10079", new Object[] { this,show,hide });
        } else {
            // Returns early when the target is already visible, so repeated searches while results
            // are shown commit no new transaction.
            if (show == null || show.isVisible()) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (hide != null && hide.isVisible()) {
                transaction.hide(hide);
            }
            // An unadded fragment is added, a detached one is reattached and a hidden one is
            // shown; otherwise only the hide, if any, is committed.
            if (!show.isAdded()) {
                transaction.add(R.id.container, show);
            } else if (show.isDetached()) {
                transaction.attach(show);
            } else if (show.isHidden()) {
                transaction.show(show);
            }
            // The commit runs asynchronously, which is why showResultView executes pending
            // transactions before calling updateList on a fragment that is not yet added.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if( AndroidInstantRuntime.support($ipChange, "10069") ){
            $ipChange.ipc$dispatch("10069", new Object[] { this,savedInstanceState });
        } else {
            // Applied before super.onCreate and the layout are set.
            StatusBarUtils.applyToActivity(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.film_search_activity);

            StatusBarUtils.applyToView(findViewById(R.id.search_bar));

            showEmptyView();

            // Declared final so the editor action listener below can capture them.
            final String keyword = getIntent().getStringExtra("keyword");
            final String url = getIntent().getStringExtra("url");

            setUTPageName("Page_MVGeneralSearchView");
            UtTracker.attach(this);

            searchEdit = findViewById(R.id.common_search_edit_text);
            searchEdit.setHint(R.string.home_search_tip);
            searchEdit.addTextChangedListener(keyWatcher);
            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                private static transient IpChange $ipChange;

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if( AndroidInstantRuntime.support($ipChange, "10225") ){
                        return (boolean) $ipChange.ipc$dispatch("10225", new Object[] { this,v,actionId,event });
                    } else {
                        // An empty submit stops if there is no keyword, or opens url if one is
                        // given. Otherwise it falls back to the keyword. For example, with keyword
                        // "X", an empty box and no url, setText("X") fires keyWatcher, which
                        // searches "X". The searchFilm call that follows then returns early
                        // because preSearch already equals "X".
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            String input = searchEdit.getText().toString().trim();
                            if (TextUtils.isEmpty(input)) {
                                if (TextUtils.isEmpty(keyword)) {
                                    searchEdit.setText("");
                                    return false;
                                }
                                if (!TextUtils.isEmpty(url)) {
                                    MovieNavigator.navigate(MVGeneralSearchViewActivityBak.this, url);
                                    hideSoftInput();
                                    return false;
                                }
                                input = keyword;
                                searchEdit.setText(keyword);
                                searchEdit.clearFocus();
                            }
                            searchFilm(input);
                            // Saves the edit text as it stands, untrimmed, not the trimmed input.
                            saveSearchHistory();
                            hideSoftInput();
                        }
                        // Returns false in every case, so the action is never marked as consumed.
                        return false;
                    }
                }
            });

            clearEdit = findViewById(R.id.common_search_edit_text_clear);
            clearEdit.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    if( AndroidInstantRuntime.support($ipChange, "10145") ){
                        $ipChange.ipc$dispatch("10145", new Object[] { this,v });
                    } else {
                        // Clearing the text fires keyWatcher, which resets preSearch and shows the
                        // empty view; the result list is then emptied too.
                        searchEdit.setText("");
                        if (searchListFragment != null) {
                            searchListFragment.clearList();
                        }
                    }
                }
            });

            btnFunc = findViewById(R.id.common_search_func_btn);
            btnFunc.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View v) {
                    if( AndroidInstantRuntime.support($ipChange, "10465") ){
                        $ipChange.ipc$dispatch("10465", new Object[] { this,v });
                    } else {
                        onUTButtonClick("ExitSearchViewClick", "mode", "0");
                        hideSoftInput();
                        onBackPressed();
                    }
                }
            });

            if (!TextUtils.isEmpty(keyword)) {
                // A supplied keyword replaces the default hint, matching the keyword used for an
                // empty submit.
                searchEdit.setHint(keyword);
            }
        }
    }

    @Override
    protected void onResume() {
        if( AndroidInstantRuntime.support($ipChange, "10070") ){
            $ipChange.ipc$dispatch("10070", new Object[] { this });
        } else {
            super.onResume();
            // Focus is requested on every resume, not only on first creation.
            searchEdit.requestFocus();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // Does not call super, so no instance state is saved.
        if( AndroidInstantRuntime.support($ipChange, "10071") ){
            $ipChange.ipc$dispatch("10071", new Object[] { this,outState });
        }
    }

    /**
     * Uses the edit box's window token, so it only works once searchEdit is attached.
     * HIDE_NOT_ALWAYS leaves a keyboard opened explicitly by the user in place.
     */
    public void hideSoftInput() {
        if( AndroidInstantRuntime.support($ipChange, "10068") ){
            $ipChange.ipc$dispatch("10068", new Object[] { this });
        } else {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The search runs first. The following setText fires keyWatcher, whose searchFilm call is
     * skipped by the preSearch check. keyword must be non-null for setSelection, which puts the
     * cursor at the end.
     */
    public void searchWithHistory(String keyword) {
        if( AndroidInstantRuntime.support($ipChange, "10075") ){
            $ipChange.ipc$dispatch("10075", new Object[] { this,keyword });
        } else {
            searchFilm(keyword);
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
        }
    }

    public void searchFilm(String keyword) {
        if( AndroidInstantRuntime.support($ipChange, "10074") ){
            $ipChange.ipc$dispatch("10074", new Object[] { this,keyword });
        } else {
            // Empty input never replaces the current results here; the watcher handles the switch
            // to the empty view.
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            if (TextUtils.equals(keyword, preSearch)) {
                return;
            }

            preSearch = keyword;
            showResultView(keyword);
        }
    }

    public void saveSearchHistory() {
        if( AndroidInstantRuntime.support($ipChange, "10073") ){
            $ipChange.ipc$dispatch("10073", new Object[] { this });
        } else {
            String input = searchEdit.getText().toString();
            if (TextUtils.isEmpty(input)) {
                return;
            }
            saveHistory(input);
        }
    }

    private void saveHistory(@NonNull String input) {
        if( AndroidInstantRuntime.support($ipChange, "10072") ){
            $ipChange.ipc$dispatch("10072", new Object[] { this,input });
        } else {
            // Removes every earlier copy of input, then puts it first. For example, ["a","b","a"]
            // with "a" loses indices 2 and 0, becoming ["b"], then ["a","b"]. Walking backwards
            // keeps the unvisited indices valid after each removal. No size limit is applied here.
            List<String> list = SearchHistoryStore.loadSearchHistory();
            if (list == null) {
                list = new ArrayList<String>();
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                if (input.equals(list.get(i))) {
                    list.remove(i);
                }
            }
            list.add(0, input);
            SearchHistoryStore.saveSearchHistory(list);
        }
    }

    /**
     * Every change to the text starts a search, so results follow typing without pressing search.
     */
    private TextWatcher keyWatcher = new TextWatcher() {
        private static transient IpChange $ipChange;

        @Override
        public void onTextChanged(CharSequence ss, int start, int before, int count) {
            if( AndroidInstantRuntime.support($ipChange, "10200") ){
                $ipChange.ipc$dispatch("10200", new Object[] { this,ss,start,before,count });
            } else {
                // searchFilm runs before the empty check and returns immediately for empty input;
                // preSearch is then cleared so the next keyword is never treated as a repeat.
                String input = ss.toString().trim();
                searchFilm(input);
                if (TextUtils.isEmpty(input)) {
                    clearEdit.setVisibility(View.GONE);
                    preSearch = null;
                    showEmptyView();
                } else {
                    clearEdit.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Does nothing unless $ipChange takes the call, as does afterTextChanged.
            if( AndroidInstantRuntime.support($ipChange, "10199") ){
                $ipChange.ipc$dispatch("10199", new Object[] { this,s,start,count,after });
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if( AndroidInstantRuntime.support($ipChange, "10198") ){
                $ipChange.ipc$dispatch("10198", new Object[] { this,s });
            }
        }

    };
}
