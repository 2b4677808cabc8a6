/*
 * Serializable pair of a country and its open time, both kept as strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class OpenTimeMo implements Serializable {
    public String openCountry;
    public String openTime;
}
