/*
 * Bundles two article lists (regular articles and film express items), the URL of the express list
 * page and a config string.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleAndEntranceResult implements Serializable {
    public ArrayList<ArticleResult> articleList;
    public ArrayList<ArticleResult> filmExpress;

    /**
     * 跳转页面
     */
    public String expressListUrl;
    public String config;
}
