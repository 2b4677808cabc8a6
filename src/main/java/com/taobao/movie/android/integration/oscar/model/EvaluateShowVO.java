/*
 * Holds a show's review prompt text, its boxed rating and rating count, and three icon variants
 * for drawing rating states.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

/**
 * 观后感点评文案
 */
public class EvaluateShowVO implements Serializable{
    public String title;
    public String content;
    public Double remark;
    public int remarkCount;
    public String showId;
    public String darkIcon;
    public String halfIcon;
    public String lightIcon;
}
