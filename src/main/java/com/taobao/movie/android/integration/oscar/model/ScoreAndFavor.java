/*
 * Serializable holder pairing a score detail with favor and watch counts and favor-count display
 * text.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ScoreAndFavor implements Serializable {

    public ScoreDetail score;

    public Integer favorCount;

    public String favorCountDesc;

    public Integer watchCount;

}
