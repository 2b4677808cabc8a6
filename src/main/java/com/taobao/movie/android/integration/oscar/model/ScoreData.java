/*
 * Serializable pair of a name and a float score.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ScoreData implements Serializable {
    public String name;
    public float score;
}
