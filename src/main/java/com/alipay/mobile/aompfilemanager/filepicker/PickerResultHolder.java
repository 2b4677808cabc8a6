package com.alipay.mobile.aompfilemanager.filepicker;

import com.alipay.mobile.aompfilemanager.ConfirmOkListener;

/**
 * Delivers a picker session's outcome (cancel, a chosen path, an error) to the page that asked for it. No asking
 * page registers a session in this build, so the outcomes are only logged.
 */
public class PickerResultHolder {
    private static final PickerResultHolder INSTANCE = new PickerResultHolder();

    public static PickerResultHolder getInstance() {
        return INSTANCE;
    }

    public void cancel(String sessionId) {
        ConfirmOkListener.log("FilePicker", "session " + sessionId + ": canceled");
    }

    public void onPathSelected(String sessionId, String path, PickerHost host) {
        ConfirmOkListener.log("FilePicker", "session " + sessionId + ": " + path);
    }

    public void notifyError(String sessionId, int errorCode, String errorMessage) {
        ConfirmOkListener.log("FilePicker", "session " + sessionId + ": error " + errorCode + " " + errorMessage);
    }
}
