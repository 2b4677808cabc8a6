/*
 * Serializable pair of a title and a subtitle string, with no behavior.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class CommentTitle implements Serializable{

    public String title;
    public String subTitle;
}
