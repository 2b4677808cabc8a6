package com.taobao.movie.seat.model;

/**
 * A price area of the seat map: its name, the key of its seat drawables, and its number.
 */
public class MovieSeatArea {
    public String area;
    public int areaNo;
}
