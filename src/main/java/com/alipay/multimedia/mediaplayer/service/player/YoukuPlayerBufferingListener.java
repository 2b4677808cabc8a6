/*
 * Adapts a beehive audio buffering callback to this package's IMediaPlayer listener, passing the
 * YoukuPlayer wrapper in place of the raw player and forwarding the int value unchanged.
 */
package com.alipay.multimedia.mediaplayer.service.player;

class YoukuPlayerBufferingListener implements com.alipay.mobile.beehive.audio.IMediaPlayer.OnBufferingUpdateListener {

	final IMediaPlayer.OnBufferingUpdateListener listener;
	final YoukuPlayer player;

	YoukuPlayerBufferingListener(YoukuPlayer player, IMediaPlayer.OnBufferingUpdateListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void onBufferingUpdate(com.alipay.mobile.beehive.audio.IMediaPlayer iMediaPlayer, int i) {
		if (listener != null) {
			listener.onBufferingUpdate(player, i);
		}
	}
}
