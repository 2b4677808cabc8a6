package com.alipay.mobile.aompfilemanager.filepicker;

/** A request to the file picker. */
public class FPickerRequest {
    /** What is picked: one file, or a folder. */
    public enum EPickerOption {
        EPICKER_OPTION_FILE,
        EPICKER_OPTION_FOLDER
    }
}
