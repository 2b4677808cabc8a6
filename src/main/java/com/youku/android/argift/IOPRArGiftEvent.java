/*
 * Control interface for AR gift playback: set a listener, add video resources by id, and start or
 * stop each gift.
 */
package com.youku.android.argift;

public interface IOPRArGiftEvent {
    void SetArGiftListener(OPRArGiftListener listener);
    void AddArGiftResource(String id, OPRArGiftVideoResource resource);
    void StartArGift(String id);
    void StopArGift(String id);
}
