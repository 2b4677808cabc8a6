/*
 * Adapts a beehive audio prepared callback to this package's IMediaPlayer listener, reporting the
 * YoukuPlayer wrapper instead of the raw player; a null listener makes it a no-op.
 */
package com.alipay.multimedia.mediaplayer.service.player;

class YoukuPlayerPreparedListener implements com.alipay.mobile.beehive.audio.IMediaPlayer.OnPreparedListener {

	final IMediaPlayer.OnPreparedListener listener;
	final YoukuPlayer player;

	YoukuPlayerPreparedListener(YoukuPlayer player, IMediaPlayer.OnPreparedListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void onPrepared(com.alipay.mobile.beehive.audio.IMediaPlayer iMediaPlayer) {
		if (listener != null) {
			listener.onPrepared(player);
		}
	}
}
