/*
 * Forwards beehive audio info callbacks, with both values, to this package's listener as coming
 * from the YoukuPlayer wrapper; without a listener it reports false.
 */
package com.alipay.multimedia.mediaplayer.service.player;

class YoukuPlayerInfoListener implements com.alipay.mobile.beehive.audio.IMediaPlayer.OnInfoListener {

	final IMediaPlayer.OnInfoListener listener;
	final YoukuPlayer player;


	YoukuPlayerInfoListener(YoukuPlayer player, IMediaPlayer.OnInfoListener listener) {
		this.player = player;
		this.listener = listener;
	}

	@Override
	public boolean onInfo(com.alipay.mobile.beehive.audio.IMediaPlayer iMediaPlayer, int i, int i1) {
		return listener != null && listener.onInfo(player, i, i1);
	}
}
