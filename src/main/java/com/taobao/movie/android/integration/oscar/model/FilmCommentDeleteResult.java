/*
 * Result of deleting a film comment: a success flag and a nullable boxed user show status.
 */
package com.taobao.movie.android.integration.oscar.model;

public class FilmCommentDeleteResult {
    public Integer userShowStatus;
    public boolean success;

    public FilmCommentDeleteResult() {
    }

}
