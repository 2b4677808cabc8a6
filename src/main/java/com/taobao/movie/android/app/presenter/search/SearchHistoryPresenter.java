/*
 * Turns typing and search actions into searches and keeps a short, most-recent-first history in
 * ListStorage under historySaveKey. Text changes, the keyboard search action and onSearch all pass
 * through prepareSearchWord. It shows the history for an empty word and asks the view to search
 * only when the word differs from the last one. The two explicit actions also record the word with
 * saveSearchHistory. onViewContentInited loads the stored list into history, which must be set
 * before clearHistory calls clear on it.
 */
package com.taobao.movie.android.app.presenter.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListStorage;

public class SearchHistoryPresenter extends AbstractLceePresenter<ISearchView> implements TextWatcher, TextView.OnEditorActionListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * saveSearchHistory caps the list with the literal 4 rather than this constant, so changing
     * the constant alone does not change the cap.
     */
    public static final int HISTORY_SIZE = 4;
    public static final String historySaveKey = "tbmovie_cinema_search_history_save_key";
    protected List<String> history;
    /**
     * Last word sent to the view's doSearch; it is reset to null when the input empties, so typing
     * the same word again searches anew.
     */
    protected String preSearchWord;

    /**
     * Null and empty both count as empty. preSearchWord is updated before the attachment check, so
     * a word first seen while the view was detached is still ignored when repeated.
     */
    private void prepareSearchWord(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else if (TextUtils.isEmpty(str)) {
            this.preSearchWord = null;
            if (isViewAttached()) {
                ((ISearchView) getView()).showHistory(this.history);
            }
        } else if (!TextUtils.equals(str, this.preSearchWord)) {
            this.preSearchWord = str;
            if (isViewAttached()) {
                getView().doSearch(str);
            }
        }
    }

    /**
     * history must already be set, by onViewContentInited or saveSearchHistory, or clear() throws.
     */
    public void clearHistory() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        ListStorage.remove(historySaveKey);
        this.history.clear();
        if (isViewAttached()) {
            ((ISearchView) getView()).showHistory(this.history);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, textView, Integer.valueOf(i), keyEvent})).booleanValue();
        } else if (i == EditorInfo.IME_ACTION_SEARCH && isViewAttached()) {
            String editorWord = getView().getEditorWord();
            // An empty editor word shows the history instead of searching, and saveSearchHistory
            // then skips it.
            prepareSearchWord(editorWord);
            saveSearchHistory(editorWord);
            getView().hideSoftInput();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Unlike onEditorAction, this also writes str into the view's search box; the word is still
     * saved when no view is attached.
     */
    public void onSearch(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, str});
            return;
        }
        prepareSearchWord(str);
        saveSearchHistory(str);
        if (isViewAttached()) {
            getView().setSearchKey(str);
            getView().hideSoftInput();
        }
    }

    /**
     * This callback and beforeTextChanged do nothing unless dispatched; all handling of typed text
     * happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, editable});
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
            return;
        }
        // After trimming, adding or removing only surrounding spaces yields the same word and no
        // new search, and all-space input counts as empty.
        String trim = charSequence.toString().trim();
        prepareSearchWord(trim);
        if (isViewAttached()) {
            if (!TextUtils.isEmpty(trim)) {
                getView().showClean(true);
            } else {
                getView().showClean(false);
            }
        }
    }

    @Override
    public void onViewContentInited() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        this.history = ListStorage.getStringList(historySaveKey);
        if (isViewAttached()) {
            ((ISearchView) getView()).showHistory(this.history);
        }
    }

    /**
     * Null or empty words are not saved. Otherwise earlier copies are removed, scanning from the
     * end so removals do not shift unvisited indexes. The word goes to index 0 and the list is cut
     * to four. For example, [b, a, c, d] plus a becomes [a, b, c, d], and then adding e gives [e,
     * a, b, c].
     */
    public void saveSearchHistory(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, str});
        } else if (TextUtils.isEmpty(str)) {
        } else {
            if (this.history == null) {
                this.history = new ArrayList<>();
            }
            // move the word to the front, dropping earlier copies
            for (int size = this.history.size() - 1; size >= 0; size--) {
                if (str.equals(this.history.get(size))) {
                    this.history.remove(size);
                }
            }
            this.history.add(0, str);
            // A list of exactly four is also rebuilt; either way history becomes a new list, so
            // code still holding the old list no longer sees later changes.
            if (this.history.size() >= 4) {
                ArrayList<String> arrayList = new ArrayList<>(4);
                for (int i = 0; i < 4; i++) {
                    arrayList.add(this.history.get(i));
                }
                this.history = arrayList;
            }
            // Persists on every non-empty save, even when the word was already first.
            ListStorage.putStringList(historySaveKey, this.history);
        }
    }

    @Override
    public void attachView(ISearchView iSearchView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, iSearchView});
            return;
        }
        super.attachView(iSearchView);
    }
}
