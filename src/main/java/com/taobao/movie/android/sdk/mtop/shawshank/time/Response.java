/*
 * Holds the server time value returned by the sync request.
 */
package com.taobao.movie.android.sdk.mtop.shawshank.time;

public class Response{
    /**
     * 服务器时间（毫秒）
     */
    public String t;
}
