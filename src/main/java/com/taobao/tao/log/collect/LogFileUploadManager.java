/*
 * Runs an upload of a list of log files one at a time. startUpload marks the run as active and
 * flushes LogCache, and the flush callback onFlushed starts uploadNext. uploadNext hands the file
 * at index to LogFileUploader and moves index on, and each successful finish calls uploadNext
 * again, so the files go in list order. An error, cancel or reaching the end clears uploading and
 * current. Every step checks the uploading flag, so a callback that arrives after cancel starts
 * nothing.
 */
package com.taobao.tao.log.collect;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.file.LogCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * Uploads the chosen log files one after another: the cache is flushed first, then each file goes
 * to LogFileUploader; the upload ends after the last file or on the first error.
 */
public class LogFileUploadManager {
    /**
     * Double-checked locking needs volatile so other threads see a fully built object; the context
     * of the first call is kept and later ones are ignored.
     */
    private static volatile LogFileUploadManager instance;

    private final Context context;
    private List<String> files = new ArrayList<String>();
    private Map<String, String> params = new HashMap<String, String>();
    private JSONObject extData;
    private String type;
    /**
     * True from startUpload until the list ends, an error or cancel; while true, a second
     * startUpload does nothing.
     */
    private volatile boolean uploading;
    private int index;
    /**
     * Handle of the file now in flight, passed to cancelUpload.
     */
    private UploadFileInfo current;

    private LogFileUploadManager(Context context) {
        this.context = context;
    }

    public static LogFileUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogFileUploadManager.class) {
                if (instance == null) {
                    instance = new LogFileUploadManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setFiles(List<String> files) {
        // A null list becomes an empty one, so the isEmpty check in startUpload never sees null.
        this.files = files == null ? new ArrayList<String>() : files;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setExtData(JSONObject extData) {
        this.extData = extData;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Flushes the log cache; the upload begins in onFlushed. */
    public void startUpload() {
        if (uploading || files.isEmpty()) {
            return;
        }
        uploading = true;
        index = 0;
        // The first file is not sent here; the run goes on only when the flush reports back
        // through onFlushed.
        LogCache.getInstance().flush();
    }

    /**
     * Starts the first file whatever the flushed value is, as long as the run was not canceled in
     * the meantime.
     */
    public void onFlushed(boolean flushed) {
        if (uploading) {
            uploadNext();
        }
    }

    public void onFileRotated(boolean rotated, String fileName) {
    }

    public void cancel() {
        // The flag is cleared first, so a late onFinish of the canceled file finds uploading false
        // and stops instead of sending the next file.
        uploading = false;
        LogFileUploader.cancelUpload(current);
        current = null;
    }

    private void uploadNext() {
        // With three files, index runs 0, 1, 2; the fourth call sees index 3 equal to size and
        // ends the run.
        if (!uploading || index >= files.size()) {
            uploading = false;
            current = null;
            return;
        }
        // index moves on before the upload returns, so the uploadNext in onFinish takes the
        // following file.
        current = LogFileUploader.uploadFile(files.get(index++), new FileUploadBaseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percentage) {
            }

            @Override
            public void onFinish(UploadFileInfo fileInfo, String fileUrl) {
                uploadNext();
            }

            @Override
            public void onFinish(String retData) {
            }

            @Override
            public void onError(String errorCode, String retData) {
                // The two-argument form is routed to the three-argument one, so both error paths
                // end the run the same way.
                onError(null, errorCode, retData);
            }

            @Override
            public void onError(String errType, String errCode, String errInfo) {
                // The first error ends the whole run, and the remaining files are not tried.
                uploading = false;
                current = null;
            }
        });
    }
}
