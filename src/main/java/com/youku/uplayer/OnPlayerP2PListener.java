/*
 * Single boolean query that implementers answer to say whether P2P is used.
 */
package com.youku.uplayer;

public interface OnPlayerP2PListener {

	public boolean isUseP2P();
}
