/*
 * Gesture kinds for play statistics; each constant carries the label that toString returns.
 */
package com.youku.playerservice.statistics;

public class PlayActionData {
    public enum PlayGesture {
        CLICK("click"),
        SLIDE_LEFT("leftTouch"),
        SLIDE_RIGHT("rightTouch"),
        SLIDE_UP("topTouch"),
        SLIDE_DOWN("downTouch");

        private PlayGesture(String gesture) {
            this.mGesture = gesture;
        }

        private String mGesture;

        /**
         * Returns the label instead of the constant name, e.g. SLIDE_UP gives "topTouch"; name()
         * still gives "SLIDE_UP".
         */
        @Override
        public String toString() {
            return this.mGesture;
        }
    }
}
