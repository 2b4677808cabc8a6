/*
 * Single no-argument callback that signals only that the event happened.
 */
package com.youku.uplayer;

public interface OnFirstFrameListener {
	public void onFirstFrame();
}
