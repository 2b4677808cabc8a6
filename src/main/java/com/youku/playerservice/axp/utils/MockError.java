/*
 * Reads an error code and a play state from the debug system property "debug.axplayer.error.code",
 * once, when the object is constructed.
 */
package com.youku.playerservice.axp.utils;

import android.text.TextUtils;

public class MockError {
    public enum State {
        BEFORE,
        PLAYING
    }

    private int mErrorCode;
    private State mState = State.BEFORE;

    public MockError() {
        try {
            String errorString = null;
            String property = SystemUtil.getSystemProperty("debug.axplayer.error.code", null);
            if (!TextUtils.isEmpty(property)) {
                String[] split = property.split(",");
                // "1001" gives code 1001 with state BEFORE, and "1001,x" gives code 1001 with
                // state PLAYING whatever follows the comma. "1001," also counts as one part,
                // because split drops trailing empty strings. Any other part count leaves code 0
                // and state BEFORE.
                if (split.length == 2) {
                    mState = State.PLAYING;
                    errorString = split[0];
                } else if (split.length == 1) {
                    errorString = split[0];
                }

                // Non-digit text leaves the code at 0. A digit string too large for an int throws,
                // is caught below and also keeps 0, even though the state may already be PLAYING.
                if (!TextUtils.isEmpty(errorString) && TextUtils.isDigitsOnly(errorString)) {
                    mErrorCode = Integer.parseInt(errorString);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public State getState() {
        return mState;
    }
}
