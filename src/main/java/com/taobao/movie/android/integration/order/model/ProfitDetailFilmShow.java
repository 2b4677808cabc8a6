/*
 * Carries one film show entry: ids, poster, time, city, score, want count, credits, opening day,
 * and a button's text and URL.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class ProfitDetailFilmShow implements Serializable {

    public String movieId;
    public String showId;
    public String poster;
    public String showTime;
    public String cityName;
    public String showName;
    public int soldType;
    public String score;
    public int wantCount;
    public int componentType;
    public String scoreName;

    public String director;
    public String leadingRole;
    public String openDay;
    public String buttontext;
    public String buttonUrl;
}
