/*
 * Serializable pair of integer thresholds, a distance and a time.
 */
package com.taobao.movie.android.app.model.schedule;

import java.io.Serializable;

public class HighRiskTipsMo implements Serializable {
    public int distance;
    public int time;
}
