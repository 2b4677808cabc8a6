/*
 * Adapts a beehive audio seek-complete callback to this package's IMediaPlayer listener, reporting
 * the YoukuPlayer wrapper instead of the raw player; with a null listener nothing is called.
 */
package com.alipay.multimedia.mediaplayer.service.player;

class YoukuPlayerSeekCompleteListener implements com.alipay.mobile.beehive.audio.IMediaPlayer.OnSeekCompleteListener {

	final IMediaPlayer.OnSeekCompleteListener listener;
	final YoukuPlayer player;

	YoukuPlayerSeekCompleteListener(YoukuPlayer player, IMediaPlayer.OnSeekCompleteListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void onSeekComplete(com.alipay.mobile.beehive.audio.IMediaPlayer iMediaPlayer) {
		if (listener != null) {
			listener.onSeekComplete(player);
		}
	}
}
