/*
 * Contract for fetching video details for a PlayVideoInfo and reporting back through Callback with
 * success, failure or connection statistics; Factory builds a request from the same PlayVideoInfo
 * type.
 */
package com.youku.playerservice;

import com.youku.playerservice.data.SdkVideoInfo;
import com.youku.upsplayer.data.ConnectStat;

import unnamed.VideoRequestError;

public abstract interface VideoInfoRequest
{
  public abstract void cancel();
  
  public abstract PlayVideoInfo getPlayVideoInfo();
  
  /**
   * Results arrive through the callback rather than a return value.
   */
  public abstract void request(PlayVideoInfo playVideoInfo, Callback callback);
  
  public abstract void setSupportSubtitle(boolean supportSubtitle);
  
  public static abstract interface Callback
  {
    public abstract void onFailure(VideoRequestError error);
    
    public abstract void onStat(ConnectStat connectStat);
    
    public abstract void onSuccess(SdkVideoInfo videoInfo);
  }
  
  public static abstract interface Factory
  {
    public abstract VideoInfoRequest createVideoInfoRequest(PlayVideoInfo playVideoInfo);
  }
}
