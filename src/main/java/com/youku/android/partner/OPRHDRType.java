/*
 * Maps the HDR view modes to integer codes and back.
 */
package com.youku.android.partner;

public class OPRHDRType {
    public enum OPR_VIEW_TYPE {
        Fullscreen(0),
        HalfScreen(1),
        FloatingApp(2),
        Unknown(3),
        Max(6);

        /**
         * Linear search by code that returns Max when nothing matches: getColor(2) gives
         * FloatingApp, getColor(4) gives Max.
         */
        public static OPR_VIEW_TYPE getColor(int index) {
            OPR_VIEW_TYPE[] allTypes = OPR_VIEW_TYPE.values();
            for (int i = 0; i < allTypes.length; i++) {
                if (allTypes[i].getValue() == index) {
                    return allTypes[i];
                }
            }

            return OPR_VIEW_TYPE.Max;
        }

        private int index;

        private OPR_VIEW_TYPE(int index) {
            this.index = index;
        }

        public int getValue() {
            return index;
        }
    }
}
