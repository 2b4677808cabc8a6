/*
 * Sends the delayed, detailed exposure report for one suggestion row. It combines the values
 * captured when the row was exposed with the manager state of the listener, read when the task
 * runs.
 */
package com.alibaba.pictures.bricks.search.v2.tool;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.bricks.search.v2.bean.SearchSuggest;
import com.alibaba.pictures.ut.DogCat;

import java.util.HashMap;

import unnamed.ExposureKeyUtil;

public final class SuggestExposeRunnable implements Runnable {

    public final SearchSuggestListener owner;
    public final String keyword;
    public final SearchSuggest suggest;
    public final View view;
    public final int position;

    public SuggestExposeRunnable(SearchSuggestListener owner, String keyword, SearchSuggest suggest, View view, int position) {
        this.owner = owner;
        this.keyword = keyword;
        this.suggest = suggest;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        // The input text and both ids are read when this runs, one second after the exposure, so
        // they show the manager's state at that moment rather than at exposure time.
        SearchSuggestListener listener = this.owner;
        String keyword = this.keyword;
        SearchSuggest suggest = this.suggest;
        View view = this.view;
        int position = this.position;
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("typing_word", listener.manager.getInputInfo().getInput());
        attributes.put("keyword", keyword);
        attributes.put("sug_request_id", listener.manager.sessionId);
        attributes.put("sug_trace_id", listener.manager.sugReqId);
        // Id and type are added only when non-empty, so the report leaves out those keys instead
        // of sending empty values.
        if (!TextUtils.isEmpty(suggest.item_id)) {
            attributes.put("sug_word_id", suggest.item_id);
        }
        if (!TextUtils.isEmpty(suggest.item_type)) {
            attributes.put("sug_word_type", suggest.item_type);
        }
        // The key parts match the immediate report, so both reports refer to the same row.
        ExposureKeyUtil.buildExposure("item_", position, DogCat.INSTANCE.expose(view), "search", "suggestion").args(attributes).commit();
    }
}
