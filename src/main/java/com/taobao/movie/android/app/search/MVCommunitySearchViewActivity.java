/*
 * A search screen for picking a show. It starts on EmptySearchFragment, then swaps in a
 * CommonSearchFragment and updates it as keywords come in. Typing, the keyboard search action and
 * a "keyword" extra all go through searchFilm. That method drops empty keywords and any keyword
 * equal to preSearch. Clearing the text resets preSearch and switches back to the empty fragment.
 * switchFragment hides the outgoing fragment and adds, attaches or shows the incoming one in
 * R.id.container.
 */
package com.taobao.movie.android.app.search;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

import unnamed.ImmersionStatusBar;

public class MVCommunitySearchViewActivity extends BaseActivity {

    /**
     * Extra key under which the picked ShowMo comes back in the result Intent.
     */
    public static final String KEY_SHOW_MO = "key_show_mo";

    private EditText searchEdit;

    private TextView clearEdit;

    private TextView btnFunc;

    private CommonSearchFragment searchListFragment;

    private EmptySearchFragment searchEmptyFragment;


    /**
     * The result comes back to the given fragment's onActivityResult with requestCode.
     */
    public static void startSearch(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), MVCommunitySearchViewActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionStatusBar.setImmersiveStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.film_search_activity);
        ImmersionStatusBar.addStatusBarPaddingTop(findViewById(R.id.search_bar));
        // The empty fragment is shown first, before any keyword is known.
        showEmptyView();
        // The extra is applied only at the end of onCreate. By then the watcher is registered and
        // clearEdit is assigned, both of which onTextChanged needs when setText fires it.
        String keyword = getIntent().getStringExtra("keyword");

        setUTPageName("Page_ShowSearchAndPick");
        startExpoTrack(this);
        searchEdit = findViewById(R.id.common_search_edit_text);
        searchEdit.setHint(R.string.community_search_tip);

        searchEdit.addTextChangedListener(keyWatcher);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Text that is blank after trimming is cleared and starts no search.
                    String keyword = searchEdit.getText() != null ? searchEdit.getText().toString().trim() : "";
                    if (TextUtils.isEmpty(keyword)) {
                        searchEdit.setText("");
                        return false;
                    }
                    // This is often a no-op, because typing already searched the same keyword and
                    // it now equals preSearch.
                    searchFilm(keyword);
                    hideSoftInput();
                }
                return false;
            }
        });

        clearEdit = findViewById(R.id.common_search_edit_text_clear);
        clearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires the watcher, which resets preSearch and switches to the
                // empty fragment; the result list is then cleared as well.
                searchEdit.setText("");
                if (searchListFragment != null) {
                    searchListFragment.clearList();
                }
            }
        });

        btnFunc = findViewById(R.id.common_search_func_btn);
        btnFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUTButtonClick("ExitSearchViewClick","mode", String.valueOf(0));
                hideSoftInput();
                onBackPressed();
            }
        });
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
        }
    }



    /**
     * Example: "abc" and then "abc" again means the second call returns early. After the box is
     * cleared, preSearch is null, so "abc" searches again.
     */
    public void searchFilm(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (TextUtils.equals(keyword, preSearch)) {
            return;
        }
        preSearch = keyword;
        showResultView(keyword);
    }

    private void showEmptyView() {
        if (searchEmptyFragment == null) {
            searchEmptyFragment = new EmptySearchFragment();
        }
        switchFragment(searchEmptyFragment, searchListFragment);
    }

    private void showResultView(String keyword) {
        if (searchListFragment == null) {
            // A new fragment receives the keyword at creation and is added later by
            // switchFragment, so updateList is not called on it.
            searchListFragment = CommonSearchFragment.createInstance("SHOW", keyword, null, 1);
        } else if (searchListFragment.isAdded()) {
            searchListFragment.updateList(keyword);
        } else {
            // If the fragment is created but not yet added, its add transaction is run first.
            getSupportFragmentManager().executePendingTransactions();
            searchListFragment.updateList(keyword);
        }
        // The result fragment is shown and the empty fragment is hidden if visible.
        switchFragment(searchListFragment, searchEmptyFragment);
    }

    private TextWatcher keyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence input, int start, int before, int count) {
            // searchFilm runs even for an empty keyword, where it returns at once; the empty case
            // is handled below.
            String keyword = input.toString().trim();
            searchFilm(keyword);

            if (TextUtils.isEmpty(keyword)) {
                clearEdit.setVisibility(View.GONE);
                // Without this reset, retyping the last keyword would be skipped as a repeat.
                preSearch = null;
                showEmptyView();
            } else {
                clearEdit.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The last keyword sent to the result view, used to skip repeats.
     */
    private String preSearch;

    /**
     * Does nothing when to is null or already visible. commitAllowingStateLoss lets the swap run
     * even after state is saved, but the change can then be lost on restore.
     */
    private void switchFragment(Fragment to, Fragment from) {
        if (to != null && !to.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // from is hidden only if it is currently visible.
            if ((from != null) && from.isVisible()) {
                transaction.hide(from);
            }
            // Exactly one of add, attach or show runs, depending on the fragment's current state.
            if (!to.isAdded()) {
                transaction.add(R.id.container, to);
            } else if (to.isDetached()) {
                transaction.attach(to);
            } else if (to.isHidden()) {
                transaction.show(to);
            }
            transaction.commitAllowingStateLoss();
        }

    }

}
