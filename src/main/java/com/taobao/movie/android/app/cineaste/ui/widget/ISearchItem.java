/*
 * Lets a widget take a keyword and return its search content.
 */
package com.taobao.movie.android.app.cineaste.ui.widget;

public interface ISearchItem {

    void setItemContent(String keyword);

    String getSearchContent();
}
