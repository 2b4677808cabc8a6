/*
 * Adapts a beehive audio completion callback to this package's IMediaPlayer listener, reporting
 * the YoukuPlayer wrapper instead of the raw player; a null listener makes it a no-op.
 */
package com.alipay.multimedia.mediaplayer.service.player;

class YoukuPlayerCompletionListener implements com.alipay.mobile.beehive.audio.IMediaPlayer.OnCompletionListener {

	final IMediaPlayer.OnCompletionListener listener;
	final YoukuPlayer player;

	YoukuPlayerCompletionListener(YoukuPlayer player, IMediaPlayer.OnCompletionListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void onCompletion(com.alipay.mobile.beehive.audio.IMediaPlayer iMediaPlayer) {
		if (listener != null) {
			listener.onCompletion(player);
		}
	}
}
