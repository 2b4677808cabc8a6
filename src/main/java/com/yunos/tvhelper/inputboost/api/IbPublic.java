/*
 * Enumerates touch actions, keys and input modes, each constant carrying fixed integer values set
 * through its constructor.
 */
package com.yunos.tvhelper.inputboost.api;

import android.view.KeyEvent;

public class IbPublic {

    // @formatter:off
    // *******************************************
    // public interface methods/interfaces
    // *******************************************
    // @formatter:on

    public static enum IbTouchAction {
        /**
         * These hold 0, 1 and 2 in declaration order, so mIbVal equals ordinal() for this enum.
         */
        ACTION_DOWN(0),
        ACTION_MOVE(1),
        ACTION_UP(2);

        public int mIbVal;

        IbTouchAction(int ibVal) {
            mIbVal = ibVal;
        }
    }

    public static enum IbKey {

        // @formatter:off
        // *******************************************
        // public methods/consts
        // *******************************************
        // @formatter:on

        UP(103, KeyEvent.KEYCODE_DPAD_UP, false),
        DOWN(108, KeyEvent.KEYCODE_DPAD_DOWN, false),
        LEFT(105, KeyEvent.KEYCODE_DPAD_LEFT, false),
        RIGHT(106, KeyEvent.KEYCODE_DPAD_RIGHT, false),

        ENTER(28, KeyEvent.KEYCODE_DPAD_CENTER, true),
        ESC(1, KeyEvent.KEYCODE_BACK, true),
        MENU(139, KeyEvent.KEYCODE_MENU, true),
        HOME(172, KeyEvent.KEYCODE_HOME, true),

        POWER(116, KeyEvent.KEYCODE_POWER, true),
        VOLDOWN(114, KeyEvent.KEYCODE_VOLUME_DOWN, true),
        VOLUP(115, KeyEvent.KEYCODE_VOLUME_UP, true),

        /**
         * Keys from A onward use the one-argument constructor, so mAndroidVal is 0 and
         * mNeedCheckIbVer is false for each of them.
         */
        A(306),
        B(305),
        X(307),
        Y(304),

        LT(310),
        LB(308),
        RT(311),
        RB(309),

        START(312),
        SELECT(296),

        MAGIC(193);

        public int mIbVal;
        /**
         * The Android KeyEvent code for the key, or 0 where the constant gives none.
         */
        public int mAndroidVal;
        /**
         * True only for ENTER through VOLUP; the four arrow keys and the one-argument keys leave
         * it false.
         */
        public boolean mNeedCheckIbVer;

        private IbKey(int ibVal) {
            this(ibVal, 0, false);
        }

        private IbKey(int ibVal, int androidVal, boolean needCheckIbVer) {
            mIbVal = ibVal;
            mAndroidVal = androidVal;
            mNeedCheckIbVer = needCheckIbVer;
        }
    }

    public static enum IbMode {
        DEFAULT(32),
        MOTIONPAD(0),
        JOYSTICK(1);

        public int mVal;

        IbMode(int val) {
            mVal = val;
        }
    }
}
