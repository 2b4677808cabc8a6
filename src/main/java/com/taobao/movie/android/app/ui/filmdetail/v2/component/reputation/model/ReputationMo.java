/*
 * Serializable data for a show's reputation section: score entries, score-and-favor data, the
 * show's id, name and title, opening-day strings, an award season and a string map.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.reputation.model;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.taobao.movie.android.integration.oscar.model.ScoreData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ReputationMo implements Serializable {

    public List<ScoreData> scoreDataList;
    public ScoreAndFavor scoreAndFavor;
    public String showName;
    public String openDayStr;
    //是否定档
    public String openDay;
    public String title;
    public String showId;
    public AwardSeason awardSeason;
    /**
     * The keys are not fixed by this class; any string-to-string pairs can be stored.
     */
    public HashMap<String, String> urlMap;
}
