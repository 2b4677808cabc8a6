/*
 * Serializable pair of start and end strings, held as a bucket's balanceVo.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ABTestBucketBalanceModel implements Serializable {
    public String end;
    public String start;
}
