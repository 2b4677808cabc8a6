/*
 * Defines the callbacks for saving a log file with its record and being told when the record or
 * file has been saved.
 */
package com.efs.sdk.base.core.store;

import java.io.File;

import unnamed.FileRecord;

public interface LogStore {
    boolean saveLog(File file, FileRecord record);

    void onLogSaved(FileRecord record);

    void onFileSaved(File file);
}
