/*
 * Serializable pair of a reached flag and a grade name.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class MemberPriceMo implements Serializable {

    public boolean reached;
    public String gradeName;

}
