/*
 * Serializable answer option of an evaluation question, linked to it through questionId.
 */
package com.taobao.movie.android.integration.cineamappraise;

import java.io.Serializable;

public class EvaluateOptionVO implements Serializable {
    public long id;
    public long questionId;
    public String icon;
    public String content;
}
