/*
 * Defines the contract for the app's video players on top of IMediaPlayer. It covers choosing a
 * source with a source type, playback control, quality switching, position and size queries, and
 * frame capture. Nested single-method interfaces deliver callbacks that hand the player back. Two
 * grouping interfaces expose either register/unregister pairs or plain setters for the same six
 * callbacks, and a nested enum names general player states.
 */
package com.taobao.movie.android.video.player.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.pictures.videobase.player.IMediaPlayer;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;

import java.util.Map;

public interface INewMVMediaPlayer extends IMediaPlayer {
   Bitmap capture();

   int getBufferPercentage();

   Context getContext();

   /**
    * Quality uses one type, YoukuQualityInfo, across getCurQuality, setQuality and the keys of
    * getSupportQualityAndSize, whose values are Long.
    */
   VideoDefinitionMo.YoukuQualityInfo getCurQuality();

   /**
    * Positions are read as long, but seekTo takes an int, so a caller seeking to a position it
    * read here must narrow it first.
    */
   long getCurrentPosition();

   long getDuration();

   MVSrcType getMVSrcType();

   Map<VideoDefinitionMo.YoukuQualityInfo, Long> getSupportQualityAndSize(boolean flag);

   int getVideoHeight();

   String getVideoSrc();

   int getVideoWidth();

   boolean isInit();

   boolean isPaused();

   boolean isPlaying();

   boolean isUseLocalProxy();

   void pause();

   void processIntercept();

   void release(boolean flag);

   void seekTo(int position);

   void setMuted(boolean muted);

   void setQuality(VideoDefinitionMo.YoukuQualityInfo quality);

   /**
    * The source string is paired with an MVSrcType, the same type getMVSrcType returns.
    */
   void setVideoSource(String videoSrc, MVSrcType srcType);

   void start();

   void stop(boolean flag);

   /**
    * Besides the playback states, three values track fetching video info: getting, success and
    * failed.
    */
   enum GeneralPlayerState {
      STATE_UNKOWN,
      STATE_IDLE,
      STATE_PLAYING,
      STATE_PREPARING,
      STATE_PAUSED,
      STATE_COMPLETED,
      STATE_VIDEO_INFO_GETTING,
      STATE_VIDEO_INFO_SUCCESS,
      STATE_VIDEO_INFO_FAILED
   }

   public interface OnCompletionListener {
      void onCompletion(INewMVMediaPlayer player);
   }

   public interface OnErrorListener {
      boolean onError(INewMVMediaPlayer player, int errorCode);
   }

   public interface OnFirstFrameAvailableListener {
      void onFirstFrameAvailable(INewMVMediaPlayer player);
   }

   public interface OnInfoListener {
      /**
       * The extra argument is an untyped Object, so a listener must know from the what code which
       * type to cast it to.
       */
      boolean onInfo(INewMVMediaPlayer player, long what, Object extra);
   }

   public interface OnPauseListener {
      void onPause(INewMVMediaPlayer player);
   }

   public interface OnPreparedListener {
      void onPrepared(INewMVMediaPlayer player);
   }

   /**
    * Six register methods, each paired with an unregister for the same callback type.
    */
   public interface OnRegisteBaseListener {
      void registerOnCompletionListener(INewMVMediaPlayer.OnCompletionListener listener);

      void registerOnErrorListener(INewMVMediaPlayer.OnErrorListener listener);

      void registerOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener listener);

      void registerOnInfoListener(INewMVMediaPlayer.OnInfoListener listener);

      void registerOnPauseListener(INewMVMediaPlayer.OnPauseListener listener);

      void registerOnStartListener(INewMVMediaPlayer.OnStartListener listener);

      void unregisterOnCompletionListener(INewMVMediaPlayer.OnCompletionListener listener);

      void unregisterOnErrorListener(INewMVMediaPlayer.OnErrorListener listener);

      void unregisterOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener listener);

      void unregisterOnInfoListener(INewMVMediaPlayer.OnInfoListener listener);

      void unregisterOnPauseListener(INewMVMediaPlayer.OnPauseListener listener);

      void unregisterOnStartListener(INewMVMediaPlayer.OnStartListener listener);
   }

   /**
    * Setters for the same six callbacks, with no matching removal method.
    */
   public interface OnSetBaseListener {
      void setOnCompletionListener(INewMVMediaPlayer.OnCompletionListener listener);

      void setOnErrorListener(INewMVMediaPlayer.OnErrorListener listener);

      void setOnFirstFrameAvailableListener(INewMVMediaPlayer.OnFirstFrameAvailableListener listener);

      void setOnInfoListener(INewMVMediaPlayer.OnInfoListener listener);

      void setOnPauseListener(INewMVMediaPlayer.OnPauseListener listener);

      void setOnStartListener(INewMVMediaPlayer.OnStartListener listener);
   }

   public interface OnStartListener {
      void onStart(INewMVMediaPlayer player);
   }
}
