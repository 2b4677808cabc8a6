/*
 * Serializable result type of QueryHomeTabDmFollow: a success flag plus error code.
 */
package com.taobao.movie.damai.mtop;

import java.io.Serializable;

public class QueryHomeTabDmFollowResponse implements Serializable {
    public boolean success;
    public String errorCode;

}
