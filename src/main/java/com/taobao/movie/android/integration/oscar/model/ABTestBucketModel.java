/*
 * Serializable bucket record with ids, code and name, plus its balance as both a string and a
 * start/end object.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ABTestBucketModel implements Serializable {
    public String balance;
    public ABTestBucketBalanceModel balanceVo;
    public String code;
    public String componentId;
    public String id;
    public String name;
}
