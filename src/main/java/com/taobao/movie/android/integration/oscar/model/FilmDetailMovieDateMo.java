/*
 * Wraps a film's list of MovieDateMo entries together with a square-page link and a tab flag.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class FilmDetailMovieDateMo implements Serializable {
    public List<MovieDateMo> movieDates;
    public String squareUrl;
    public boolean tabFlag;
}
