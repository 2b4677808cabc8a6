/*
 * Forwards beehive audio error callbacks, with both codes, to this package's listener as coming
 * from the YoukuPlayer wrapper; without a listener it reports false.
 */
package com.alipay.multimedia.mediaplayer.service.player;

class YoukuPlayerErrorListener implements com.alipay.mobile.beehive.audio.IMediaPlayer.OnErrorListener {

	final IMediaPlayer.OnErrorListener listener;
	final YoukuPlayer player;

	YoukuPlayerErrorListener(YoukuPlayer player, IMediaPlayer.OnErrorListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public boolean onError(com.alipay.mobile.beehive.audio.IMediaPlayer iMediaPlayer, int i, int i1) {
		return listener != null && listener.onError(player, i, i1);
	}
}
