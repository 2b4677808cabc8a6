package com.alibaba.pictures.bricks.search.v2.bean;

import java.io.Serializable;

/**
 * One tab of the search result pager, as the tab list gives it.
 */
public class SearchResultTabBean implements Serializable {

    public String title;
}
