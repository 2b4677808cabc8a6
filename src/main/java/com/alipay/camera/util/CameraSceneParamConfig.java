/*
 * Turns a short scene key into a camera scene-mode string and keeps the latest result for reads
 * through getCurCameraScene. Keys match without regard to case, so "NIGHT" and "night" both give
 * "night".
 */
package com.alipay.camera.util;

public class CameraSceneParamConfig {
    /**
     * Null until updateScene is first called, and null again after any key that is not recognized.
     */
    private String scene;

    public String getCurCameraScene() {
        return this.scene;
    }

    // Maps a scene key to the camera's scene-mode value, or null if unknown.
    public void updateScene(String stage) {
        // A null stage matches no branch, because equalsIgnoreCase returns false for null, so it
        // falls through and clears the scene.
        if ("auto".equalsIgnoreCase(stage)) {
            this.scene = "auto";
        } else if ("action".equalsIgnoreCase(stage)) {
            this.scene = "action";
        } else if ("portrait".equalsIgnoreCase(stage)) {
            this.scene = "portrait";
        } else if ("landscape".equalsIgnoreCase(stage)) {
            this.scene = "landscape";
        } else if ("night".equalsIgnoreCase(stage)) {
            this.scene = "night";
        } else if ("night_p".equalsIgnoreCase(stage)) {
            // Most keys pass through unchanged, but a few are rewritten: night_p becomes
            // night-portrait, st_photo becomes steadyphoto, and candle becomes candlelight.
            this.scene = "night-portrait";
        } else if ("theatre".equalsIgnoreCase(stage)) {
            this.scene = "theatre";
        } else if ("beach".equalsIgnoreCase(stage)) {
            this.scene = "beach";
        } else if ("snow".equalsIgnoreCase(stage)) {
            this.scene = "snow";
        } else if ("sunset".equalsIgnoreCase(stage)) {
            this.scene = "sunset";
        } else if ("st_photo".equalsIgnoreCase(stage)) {
            this.scene = "steadyphoto";
        } else if ("fireworks".equalsIgnoreCase(stage)) {
            this.scene = "fireworks";
        } else if ("sports".equalsIgnoreCase(stage)) {
            this.scene = "sports";
        } else if ("party".equalsIgnoreCase(stage)) {
            this.scene = "party";
        } else if ("candle".equalsIgnoreCase(stage)) {
            this.scene = "candlelight";
        } else if ("barcode".equalsIgnoreCase(stage)) {
            this.scene = "barcode";
        } else {
            this.scene = null;
        }
    }
}
