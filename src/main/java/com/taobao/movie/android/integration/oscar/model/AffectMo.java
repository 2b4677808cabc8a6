/*
 * Carries a ranking label (title, rank text and rank type) plus background settings: a type code,
 * colour, image and logo.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class AffectMo implements Serializable {
    public String  rankTitle;
    public String  rank;
    public int  rankType;
    public int  backgroundType;
    public String  backgroundColor;
    public String  backgroundImage;
    public String  backgroundLogo;
}
