/*
 * Converts a SuggestRes into a SearchWord holding one SearchSuggest per SuggestBean, in list
 * order. Unless the instrumentation hook takes over, the conversion leaves currentTime at zero.
 */
package com.alibaba.pictures.bricks.search.v2.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class SearchWord implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public long currentTime;
    public List<SearchSuggest> words;

    public static SearchWord youKuSuggestToNative(SuggestRes sugg){
        ISurgeon surgeon = $surgeonFlag;
        // hot-patch dispatch
        if (InstrumentAPI.support(surgeon, "1")) {
            // When the hook reports support for "1", its result is returned and none of the
            // conversion below runs.
            return (SearchWord) surgeon.surgeon$dispatch("1", new Object[]{sugg});
        }
        SearchWord searchWord = new SearchWord();
        // For a null response, or a sugList that CollectionUtils treats as empty, words stays null
        // rather than an empty list, so callers must null-check it.
        if(sugg == null || CollectionUtils.isCollectionEmpty(sugg.sugList)){
            return searchWord;
        }
        List<SuggestBean> suggs=sugg.sugList;
        searchWord.words = new ArrayList<SearchSuggest>();
        for (SuggestBean messageBean : suggs) {
            // query becomes keyword and word becomes sugWord. The ids pass through unchanged, and
            // duplicates are kept.
            SearchSuggest suggest = new SearchSuggest(messageBean.query, messageBean.word, messageBean.item_id, messageBean.item_type);
            searchWord.words.add(suggest);
        }
        return searchWord;
    }

}
