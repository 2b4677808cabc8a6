/*
 * Generic callback that receives either a request error or a typed response with its connection
 * statistics.
 */
package com.youku.ups.request;

import com.youku.upsplayer.data.ConnectStat;

import unnamed.RequestError;
import unnamed.Response;

public interface RequestCallback<T>
{
    void onFailure(RequestError error);
    
    void onSuccess(Response<T> response, ConnectStat connectStat);
}
