/*
 * Handles taps and exposures of search suggestion rows for a search input manager. A tap on a
 * non-blank suggestion hides the keyboard, applies the trimmed word as the keyword, stores the
 * suggestion id and type, and tracks the click. An exposure is reported at once, and a
 * SuggestExposeRunnable is scheduled to report more details one second later. Both callbacks read
 * and change state held by the shared manager.
 */
package com.alibaba.pictures.bricks.search.v2.tool;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.bricks.search.SuggestionUTConstants;
import com.alibaba.pictures.bricks.search.v2.adapter.SuggestAdapter;
import com.alibaba.pictures.bricks.search.v2.bean.SearchSuggest;
import com.alibaba.pictures.bricks.search.v2.ut.SearchUt;
import com.alibaba.pictures.bricks.util.SoftInputUtils;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

import unnamed.ExposureKeyUtil;

public class SearchSuggestListener implements SuggestAdapter.OnSuggestListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared with SuggestExposeRunnable, which reads the manager's input and ids when it runs.
     */
    final SearchInputManager manager;

    SearchSuggestListener(SearchInputManager searchInputManager) {
        this.manager = searchInputManager;
    }

    @Override
    public void onSuggestClick(View view, SearchSuggest searchSuggest, int position) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation hook supports this entry, the call and all its arguments go to
        // the hook, and the body below is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, searchSuggest, Integer.valueOf(position)});
            return;
        }
        // The session id is reset on every tap that gets here, even when the word turns out empty
        // or blank and nothing else happens.
        this.manager.resetSessionId();
        String keyword = searchSuggest.sugWord;
        if (!TextUtils.isEmpty(keyword)) {
            String trim = keyword.trim();
            // A word such as "  " passes the first check but is empty after trimming, so it is
            // dropped here.
            if (!TextUtils.isEmpty(trim)) {
                SoftInputUtils.hideSoftInput(this.manager.activity, this.manager.getInputView());
                this.manager.applyKeyword(trim, 20, String.valueOf(position), true);
                if (!TextUtils.isEmpty(searchSuggest.item_id)) {
                    SuggestionUTConstants.Companion.setSugWordId(searchSuggest.item_id);
                }
                if (!TextUtils.isEmpty(searchSuggest.item_type)) {
                    SuggestionUTConstants.Companion.setSugWordType(searchSuggest.item_type);
                }
                SearchUt.trackSuggestClick(this.manager.currentWord, trim, position);
            }
        }
    }

    @Override
    public void onSuggestExpose(View view, SearchSuggest searchSuggest, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, searchSuggest, Integer.valueOf(position)});
            return;
        }
        String keyword = searchSuggest.sugWord;
        if (!TextUtils.isEmpty(keyword)) {
            HashMap<String, String> attributes = new HashMap<>();
            // The immediate report pairs the current input text with the suggestion word under a
            // key built from "item_" and the position.
            attributes.put("keyword", this.manager.getInputInfo().getInput());
            attributes.put("titlelabel", keyword);
            ExposureKeyUtil.buildExposure("item_", position, DogCat.INSTANCE.expose(view), "search", "suggestion").args(attributes).commit();
            // 1 秒后补报联想词曝光详情
            new Handler().postDelayed(new SuggestExposeRunnable(this, keyword, searchSuggest, view, position), 1000);
        }
    }
}
