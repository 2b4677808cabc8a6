/*
 * Pairs a list of article results with a separate count.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.ArrayList;

public class FilmArticleListInfo {
    public ArrayList<ArticleResult> returnValue;
    /**
     * Nothing here ties this to returnValue's size.
     */
    public int count;
}
