/*
 * Fixed settings for a slide-to-close panel: scrim colour and alpha range, shadow size, position
 * threshold, velocity factor and starting edge. Builder2 only creates an instance with these
 * defaults and returns it, and no setter exists, so every config has the same values.
 */
package com.taobao.movie.android.app.lockscreen.widget;

import android.graphics.Color;

public class SlidrConfig {

    ///////////////////////////////////////////////////
    ///////////////////// MEMBERS /////////////////////
    ///////////////////////////////////////////////////
    private float maxScrimAlpha = 1.0f;
    private int scrimColor = Color.BLACK;
    private float minScrimAlpha = 0.8f;
    private float shadowSize = 5.0f;
    private float positionThreshold = 0.25f;
    private float velocityFactor = 0.18f;

    private SliderPanel.SlidrPosition position = SliderPanel.SlidrPosition.LEFT;

    ///////////////////////////////////////////////////
    //////////////////// ACCESSORS ////////////////////
    ///////////////////////////////////////////////////

    public float getPositionThreshold() {
        return positionThreshold;
    }

    /**
     * Scales a velocity by 0.18; for example, 1000 becomes 180.
     */
    public float getScaledVelocity(float yvel) {
        return velocityFactor * yvel;
    }

    public SliderPanel.SlidrPosition getPosition() {
        return position;
    }

    public int getScrimColor() {
        return scrimColor;
    }

    public float getMinScrimAlpha() {
        return minScrimAlpha;
    }

    public float getMaxScrimAlpha() {
        return maxScrimAlpha;
    }

    public float getShadowSize() {
        return shadowSize;
    }

    /**
     * Returns the constant 0 and is not backed by a field.
     */
    public float getMinThreshold() {
        return 0.0f;
    }

    /**
     * Returns the constant false; no field or setter changes it.
     */
    public boolean isEnabled() {
        return false;
    }

    ///////////////////////////////////////////////////
    /////////////////// CONSTRUCTORS //////////////////
    ///////////////////////////////////////////////////

    private SlidrConfig() {
    }

    ///////////////////////////////////////////////////
    //////////////// ACCESSIBLE BUILDER ///////////////
    ///////////////////////////////////////////////////

    public static class Builder2 {
        private SlidrConfig config;

        public Builder2() {
            config = new SlidrConfig();
        }

        /**
         * Returns the same instance on every call, so two build calls on one builder share one
         * config.
         */
        public SlidrConfig build() {
            return config;
        }
    }
}
