/*
 * Serializable evaluation question carrying its list of options; evaluateType takes the CINEMA or
 * SHOW values defined as constants here, matching the field's own note.
 */
package com.taobao.movie.android.integration.cineamappraise;

import java.io.Serializable;
import java.util.List;

public class EvaluateQuestionVO implements Serializable {

    public static final String CINEAMTYPE = "CINEMA";
    public static final String SHOWTYPE = "SHOW";

    public long id;
    public long evaluateId;
    public String evaluateType;// CINEMA SHOW
    public String cinemaName;
    public String content;
    public String description;
    public List<EvaluateOptionVO> optionList;
}
