/*
 * Serializable pair of a license name and its url, with no behavior.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class LicenseMo implements Serializable {
    public String name;
    public String url;
}
