/*
 * Receives integer result codes; HnVideoClient hands it to FeatureKitManager.setListener.
 */
package com.hihonor.mcs.media.video;

public interface ResultListener {
    void onResult(int errno);
}
