/*
 * Keeps one process-wide cache that gives each BaseVideoView its own MediaPlayer, with room for at
 * most four players. preparePlayer takes the view's player from the cache, resets it, sets the
 * view as every listener, and starts asynchronous preparation. resumePlayer seeks, and may
 * restart, that player according to the view's target state. When the cache drops an entry, its
 * removal hook calls releasePlayer, which detaches the player and frees it.
 */
package com.taobao.avplayer.controller;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.pnf.dex2jar2;
import com.taobao.avplayer.dataobject.MediaPlayerLruCache;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.view.BaseVideoView;

public class MediaPlayerManager {

	private static volatile MediaPlayerManager instance;

	private static MediaPlayerLruCache playerCache;
	
	private MediaPlayerManager() {
		
	}
	
	/**
	 * Double-checked locking: the cache is built inside the lock before the volatile instance is
	 * published, so any caller that sees the instance also sees the cache.
	 */
	public static MediaPlayerManager getInstance(){
		if (instance == null) {
			synchronized (MediaPlayerManager.class) {
				if (instance == null) {
					playerCache = new MediaPlayerLruCache(4);
					instance = new MediaPlayerManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * LruCache.remove fires entryRemoved with evicted set to false. Unless the view is
	 * player-locked, the returned player has already been reset and released.
	 */
	public MediaPlayer removePlayer(BaseVideoView video){
		return playerCache.remove(video);
	}
	
	public MediaPlayer preparePlayer(BaseVideoView video) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		MediaPlayer mMediaPlayer = null;
		if (video == null) {
			return mMediaPlayer;
		}
		// On a miss, the cache's create hook builds a new MediaPlayer and stores it under this
		// view, which may evict the least recently used view's player.
		mMediaPlayer = playerCache.get(video);
		if (mMediaPlayer == null) {
			return null;
		}
		try {
			// Reset puts a reused player back in the idle state, which setDataSource requires.
			mMediaPlayer.reset();
		} catch (Exception e) {
			DWLogUtils.logError(DWLogUtils.getStackTrace(e));
		}
		// Any setup failure is logged and reported to the view's error callback, and the player
		// is still returned, possibly not preparing.
		try {
			mMediaPlayer.setOnPreparedListener(video);
			mMediaPlayer.setOnVideoSizeChangedListener(video);
			mMediaPlayer.setOnCompletionListener(video);
			mMediaPlayer.setOnErrorListener(video);
			mMediaPlayer.setOnBufferingUpdateListener(video);
			mMediaPlayer
					.setOnInfoListener(video);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setVolume(video.getVolume(),
					video.getVolume());
			mMediaPlayer.setDataSource(DWSystemUtils.appContext,
					video.getVideoUri());
			mMediaPlayer.setSurface(video.getSurface());
			mMediaPlayer.setScreenOnWhilePlaying(true);
			// Preparation finishes later, and the view receives the callback as the
			// OnPreparedListener.
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			DWLogUtils.logError(DWLogUtils.getStackTrace(e));
			video.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
		return mMediaPlayer;
	}

	/**
	 * The cache's removal hook passes its evicted flag as destroy, so only evictions save the
	 * view's released flag, position and state before the player is freed.
	 */
	public void releasePlayer(boolean destroy, BaseVideoView video, MediaPlayer player) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		if (video.isPlayerLocked()) {
			return;
		}
		if (destroy) {
			if (video.getCurrentState() == 7) {
				return;
			}

			video.setReleased(Boolean.TRUE);
			video.savePosition(video.getCurrentPosition());
			int state = video.getCurrentState();
			// State 2 is stored as 1 when the view asks to pause on release, and any other state
			// is kept.
			video
					.setCurrentState(
							video.shouldPauseOnRelease()
									&& (state == 2) ? 1
									: state);
		}
		if (player != null) {
			try {
				player.setOnPreparedListener(null);
				player.setOnVideoSizeChangedListener(null);
				player.setOnCompletionListener(null);
				player.setOnErrorListener(null);
				player.setOnBufferingUpdateListener(null);
				player.setOnInfoListener(null);
				player.reset();
				player.release();
			} catch (Exception e) {
				DWLogUtils.logError(DWLogUtils.getStackTrace(e));
			}
		}
	}

	public MediaPlayer openPlayer(BaseVideoView video) {
		MediaPlayer mp = null;
		// Prepares only when checkState rejects the target state. Otherwise it returns null
		// without touching any player.
		if (!video.checkState(video.getTargetState())){
			video.setReleased(Boolean.FALSE);
			mp = preparePlayer(video);
		}
		
		return mp;
	}

	public boolean resumePlayer(BaseVideoView video) {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		boolean handle = false;
		// Only target states 2, 4 and 1 are handled, and any other state returns false. Each get
		// on a view with no cached player creates a new one through the cache.
		int state = video.getTargetState();
		if (state == 2) {
			handle = true;
			playerCache.get(video).seekTo(video.getResumePosition());
		} else if (state == 4) {
			handle = true;
			playerCache.get(video).seekTo(0);
		} else if (state == 1) {
			handle = true;
			playerCache.get(video).seekTo(video.getResumePosition());
			playerCache.get(video).start();
		}
		return handle;
	}
}
