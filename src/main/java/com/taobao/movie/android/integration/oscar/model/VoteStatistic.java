/*
 * Serializable two-sided vote tally: red and blue totals, each side's image URL and a link URL.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class VoteStatistic implements Serializable {

    public int redTotal;

    public int blueTotal;

    public String redImageUrl;

    public String blueImageUrl;

    public String url;
}
