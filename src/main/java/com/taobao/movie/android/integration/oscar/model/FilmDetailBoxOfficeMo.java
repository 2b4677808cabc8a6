/*
 * Holds a film's today, weekly and total box office as longs, an icon, a detail link and a sort
 * value that defaults to -10.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FilmDetailBoxOfficeMo implements Serializable {
    public long todayBoxOffice;
    public long totalBoxOffice;
    public long weeklyBoxOffice;
    public String icon;
    public String detailUrl;
    public int sort = -10;
}
