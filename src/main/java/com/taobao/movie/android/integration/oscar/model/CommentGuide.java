/*
 * Serializable holder for a prompt asking the user to comment on a show: an evaluation question,
 * the show's id and name, guide text, background image, comment id, content and poster.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;

import java.io.Serializable;

public class CommentGuide implements Serializable{
    public EvaluateQuestionVO   evaluateQuestion;
    public String       showId;
    public String       showName;
    public String       guideDesc;
    public String		backgroundPicture;
    public String       commentId;
    public String       content;
    public String		poster;
}
