/*
 * Serializable award-season entry: a link, display text and an award count.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.reputation.model;

import java.io.Serializable;

public class AwardSeason implements Serializable {
    public String awardUrl;
    public String awardText;
    public int awardCount;
}
