/*
 * Serializable suggestion response: a request id and the SuggestBean list that SearchWord
 * converts.
 */
package com.alibaba.pictures.bricks.search.v2.bean;

import java.io.Serializable;
import java.util.List;

public class SuggestRes implements Serializable {
    public String sugReqId;
    public List<SuggestBean> sugList;
}
