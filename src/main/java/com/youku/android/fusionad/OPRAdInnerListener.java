/*
 * Lets the decoder task hand each decoded frame to the presenter's queue.
 */
package com.youku.android.fusionad;

interface OPRAdInnerListener {
    boolean CacheFrame(OPRVideoFrame frame);
}
