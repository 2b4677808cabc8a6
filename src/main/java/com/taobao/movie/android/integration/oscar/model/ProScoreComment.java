/*
 * Groups a show's score summary with its comment list, a total count, a poster and the list link.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ProScoreComment implements Serializable {

    public int totalCount;

    public String poster;

    public List<ProComment> proComments;

    public ProScore proScore;

    public String proCommentListUrl;

}
