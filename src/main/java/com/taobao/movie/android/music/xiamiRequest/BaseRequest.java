/*
 * Holds the ids, method name and numeric type that each request subclass sets in its constructor.
 */
package com.taobao.movie.android.music.xiamiRequest;

import unnamed.ResponseContainer;

public class BaseRequest
extends ResponseContainer {
    public String queryIds;
    public String requestMethod;
    public int type;
}
