/*
 * Single callback that takes and returns nothing; implementers choose the whole response.
 */
package com.youku.uplayer;

public interface OnNativeShotDownListener {
    /**
     * 端上需要shotdown，或restart
     */
    public void OnNativeShotDown();
}
