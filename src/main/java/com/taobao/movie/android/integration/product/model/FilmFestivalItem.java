/*
 * Display data for a film-festival show: movie and festival names, ticket count, button text,
 * pictures, subtitle, show duration and a business code.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class FilmFestivalItem implements Serializable {

    public String movieName;
    public String ticketCount;
    public String agendaBtnText;
    public String confirmPic;
    public String confirmSubTitle;
    public String agendaZeroPic;
    public String festivalName;
    public String festivalPic;//电影节图标
    public String showTimeDuration;//场次时长
    public String bizCode;//EVENT69
}
