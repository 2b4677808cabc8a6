/*
 * LRU cache from each BaseVideoView to its MediaPlayer. Every entry counts as size one, so maxSize
 * is a player count. A miss in get builds a fresh MediaPlayer, and every removal, whether by
 * eviction, remove or replacement, goes through MediaPlayerManager.releasePlayer with the evicted
 * flag as its destroy argument.
 */
package com.taobao.avplayer.dataobject;

import android.media.MediaPlayer;
import android.util.LruCache;

import com.taobao.avplayer.controller.MediaPlayerManager;
import com.taobao.avplayer.view.BaseVideoView;

public class MediaPlayerLruCache extends LruCache<BaseVideoView, MediaPlayer> {

	public MediaPlayerLruCache(int maxSize) {
		super(maxSize);

	}

	@Override
	protected int sizeOf(BaseVideoView key, MediaPlayer value) {
		return computeSize(key, value);
	}

	protected final int computeSize(BaseVideoView key, MediaPlayer value) {

		return 1;
	}

	@Override
	protected MediaPlayer create(BaseVideoView key) {
		return createPlayer(key);
	}

	protected final MediaPlayer createPlayer(BaseVideoView video) {

		return new MediaPlayer();
	}

	@Override
	protected void entryRemoved(boolean evicted, BaseVideoView key,
			MediaPlayer oldValue, MediaPlayer newValue) {

		onPlayerRemoved(evicted, key, oldValue, newValue);
	}

	protected final void onPlayerRemoved(boolean evicted, BaseVideoView key,
			MediaPlayer oldValue, MediaPlayer newValue) {
		// The old player is released before the base hook runs.
		MediaPlayerManager.getInstance().releasePlayer(
				evicted, key, oldValue);
		super.entryRemoved(evicted, key, oldValue, newValue);
	}
}
