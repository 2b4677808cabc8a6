/*
 * Defines a three-method callback: onSuccess receives an SdkVideoInfo, onFailed receives a
 * VideoRequestError, and onStat receives a ConnectStat with connection statistics.
 */
package com.youku.playerservice.data.request;

import com.youku.playerservice.data.SdkVideoInfo;
import com.youku.upsplayer.data.ConnectStat;

import unnamed.VideoRequestError;

public abstract interface IVideoRequestCallBack {
	public abstract void onSuccess(SdkVideoInfo videoInfo);

	public abstract void onStat(ConnectStat stat);

	public abstract void onFailed(VideoRequestError okError);
}
