/*
 * Serializable data holder that carries a list of cinemas together with a filter, a total count
 * and a list of long date values.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaMap implements Serializable {
    public ArrayList<CinemaMo> mtopCinemas;
    public CinemaFilter cinemaFilter;
    public int totalCount;
    public List<Long> preScheduleDates;
}
