/*
 * Declares the same three signatures as IVideoRequestCallBack, though neither type extends the
 * other, so an implementation of one does not satisfy the other.
 */
package com.youku.playerservice.data.request;

import com.youku.playerservice.data.SdkVideoInfo;
import com.youku.upsplayer.data.ConnectStat;

import unnamed.VideoRequestError;

public abstract interface OnVideoRequestListener {
	public abstract void onSuccess(SdkVideoInfo videoInfo);

	public abstract void onStat(ConnectStat stat);

	public abstract void onFailed(VideoRequestError okError);
}
