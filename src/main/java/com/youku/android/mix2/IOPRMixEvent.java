/*
 * Declares the calls a mix implementation accepts: init with an id, JSON scene and mix updates,
 * mode changes, click and slide coordinates, image filling, a listener, and teardown.
 */
package com.youku.android.mix2;

/**
 * OPR Mix 能力
 */

public interface IOPRMixEvent {
    public void finiMix();
    public void SetMixListener(OPRMixListener lis);
    public void updateMix(String mixJson);
    public void updateSceneMix(String jsonSceneList);
    public void changeModeMix(int sceneId, String layerId);
    public void clickMix(float x, float y);
    public void slideMix(float fromX, float fromY, float toX, float toY, int duration);
    public void fillImageMix(String mixPath, int width);
    public void initMix(String id);
}
