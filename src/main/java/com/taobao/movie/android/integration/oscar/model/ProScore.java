/*
 * Score summary for one show: names, recommendation text, score and scoring user count.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ProScore implements Serializable {
    public String filmName;
    public String recommendStr;
    public double score;
    public int scoreUserCount;
    public long showId;
    public String showName;
}
