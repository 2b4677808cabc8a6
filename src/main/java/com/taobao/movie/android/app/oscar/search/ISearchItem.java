/*
 * Contract for a view that shows one search term and hands that term back as text.
 */
package com.taobao.movie.android.app.oscar.search;

public interface ISearchItem {

    void setItemContent(String content);

    String getSearchContent();

}
