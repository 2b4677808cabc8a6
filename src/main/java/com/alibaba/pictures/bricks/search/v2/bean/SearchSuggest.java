/*
 * Suggestion record filled by SearchWord. The four-argument constructor sets keyword, sugWord,
 * item_id and item_type, leaving alg null and index zero.
 */
package com.alibaba.pictures.bricks.search.v2.bean;

public class SearchSuggest {
    public String keyword;//搜索关键字，格式：泰坦尼克号
    public String sugWord;//关联词，格式：泰坦尼克号演员
    public String item_id;//粒度id
    public String item_type;
    public String alg;
    public int index;

    public SearchSuggest() {
    }

    public SearchSuggest(String keyword, String sugWord, String item_id, String item_type) {
        this.keyword = keyword;
        this.sugWord = sugWord;
        this.item_id = item_id;
        this.item_type = item_type;
    }
}
