package com.alibaba.pictures.bricks.search.v2.bean;

/**
 * One row of the search lists: its view type and, for a suggestion row, the suggested word.
 */
public class SearchDataHolder {

    public final int type;

    public SearchSuggest mSuggestWord;

    public SearchDataHolder(int type) {
        this.type = type;
    }
}
