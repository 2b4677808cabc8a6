/*
 * Callback that hands over the IMediaService binder once the service connection completes.
 */
package com.taobao.movie.android.music.service;

import com.taobao.movie.android.music.aidl.IMediaService;

public interface IOnServiceConnectComplete {

    public void onServiceConnectComplete(IMediaService iMediaService);

}
