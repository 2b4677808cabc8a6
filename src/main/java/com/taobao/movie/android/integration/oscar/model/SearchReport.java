/*
 * Serializable tracking triple of scm, spm and trackInfo strings.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class SearchReport implements Serializable {
    public String scm;
    public String spm;
    public String trackInfo;
}
