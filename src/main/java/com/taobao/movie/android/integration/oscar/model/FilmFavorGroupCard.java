/*
 * Holds one titled group of string values for a film favor page.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.util.List;

public class FilmFavorGroupCard {
    public String title;
    public List<String> value;
}
