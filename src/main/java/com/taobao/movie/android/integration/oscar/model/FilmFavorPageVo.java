/*
 * Page payload with a title, a subtitle and an ordered list of FilmFavorGroupCard groups.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.util.List;

public class FilmFavorPageVo {
    public String title;
    public String subTitle;
    public List<FilmFavorGroupCard> groupCardList;
}
