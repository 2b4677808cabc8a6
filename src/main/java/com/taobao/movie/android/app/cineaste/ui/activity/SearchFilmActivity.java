/*
 * Runs a film search screen: typing toggles a clear button and returns to the suggestion fragment
 * when the box is blank, while the keyboard search action or a searchFilm call records the query
 * in history, hides the keyboard and shows a result list fragment. Both fragments share one
 * container, and switchFragment hides whichever one is visible before adding, attaching or showing
 * the target. onCreate must run before searchFilm, because searchEdit is only assigned there.
 */
package com.taobao.movie.android.app.cineaste.ui.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.app.cineaste.ui.fragment.SearchListFragment;
import com.taobao.movie.android.app.cineaste.ui.util.CineasteUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFilmActivity extends BaseActivity {
    EditText searchEdit;
    MIconfontTextView clearEdit;
    private TextView btnFunc;
    private FilmSearchFragment filmSearchFragment;
    SearchListFragment searchListFragment;

    // Instance state is deliberately not saved.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.film_search_activity);
        // At startup searchListFragment is still null, so this only puts FilmSearchFragment into
        // the container and hides nothing.
        showEmptyView();
        searchEdit = findViewById(R.id.common_search_edit_text);
        searchEdit.setHint(R.string.search_hint);
        searchEdit.addTextChangedListener(keyWatcher);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = searchEdit.getText().toString();
                    searchFilm(key);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search.
                return false;
            }
        });
        clearEdit = findViewById(R.id.common_search_edit_text_clear);
        clearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires keyWatcher, which hides this button and switches back to
                // the empty view; the result list is then emptied as well.
                searchEdit.setText("");
                if(searchListFragment != null){
                    searchListFragment.clearList();
                }
            }
        });
        btnFunc = findViewById(R.id.common_search_func_btn);
        btnFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                onBackPressed();
            }
        });
    }

    final void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The first search creates the fragment with the keyword as an argument, and later searches
     * call updateList on the added fragment. If the fragment exists but is not added, the method
     * returns without switching.
     */
    private void showResultView(String key) {
        if (searchListFragment == null) {
            searchListFragment = new SearchListFragment();
            Bundle args = new Bundle();
            args.putString("keyword",key);
            searchListFragment.setArguments(args);
        } else if (searchListFragment.isAdded()) {
            searchListFragment.updateList(key);
        } else {
            return;
        }
        switchFragment(searchListFragment, filmSearchFragment);
    }

    final void showEmptyView() {
        if (filmSearchFragment == null) {
            filmSearchFragment = new FilmSearchFragment();
        }
        switchFragment(filmSearchFragment, searchListFragment);

    }
    private TextWatcher keyWatcher = new TextWatcher()
    {

        @Override
        public void afterTextChanged(Editable s)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {
            // Text is trimmed first, so whitespace-only input such as "  " counts as empty and
            // shows the suggestion view.
            if (TextUtils.isEmpty(s.toString().trim())) {
                clearEdit.setVisibility(View.GONE);
                showEmptyView();
            } else{
                clearEdit.setVisibility(View.VISIBLE);
            }
        }
    };

    private void switchFragment(Fragment fragment, Fragment exceptFragment) {
        // A target that is already visible is skipped, so repeated calls with the same fragment
        // open no transaction.
        if (fragment != null && !fragment.isVisible()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (exceptFragment != null && exceptFragment.isVisible()) {
                ft.hide(exceptFragment);
            }
            if (!fragment.isAdded()) {
                ft.add(R.id.container, fragment);
            } else if (fragment.isDetached()) {
                ft.attach(fragment);
            } else if (fragment.isHidden()) {
                ft.show(fragment);
            }
            // This commit still goes through if the activity state has already been saved, rather
            // than throwing.
            ft.commitAllowingStateLoss();
        }
    }

    public void searchFilm(String key){
        // The first check guards against null before trim is called, and the second rejects
        // whitespace-only keys.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key.trim()))
        {
            // The key is written into the box before saveSearchHistory, which reads the query from
            // the box instead of from the argument. The order therefore matters when searchFilm is
            // called from outside with a new key.
            searchEdit.setText(key);
            searchEdit.setSelection(key.length());
            saveSearchHistory();
            hideSoftInput();
            showResultView(key);
            onUTButtonClick("Film_Search","key",key);
        }
    }

    public void saveSearchHistory()
    {
        String searchText = searchEdit.getText().toString();
        // The text is not trimmed here, so a query with trailing spaces is stored as typed.
        if (!TextUtils.isEmpty(searchText))
        {
            List<String> historyList = CineasteUtil.loadSearchHistory();
            if (historyList == null)
            {
                historyList = new ArrayList<>();
            }

            // Walking backwards lets remove(i) run without skipping elements, and every earlier
            // copy of the query is dropped. Example: ["a","b","a"] searched with "a" becomes
            // ["b"], then ["a","b"] after the insert at index 0.
            for (int i = historyList.size() - 1; i >= 0; i--)
            {
                if (searchText.equals(historyList.get(i)))
                {
                    historyList.remove(i);
                }
            }
            historyList.add(0, searchText);
            CineasteUtil.saveSearchHistory(historyList);
        }
    }
}
