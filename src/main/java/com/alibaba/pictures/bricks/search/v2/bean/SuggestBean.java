/*
 * Serializable suggestion entry whose four fields SearchWord copies into a SearchSuggest.
 */
package com.alibaba.pictures.bricks.search.v2.bean;

import java.io.Serializable;

public class SuggestBean implements Serializable {
    public String query;
    public String word;
    public String item_id;
    public String item_type;
}
